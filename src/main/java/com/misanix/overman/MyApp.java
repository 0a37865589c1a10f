package com.misanix.overman;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.blankj.utilcode.utils.Utils;

/**
 * The application: keeps the app context for the helpers that have none of their own, and opens
 * the fallback screen when the app crashes.
 */
public class MyApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(context);
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                startActivity(new Intent(context, ErrorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // The crashed process cannot go on; the fallback screen starts in a new one.
                Process.killProcess(Process.myPid());
            }
        });
    }

    public static Context getContext() {
        return context;
    }
}
