package com.cylavik.im.dealersdk.entity;

import java.io.Serializable;

/**
 * A shared location: its address and coordinates, parsed from a location message's content and
 * passed to LocationActivity as a Serializable extra.
 */
public class Location implements Serializable {

    private String address;
    private String lat;
    private String lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
