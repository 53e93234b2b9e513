/*
 * Product detail with a description, title and price, plus arrays of image and slideshow image
 * strings.
 */
package com.obranix.youchezu.net.response;

public class GetShoppingDetailsResponse {
    public String describe;
    public String id;
    public String title;
    public String price;
    public String[] img;
    public String[] slideshowImg;
}
