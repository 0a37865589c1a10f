package com.misanix.overman.bean;

import java.util.List;

/**
 * One page of the master's point records of one kind, with the total count.
 */
public class IntegralBean {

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

    /**
     * One record: its points, what for, 1 income or 2 expense, and when.
     */
    public static class DataBean {
        int integral;
        String integralDesc;
        int type;
        String createTime;

        public int getIntegral() {
            return integral;
        }

        public String getIntegralDesc() {
            return integralDesc;
        }

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
