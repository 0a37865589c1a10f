/*
 * Fixed set of buttons built from two parallel arrays: position i takes its label from NAMES and
 * its icon from ICONS. A tap sends the position to the listener, which turns it into an action.
 */
package com.misanix.overman.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;

/**
 * The nine buttons of the Me tab, in the order MeFragment's switch maps positions to screens.
 */
public class MeBtnAdapter extends RecyclerView.Adapter<MeBtnAdapter.ViewHolder> {

    /**
     * NAMES decides the count, so ICONS needs at least as many entries in the same order, or
     * binding the extra rows throws.
     */
    private static final String[] NAMES = {"接单手册", "预约培训", "客服中心", "分享好友", "奖惩制度",
            "我的积分", "常驻地址", "版本信息", "退出登录"};
    private static final int[] ICONS = {R.mipmap.jingxuan, R.mipmap.tuijian_001, R.mipmap.gonglue_001,
            R.mipmap.logo_005, R.mipmap.yuan_, R.mipmap.jin_bi, R.mipmap.desk, R.mipmap.ic_launcher, R.mipmap.checkbox};

    Context context;
    /**
     * Called without a null check, so it must be set before any button is tapped.
     */
    OnClickListener listener;

    public interface OnClickListener {
        void onBtnListener(int posion);
    }

    public MeBtnAdapter(Context context) {
        this.context = context;
    }

    public void setOnBtnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_me_btn, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(NAMES[position]);
        holder.imgIcon.setImageResource(ICONS[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reads the position at tap time, not at bind time; it is
                // NO_POSITION (-1) while the row is being removed.
                listener.onBtnListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adding a button means adding to both arrays and to the listener's handling of positions.
        return NAMES.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
