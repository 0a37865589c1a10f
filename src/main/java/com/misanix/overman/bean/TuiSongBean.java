/*
 * Holds the flat fields of a push payload, with no code and no nesting, read by reflection from
 * matching JSON keys.
 */
package com.misanix.overman.bean;

/**
 * Extra payload of a push; type "1" is a new order, "2" and "4" open My Orders.
 */
public class TuiSongBean {

    /**
     * A string, so it must be compared with equals, e.g. "1".equals(bean.getType()); == would
     * compare references. Coordinates and price are strings too and need parsing before use.
     */
    String type;
    String serviceTypeName;
    String address;
    String orderDetail;
    String doorTime;
    String orderCode;
    String latitude;
    String longitude;
    String orderPrice;

    public String getType() {
        return type;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public String getDoorTime() {
        return doorTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOrderPrice() {
        return orderPrice;
    }
}
