// Stand-in for QQ's share keys: the Bundle keys and the share type the app puts in a share request.
package com.tencent.connect.share;

public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "share_type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "target_url";
    public static final String SHARE_TO_QQ_IMAGE_URL = "image_url";
    public static final String SHARE_TO_QQ_APP_NAME = "app_name";
    public static final String SHARE_TO_QQ_EXT_INT = "ext_int";
}
