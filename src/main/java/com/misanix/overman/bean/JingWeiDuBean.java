package com.misanix.overman.bean;

/**
 * Plain answer of a user update: code and message.
 */
public class JingWeiDuBean {

    String code;
    String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
