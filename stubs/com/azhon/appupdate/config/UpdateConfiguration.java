// Stand-in for AppUpdate's UpdateConfiguration: whether DownloadManager logs, and who it reports to.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {

    private boolean enableLog;
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
