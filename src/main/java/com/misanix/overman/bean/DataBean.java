/*
 * Holds an image resource id and a view type together, both set once in the constructor.
 */
package com.misanix.overman.bean;

public class DataBean {
    public int imageRes;
    public int viewType;


    public DataBean(int imageRes, int viewType) {
        this.imageRes = imageRes;
        this.viewType = viewType;

    }


}
