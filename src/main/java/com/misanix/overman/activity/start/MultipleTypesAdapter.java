/*
 * Banner adapter that picks a page layout from each DataBean's viewType. Type 2 inflates
 * banner_last_image into an ImageOpenHolder, and type 1 or any other value inflates banner_image
 * into an ImageHolder. Binding then sets the bean's imageRes on whichever image view the holder
 * has.
 */
package com.misanix.overman.activity.start;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;
import com.misanix.overman.bean.DataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {
    private Context context;

    public MultipleTypesAdapter(Context context, List<DataBean> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new ImageOpenHolder(BannerUtils.getView(parent, R.layout.banner_last_image));
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The banner's position is mapped to the data index with getRealPosition before the bean
        // is read, so the type follows the data rather than the raw adapter position.
        return getData(getRealPosition(position)).viewType;
    }


    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
        // Switches on the holder's type, not the bean's; a viewType other than 1 or 2 gets an
        // ImageHolder but falls through here with no image set.
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                imageHolder.imageView.setImageResource(data.imageRes);
                break;
            case 2:
                ImageOpenHolder imageOpenHolder = (ImageOpenHolder) holder;
                imageOpenHolder.imageView.setImageResource(data.imageRes);
                break;
        }
    }

}
