package com.misanix.overman.bean;

/**
 * Plain answer of the registration: code and message.
 */
public class RegBean {

    String code;
    String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
