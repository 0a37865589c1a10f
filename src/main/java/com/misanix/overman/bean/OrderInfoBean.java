/*
 * Holds the detail answer of one order: a code and a DataBean grouping three parts, the order, its
 * comment and its after-sale request. Each part is its own nested class, read by reflection from
 * matching JSON keys. The getters are named getGOrderInfo, getGComment and getGAfterSale with a
 * capital G, while the fields keep a lowercase g, and the JSON keys must follow the field names.
 */
package com.misanix.overman.bean;

/**
 * Detail of one order: the order itself, its comment and its after-sale request (id null when
 * there is none).
 */
public class OrderInfoBean {

    String code;
    DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        GOrderInfoBean gOrderInfo;
        GCommentBean gComment;
        GAfterSaleBean gAfterSale;

        public GOrderInfoBean getGOrderInfo() {
            return gOrderInfo;
        }

        public GCommentBean getGComment() {
            return gComment;
        }

        public GAfterSaleBean getGAfterSale() {
            return gAfterSale;
        }
    }

    public static class GOrderInfoBean {
        String latitude;
        String longitude;
        String technicianTime;
        String orderPrice;
        String orderCode;
        String serviceTypeName;
        String serviceTypeDetailName;
        String area;
        String orderNumber;
        String address;
        String contactsName;
        String contactsMobile;
        String doorTime;
        String orderStatusDesc;
        /**
         * Numeric status for logic, next to orderStatusDesc, which carries the text to show; the
         * two arrive separately in the answer and neither is derived from the other here.
         */
        int orderStatus;
        /**
         * Primitive boolean, so a missing key reads as false.
         */
        boolean checkEvaluate;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getTechnicianTime() {
            return technicianTime;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public String getServiceTypeDetailName() {
            return serviceTypeDetailName;
        }

        public String getArea() {
            return area;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getAddress() {
            return address;
        }

        public String getContactsName() {
            return contactsName;
        }

        public String getContactsMobile() {
            return contactsMobile;
        }

        public String getDoorTime() {
            return doorTime;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public boolean isCheckEvaluate() {
            return checkEvaluate;
        }
    }

    public static class GCommentBean {
        /**
         * A missing key reads as 0.0, and if the whole comment object is absent, getGComment
         * returns null, so callers must check that first.
         */
        float score;
        String commentDetail;

        public float getScore() {
            return score;
        }

        public String getCommentDetail() {
            return commentDetail;
        }
    }

    public static class GAfterSaleBean {
        /**
         * Integer rather than int so that a caller can tell a missing after-sale request (null)
         * from a real id; unboxing a null id into an int throws NullPointerException.
         */
        Integer id;
        String createTime;
        String afterSaleDesc;
        String updateTime;
        String updateName;

        public Integer getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAfterSaleDesc() {
            return afterSaleDesc;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUpdateName() {
            return updateName;
        }
    }
}
