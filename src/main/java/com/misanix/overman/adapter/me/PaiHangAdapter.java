/*
 * Adapter over a list of ranked masters. Each row shows its place, a round avatar, the name, a
 * rating and the order count. getData swaps in a new list and redraws, while the constructor's
 * list is used until then.
 */
package com.misanix.overman.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;
import com.misanix.overman.bean.ShiFuPangHangBean;
import com.misanix.overman.utils.PrettyBoy;

import java.util.List;

/**
 * Lists the master ranking: place, round avatar, name, rating and order count.
 */
public class PaiHangAdapter extends RecyclerView.Adapter<PaiHangAdapter.ViewHolder> {

    Context context;
    List<ShiFuPangHangBean.DataBean> dataList;

    public PaiHangAdapter(Context context, List<ShiFuPangHangBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference and redraws all rows; later changes to the old list no longer
     * show.
     */
    public void getData(List<ShiFuPangHangBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_pai_hang, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShiFuPangHangBean.DataBean bean = dataList.get(position);
        // The place comes from the row position, so the list must already be in ranking order: the
        // first row reads 1, the tenth reads 10.
        holder.tvRank.setText(String.valueOf(position + 1));
        PrettyBoy.addYuanImgHeard(bean.getHeadImg(), holder.imgHeard);
        holder.tvName.setText(bean.getRealName());
        holder.ratingBar.setRating(bean.getUserScore());
        // For 12 orders the row reads 接单数：12单.
        holder.tvOrderNum.setText("接单数：" + bean.getOrderNum() + "单");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRank;
        ImageView imgHeard;
        TextView tvName;
        RatingBar ratingBar;
        TextView tvOrderNum;

        public ViewHolder(View view) {
            super(view);
            tvRank = view.findViewById(R.id.tv_rank);
            imgHeard = view.findViewById(R.id.img_heard);
            tvName = view.findViewById(R.id.tv_name);
            ratingBar = view.findViewById(R.id.rating_bar);
            tvOrderNum = view.findViewById(R.id.tv_order_num);
        }
    }
}
