package com.misanix.overman.utils;

/**
 * SharedPreferences键值对
 */

public class ConstantValue {
    //第一次进入App，欢迎页只展示一次
    public static String ISFIRST = "isFirst";
}
