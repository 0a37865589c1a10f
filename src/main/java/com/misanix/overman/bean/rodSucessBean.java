package com.misanix.overman.bean;

/**
 * Plain answer of grabbing an order: code and message.
 */
public class rodSucessBean {

    String code;
    String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
