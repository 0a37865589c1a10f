/*
 * Serves two lists with one row shape: fields that a list does not send stay null or false after
 * reflection-based reading. count is the total used for paging, and data holds the current page.
 */
package com.misanix.overman.bean;

import java.util.List;

/**
 * A page of training sessions (trainingList) or of the master's bookings
 * (SearchtrainingUserAuditList, with the booking's audit state).
 */
public class PeiXunBean {

    String code;
    String msg;
    int count;
    List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        String id;
        String trainingName;
        String trainingAddress;
        String trainingTime;
        /**
         * Primitive, so a missing key reads as false; the setter below lets a row be marked booked
         * in place after parsing.
         */
        boolean checkBook;
        /**
         * Null when the answer is a plain training list without audit states.
         */
        String auditStatusDesc;

        public String getId() {
            return id;
        }

        public String getTrainingName() {
            return trainingName;
        }

        public String getTrainingAddress() {
            return trainingAddress;
        }

        public String getTrainingTime() {
            return trainingTime;
        }

        public boolean isCheckBook() {
            return checkBook;
        }

        public void setCheckBook(boolean checkBook) {
            this.checkBook = checkBook;
        }

        public String getAuditStatusDesc() {
            return auditStatusDesc;
        }
    }
}
