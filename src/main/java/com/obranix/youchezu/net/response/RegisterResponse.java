/*
 * Holds an invitedCode and a token, the same fields as LoginResponse.
 */
package com.obranix.youchezu.net.response;

public class RegisterResponse {
    public String invitedCode;
    public String token;
}
