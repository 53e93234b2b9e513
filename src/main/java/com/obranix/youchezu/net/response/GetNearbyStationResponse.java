/*
 * One station with a name, an address, position text and numeric longitude and latitude.
 */
package com.obranix.youchezu.net.response;

public class GetNearbyStationResponse {
    public String name;
    public String address;
    public double lon;
    public double lat;
    public String position;
}
