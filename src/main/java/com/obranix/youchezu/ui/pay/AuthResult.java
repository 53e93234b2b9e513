/*
 * Reads an Alipay auth result map. resultStatus is copied straight from the map, while resultCode
 * and authCode are pulled out of the "result" query string by key prefix.
 */
package com.obranix.youchezu.ui.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map of an Alipay auth call. Its "result" is a query string such as
 * success="true"&amp;result_code="200"&amp;auth_code="xxx"; removeBrackets strips the quotes.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * A null map leaves all three fields null; a missing or empty "result" leaves only
     * resultStatus set.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pairs whose key is neither result_code nor auth_code are skipped, and a key that repeats
        // keeps its last value.
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = value(pair, removeBrackets);
            } else if (pair.startsWith("auth_code=")) {
                authCode = value(pair, removeBrackets);
            }
        }
    }

    private static String value(String pair, boolean removeBrackets) {
        // The value is everything after the first '=', so auth_code="xxx" yields "xxx" still in
        // quotes, or xxx without them when removeBrackets is set.
        String value = pair.substring(pair.indexOf('=') + 1);
        // The length check stops a lone quote, which both starts and ends with '"', from reaching
        // substring(1, 0).
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
