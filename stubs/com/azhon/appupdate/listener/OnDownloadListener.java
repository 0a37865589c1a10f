// Stand-in for AppUpdate's download listener: what DownloadManager reports, on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    void start();

    /** max is the size in bytes, -1 when the server does not say; progress the bytes so far. */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
