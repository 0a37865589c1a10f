/*
 * ViewHolder for the last banner slide, holding the image view and the tvOpen text view looked up
 * by id in the inflated layout; findViewById gives null for either id the layout lacks.
 */
package com.misanix.overman.activity.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;

public class ImageOpenHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView tvOpen;

    public ImageOpenHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.image);
        this.tvOpen = view.findViewById(R.id.tvOpen);
    }
}
