// Stand-in for AndroidUtilCode 1.3.x (com.blankj.utilcode.utils): keeps the app context for ToastUtils.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
