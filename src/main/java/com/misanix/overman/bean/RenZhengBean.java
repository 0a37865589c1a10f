package com.misanix.overman.bean;

/**
 * EventBus event posted when the ID card is verified; name is the label to show.
 */
public class RenZhengBean {

    String name;

    public RenZhengBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
