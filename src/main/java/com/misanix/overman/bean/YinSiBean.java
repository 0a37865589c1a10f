/*
 * Holds the list of information pages, read by reflection from matching JSON keys; each row pairs
 * a title with its HTML body.
 */
package com.misanix.overman.bean;

import java.util.List;

/**
 * Basic information pages; each entry holds HTML in richText.
 */
public class YinSiBean {

    String code;
    List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        String title;
        String richText;

        public String getTitle() {
            return title;
        }

        public String getRichText() {
            return richText;
        }
    }
}
