/*
 * One home screen entry with image, id, title, state text and link, all strings.
 */
package com.obranix.youchezu.net.response;

public class GetHomeFunctionResponse {

    public String img;
    public String id;
    public String title;
    public String stateExplain;
    public String state;
    public String link;
}
