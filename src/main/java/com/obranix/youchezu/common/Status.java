package com.obranix.youchezu.common;

/**
 * State of a request delivered through a {@link Resource}.
 */
public enum Status {
    /**
     * Read from Resource.status; only ERROR carries a code and a message.
     */
    SUCCESS, ERROR, LOADING
}
