/*
 * Adapter over the caller's list of bookings. Each row shows the training's name, time and
 * address, and the audit state as a ready-made text.
 */
package com.misanix.overman.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;
import com.misanix.overman.bean.PeiXunBean;

import java.util.List;

/**
 * The master's training bookings with their audit state.
 */
public class YuYueListAdapter extends RecyclerView.Adapter<YuYueListAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's own list object; the activity changes it and then calls notifyDataSetChanged.
     */
    List<PeiXunBean.DataBean> dataList;

    public YuYueListAdapter(Context context, List<PeiXunBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_yu_yue_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PeiXunBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getTrainingName());
        holder.tvTime.setText(bean.getTrainingTime());
        holder.tvAddress.setText(bean.getTrainingAddress());
        // The audit text is shown as the server sent it; no status code is mapped here.
        holder.tvStatus.setText(bean.getAuditStatusDesc());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTime, tvAddress, tvStatus;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
