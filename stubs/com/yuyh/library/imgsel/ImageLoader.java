// Stand-in for ImageSelector's ImageLoader: the app's way of showing a picture file in an ImageView.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
