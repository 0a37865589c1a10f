/*
 * Gson target for the home totals answer: code and msg describe the call, and data carries the
 * three totals, read only through getters.
 */
package com.misanix.overman.bean;

/**
 * Home page totals: masters, orders and amount.
 */
public class AmountBean {

    String code;
    String msg;
    AmountDataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AmountDataBean getData() {
        return data;
    }

    public static class AmountDataBean {
        /**
         * Kept as strings, so Gson stores them as sent and nothing here parses them into numbers.
         */
        String masterWorkerCount;
        String orderCount;
        String amount;

        public String getMasterWorkerCount() {
            return masterWorkerCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getAmount() {
            return amount;
        }
    }
}
