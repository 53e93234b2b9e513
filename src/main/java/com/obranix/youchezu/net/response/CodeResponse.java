/*
 * Holds an id and a telephone string, both read as text.
 */
package com.obranix.youchezu.net.response;

public class CodeResponse {

    public String id;
    public String tel;
}
