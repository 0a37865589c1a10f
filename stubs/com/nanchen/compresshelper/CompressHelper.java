// Stand-in for CompressHelper (com.nanchen.compresshelper): scales a picture down and saves it again as JPEG in the cache folder.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressHelper {

    /**
     * The library's defaults bound width and height at 720 and 960 px; this stub only caps the
     * longest side.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;

    private CompressHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /** The longest side becomes at most 1280 px; the result is cache/compress/<name>.jpg. */
    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= MAX_SIDE) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out;
    }
}
