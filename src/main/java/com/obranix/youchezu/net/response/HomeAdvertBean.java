package com.obranix.youchezu.net.response;

/**
 * An advert of one category: its image and the link it opens.
 */
public class HomeAdvertBean {
    public String id;
    public String category;
    /**
     * Fields are filled from the response and stay null when it omits them.
     */
    public String imgPath;
    public String urlPath;
}
