package com.misanix.overman.bean;

/**
 * Answer of an image upload; data holds the URL of the stored image.
 */
public class UpdateImgBean {

    String code;
    String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
