/*
 * Carries the eight text fields of one order, all set together in the constructor and read or
 * replaced one by one through getters and setters. Every field is a String, including the
 * coordinates and the price, so no parsing or number checks happen here. The fields have no access
 * modifier, so code in the same package can read and write them directly without the setters.
 */
package com.misanix.overman.bean;

public class NewOrderPopBean {

    String serviceTypeName;
    String address;
    String orderDetail;
    String doorTime;
    String orderCode;
    String userlatitude;

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * Declared between the accessors rather than with the other fields, but it is an ordinary
     * instance field like the rest.
     */
    String orderPrice;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getDoorTime() {
        return doorTime;
    }

    public void setDoorTime(String doorTime) {
        this.doorTime = doorTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getUserlatitude() {
        return userlatitude;
    }

    public void setUserlatitude(String userlatitude) {
        this.userlatitude = userlatitude;
    }

    public String getUserlongitude() {
        return userlongitude;
    }

    public void setUserlongitude(String userlongitude) {
        this.userlongitude = userlongitude;
    }

    /**
     * Like orderPrice, this field sits apart from the others in the source but is set in the
     * constructor with them.
     */
    String userlongitude;

    /**
     * orderPrice comes last in the argument list, after the two coordinates, which does not match
     * the order the fields are declared in, so callers must pass the values positionally in this
     * exact order.
     */
    public NewOrderPopBean(String serviceTypeName, String address, String orderDetail, String doorTime, String orderCode, String userlatitude, String userlongitude,String orderPrice) {
        this.serviceTypeName = serviceTypeName;
        this.address = address;
        this.orderDetail = orderDetail;
        this.doorTime = doorTime;
        this.orderCode = orderCode;
        this.userlatitude = userlatitude;
        this.userlongitude = userlongitude;
        this.orderPrice = orderPrice;
    }
}
