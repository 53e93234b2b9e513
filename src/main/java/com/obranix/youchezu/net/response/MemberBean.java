/*
 * Wraps a single discount price and offers Gson helpers that parse it from JSON text, either as
 * one object or as a list.
 */
package com.obranix.youchezu.net.response;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MemberBean {

    private double discountPrice;

    public static MemberBean objectFromData(String str) {
        return new Gson().fromJson(str, MemberBean.class);
    }

    public static List<MemberBean> arrayMemberBeanFromData(String str) {
        // The anonymous TypeToken subclass keeps the ArrayList<MemberBean> element type at
        // runtime, which a plain class literal would lose to erasure.
        Type listType = new TypeToken<ArrayList<MemberBean>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }
}
