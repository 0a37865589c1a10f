// Stand-in for AppUpdate's ApkUtil: hands a downloaded apk to the system installer.
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class ApkUtil {

    /** Opens the apk with ACTION_VIEW through the app's FileProvider for authorities. */
    public static void installApk(Context context, String authorities, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileProvider.getUriForFile(context, authorities, apk), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
