package com.misanix.overman.weixinutil;

/**
 * What the current WeChat round trip is for: 1 a share, 2 the withdrawal's sign-in.
 */
public class SaveUserWXInfo {

    public static int type;
}
