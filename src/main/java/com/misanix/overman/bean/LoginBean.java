/*
 * Holds a login answer in three levels: the outer code and message, DataBean with the token, and
 * UserBean with the profile. Fields have only getters and are filled by reflection, so each name
 * must match its JSON key.
 */
package com.misanix.overman.bean;

/**
 * Answer of a login: the token and the user's profile.
 */
public class LoginBean {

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

    public static class DataBean {
        String authenticationToken;
        UserBean user;

        public String getAuthenticationToken() {
            return authenticationToken;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {
        String mobile;
        String realName;
        String headImg;
        /**
         * Points, cash and score come as strings, so callers must parse them before any
         * arithmetic.
         */
        String userIntegral;
        String cashMoney;
        String userScore;
        /**
         * The only numeric field of the profile; a missing key reads as 0.
         */
        int userAuthenticationStatus;

        public String getMobile() {
            return mobile;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserIntegral() {
            return userIntegral;
        }

        public String getCashMoney() {
            return cashMoney;
        }

        public String getUserScore() {
            return userScore;
        }

        public int getUserAuthenticationStatus() {
            return userAuthenticationStatus;
        }
    }
}
