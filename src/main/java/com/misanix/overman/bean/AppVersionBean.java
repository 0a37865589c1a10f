package com.misanix.overman.bean;

import java.io.Serializable;

/**
 * Latest app version; its data is passed to the update dialog as a Serializable argument.
 */
public class AppVersionBean {

    String code;
    String msg;
    DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        String appVersionNum;
        String appVersionDesc;
        String appUrl;

        public String getAppVersionNum() {
            return appVersionNum;
        }

        public String getAppVersionDesc() {
            return appVersionDesc;
        }

        public String getAppUrl() {
            return appUrl;
        }
    }
}
