/*
 * Holds one token and parses it with Gson, either from a single JSON object or from a JSON array
 * into a list of these beans.
 */
package com.obranix.youchezu.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 一键登录
 */
public class OnKeyLoginBean {

    private String token;

    public static OnKeyLoginBean objectFromData(String str) {
        return new Gson().fromJson(str, OnKeyLoginBean.class);
    }

    public static List<OnKeyLoginBean> arrayOnKeyLoginBeanFromData(String str) {
        // The anonymous subclass lets Gson see the list's element type despite erasure.
        Type listType = new TypeToken<ArrayList<OnKeyLoginBean>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
