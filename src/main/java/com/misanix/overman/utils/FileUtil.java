package com.misanix.overman.utils;

import android.content.Context;

import java.io.File;

/**
 * The one file the ID-card camera writes its shot to.
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
