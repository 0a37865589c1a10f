/*
 * Holds one ranking page, read by reflection from matching JSON keys; each row has avatar, name,
 * score and order count.
 */
package com.misanix.overman.bean;

import java.util.List;

/**
 * One page of the master ranking, with the total count.
 */
public class ShiFuPangHangBean {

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
        String headImg;
        String realName;
        /**
         * Score is a float and order count an int, so both read as 0 when their keys are missing.
         */
        float userScore;
        int orderNum;

        public String getHeadImg() {
            return headImg;
        }

        public String getRealName() {
            return realName;
        }

        public float getUserScore() {
            return userScore;
        }

        public int getOrderNum() {
            return orderNum;
        }
    }
}
