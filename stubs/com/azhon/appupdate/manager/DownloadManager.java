// Stand-in for AppUpdate's DownloadManager: download() fetches the apk URL with okhttp3 into the
// app's external cache folder (the cache folder when there is none) under the apk name, reporting
// start, downloading, then done or error to the configuration's listener on the main thread.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    private static final String TAG = "AppUpdate";
    private static DownloadManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        Constant.AUTHORITIES = context.getPackageName() + ".fileProvider";
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The icon of the download notification a device shows; this stand-in shows none. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Unlike AppUpdate, which runs the download in a service with a progress notification and by
     * default opens the installer once it finishes, this stub downloads on a bare thread and only
     * reports done(apk); installing is left to ApkUtil.
     */
    public void download() {
        final String url = apkUrl;
        final File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final boolean log = configuration.isEnableLog();
        report(listener, l -> l.start());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                int max = (int) response.body().contentLength();
                int progress = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        final int done = progress;
                        report(listener, l -> l.downloading(max, done));
                    }
                }
                if (log) {
                    Log.d(TAG, "downloaded " + url + " to " + apk);
                }
                report(listener, l -> l.done(apk));
            } catch (Exception e) {
                if (log) {
                    Log.e(TAG, "download of " + url + " failed", e);
                }
                report(listener, l -> l.error(e));
            }
        }).start();
    }

    private void report(OnDownloadListener listener, Consumer<OnDownloadListener> call) {
        if (listener != null) {
            mainHandler.post(() -> call.accept(listener));
        }
    }
}
