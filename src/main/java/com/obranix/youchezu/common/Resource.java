/*
 * Holds a request's result as an immutable status and data pair that can only be built through
 * three factories. loading and success put 0 and null in errorCode and message. error records the
 * caller's code and text, and it can still carry data.
 */
package com.obranix.youchezu.common;

/**
 * A request's state with its data; errorCode and message are set only for ERROR.
 */
public class Resource<T> {

    public final Status status;
    public final T data;
    public final int errorCode;
    public final String message;

    private Resource(Status status, T data, int errorCode, String message) {
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = message;
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String msg, T data) {
        return new Resource<>(Status.ERROR, data, code, msg);
    }
}
