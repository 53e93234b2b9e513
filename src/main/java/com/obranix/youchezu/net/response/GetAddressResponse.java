/*
 * Address record with consignee, phone, postcode, area, detail and tag strings. It is
 * Serializable, so it can be passed whole.
 */
package com.obranix.youchezu.net.response;

import java.io.Serializable;

public class GetAddressResponse implements Serializable {
    public String consignee;
    public String mobilePhone;
    public String postcode;
    public String area;
    public String detailedAddress;
    public String tag;
    public String id;
}
