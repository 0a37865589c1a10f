/*
 * Holds one page of grabbable orders, read by reflection from matching JSON keys. count is an int
 * used for paging, while orderCount and ordermoney are strings shown as they arrive.
 */
package com.misanix.overman.bean;

import java.util.List;

/**
 * One page of the orders waiting to be grabbed, with the total count and the home page's order
 * count and amount.
 */
public class RobOrderBean {

    String code;
    int count;
    /**
     * Strings, not numbers, so any sum or comparison needs parsing first.
     */
    String orderCount;
    String ordermoney;
    List<DataBean> data;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getOrdermoney() {
        return ordermoney;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Same fields as JieDanBean.DataBean except orderStatusDesc and receiptTime; the two types are
     * unrelated, so one list cannot hold both.
     */
    public static class DataBean {
        String serviceTypeName;
        String latitude;
        String longitude;
        String areaName;
        String createTime;
        String address;
        String orderCode;

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAddress() {
            return address;
        }

        public String getOrderCode() {
            return orderCode;
        }
    }
}
