package com.misanix.overman.bean;

import java.util.List;

/**
 * One page of the master's transaction records, with the total count, the balance and the order
 * earnings.
 */
public class QianBaoListBean {

    String code;
    int count;
    String userPrice;
    String ordermoney;
    List<DataBean> data;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getUserPrice() {
        return userPrice;
    }

    public String getOrdermoney() {
        return ordermoney;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record: what it was, its amount, 1 income or 2 expense, and when.
     */
    public static class DataBean {
        String title;
        String money;
        int type;
        String createTime;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
