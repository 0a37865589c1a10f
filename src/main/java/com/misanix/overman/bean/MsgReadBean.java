package com.misanix.overman.bean;

/**
 * Answer of marking a message read.
 */
public class MsgReadBean {

    String code;

    public String getCode() {
        return code;
    }
}
