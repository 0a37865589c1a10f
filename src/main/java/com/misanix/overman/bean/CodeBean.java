package com.misanix.overman.bean;

/**
 * Answer of the captcha request; data holds the code.
 */
public class CodeBean {

    String code;
    String msg;
    String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
