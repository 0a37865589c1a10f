/*
 * Holds one page of messages as read from a JSON answer: code, count and rows.
 */
package com.misanix.overman.bean;

import java.util.List;

/**
 * One page of the master's messages, with the total count.
 */
public class MsgListBean {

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
     * One message; createTime is "yyyy-MM-dd HH:mm:ss".
     */
    public static class DataBean {
        int id;
        String msg;
        String createTime;
        boolean checkRead;

        public int getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isCheckRead() {
            return checkRead;
        }

        /**
         * The file's only setter, which lets a parsed row's read flag change in place without
         * fetching the page again.
         */
        public void setCheckRead(boolean checkRead) {
            this.checkRead = checkRead;
        }
    }
}
