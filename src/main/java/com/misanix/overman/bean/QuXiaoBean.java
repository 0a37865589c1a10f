package com.misanix.overman.bean;

/**
 * Plain answer of an order status change: code and message.
 */
public class QuXiaoBean {

    String code;
    String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
