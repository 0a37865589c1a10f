/*
 * Banner adapter that shows one image per DataBean. Each page is a full-size, center-cropped
 * ImageView whose drawable is the bean's imageRes resource id, and updateData swaps the whole
 * slide list and redraws.
 */
package com.misanix.overman.activity.start;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.misanix.overman.bean.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<DataBean, ImageHolder> {

    public ImageAdapter(List<DataBean> data) {
        super(data);
    }

    //更新数据
    public void updateData(List<DataBean> data) {
        // Replaces the slides with the given ones.
        mDatas.clear();
        mDatas.addAll(data);
        // The banner is told that all slides may have changed, since the count can differ.
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The ImageView is the holder's root view, which ImageHolder casts directly.
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }

}
