/*
 * One category entry with id, title and icon, all strings.
 */
package com.obranix.youchezu.net.response;

public class GetTypeResponse {
    public String id;
    public String title;
    public String icon;
}
