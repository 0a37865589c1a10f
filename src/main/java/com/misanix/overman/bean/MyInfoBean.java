/*
 * Holds the profile answer: a code and one DataBean with name, region, ID card image URLs,
 * certification state, avatar, invite code and the counts shown on the profile screen. Fields have
 * only getters and are filled by reflection from matching JSON keys.
 */
package com.misanix.overman.bean;

/**
 * The master's profile. userAuthenticationStatus: 0 not applied, 30 certified, 40 failed, others
 * in progress.
 */
public class MyInfoBean {

    String code;
    DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        String realName;
        String userProvince;
        String userCity;
        String userArea;
        String frontOfCardImgUrl;
        String frontOfCardSideImgUrl;
        /**
         * Compared as an int against the codes above; a missing key reads as 0, the same value as
         * not applied.
         */
        int userAuthenticationStatus;
        String headImg;
        String recommendCode;
        /**
         * A float here, while LoginBean.UserBean carries the score as a string, so the two
         * profiles need different handling.
         */
        float userScore;
        String userIntegral;
        String userPrice;
        /**
         * Plain ints, so they can be shown or compared without parsing.
         */
        int orderNum;
        int msgNum;

        public String getRealName() {
            return realName;
        }

        public String getUserProvince() {
            return userProvince;
        }

        public String getUserCity() {
            return userCity;
        }

        public String getUserArea() {
            return userArea;
        }

        public String getFrontOfCardImgUrl() {
            return frontOfCardImgUrl;
        }

        public String getFrontOfCardSideImgUrl() {
            return frontOfCardSideImgUrl;
        }

        public int getUserAuthenticationStatus() {
            return userAuthenticationStatus;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public float getUserScore() {
            return userScore;
        }

        public String getUserIntegral() {
            return userIntegral;
        }

        public String getUserPrice() {
            return userPrice;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public int getMsgNum() {
            return msgNum;
        }
    }
}
