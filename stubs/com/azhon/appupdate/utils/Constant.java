// Stand-in for AppUpdate's constants: the FileProvider authority ApkUtil shares the apk through,
// set by DownloadManager.getInstance to the app's package name plus ".fileProvider".
package com.azhon.appupdate.utils;

public class Constant {

    public static String AUTHORITIES;
}
