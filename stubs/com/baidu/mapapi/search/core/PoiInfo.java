// Stand-in for Baidu Map search's PoiInfo: one place (point of interest).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    private final String uid;
    private final String name;
    private final String address;
    private final String province;
    private final String city;
    private final String area;
    private final String tag;
    private final LatLng location;

    PoiInfo(String uid, String name, String address, String province, String city, String area, String tag, LatLng location) {
        this.uid = uid;
        this.name = name;
        this.address = address;
        this.province = province;
        this.city = city;
        this.area = area;
        this.tag = tag;
        this.location = location;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getTag() {
        return tag;
    }

    public LatLng getLocation() {
        return location;
    }
}
