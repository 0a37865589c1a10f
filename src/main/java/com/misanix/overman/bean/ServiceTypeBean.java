/*
 * Holds the list of service types, read by reflection from matching JSON keys; each row carries
 * only its display name, with no id.
 */
package com.misanix.overman.bean;

import java.util.List;

/**
 * The service types a master can train for.
 */
public class ServiceTypeBean {

    String code;
    List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        String serviceTypeName;

        public String getServiceTypeName() {
            return serviceTypeName;
        }
    }
}
