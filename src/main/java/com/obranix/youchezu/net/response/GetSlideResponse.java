/*
 * One slide with a cover string and a link string.
 */
package com.obranix.youchezu.net.response;

public class GetSlideResponse {
    public String cover;
    public String link;
}
