package com.misanix.overman;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.utils.Utils;

/**
 * The application: keeps the app context for the helpers that have none of their own.
 */
public class MyApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(context);
    }

    public static Context getContext() {
        return context;
    }
}
