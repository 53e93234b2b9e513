/*
 * Holds the server's reply envelope. The empty constructor serves deserialization, and the
 * two-argument one makes a reply with only a code and a message, leaving data null.
 */
package com.obranix.youchezu.net;

/**
 * The server's envelope: {"code": 200, "msg": "...", "data": ...}. Code 200 means success.
 */
public class Result<T> {

    private int code;
    private String msg;
    private T data;

    public Result() {
    }

    public Result(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
