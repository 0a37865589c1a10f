package com.misanix.overman.bean;

import java.util.List;

/**
 * One page of the master's orders of one status, with the total count.
 */
public class OrderListean {

    String code;
    int count;
    List<DataBean> data;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        String serviceTypeName;
        String latitude;
        String longitude;
        String areaName;
        String createTime;
        String address;
        String orderStatusDesc;
        String receiptTime;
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

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public String getReceiptTime() {
            return receiptTime;
        }

        public String getOrderCode() {
            return orderCode;
        }
    }
}
