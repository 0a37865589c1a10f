package com.misanix.overman.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Picture loading through Glide.
 */
public class GlideUtils {

    /**
     * Shows the picture at a local path (or URL) cropped to a circle.
     */
    public static void LoadCircleImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).circleCrop().into(imageView);
    }
}
