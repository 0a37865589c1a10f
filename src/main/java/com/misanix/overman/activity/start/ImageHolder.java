/*
 * ViewHolder whose root view must itself be an ImageView; the cast in the constructor throws
 * ClassCastException for any other view.
 */
package com.misanix.overman.activity.start;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
