/*
 * Adapter over the caller's list of training sessions; each row shows the session's name, time and
 * address. A session not yet booked gets a live button. That button sends the row's position and
 * the session id to the listener set through setOnYuYueClickListener, which must be set before any
 * button is tapped.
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
 * Training sessions with a book button; a booked session's button shows "已预约" and is off.
 */
public class ChangDiAdapter extends RecyclerView.Adapter<ChangDiAdapter.ViewHolder> {

    /**
     * Receives the bound row position and the training id; the caller decides what booking does.
     */
    public interface OnClickListener {
        void onYuYueClickListener(int position, String trainingId);
    }

    Context context;
    List<PeiXunBean.DataBean> dataList;
    /**
     * Called without a null check, so it must be set before a row's button is tapped.
     */
    OnClickListener listener;

    public ChangDiAdapter(Context context, List<PeiXunBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnYuYueClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_chang_di, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PeiXunBean.DataBean bean = dataList.get(position);
        holder.tvName.setText(bean.getTrainingName());
        holder.tvTime.setText(bean.getTrainingTime());
        holder.tvAddress.setText(bean.getTrainingAddress());
        // Text and enabled state both come from the same flag, so they always agree.
        holder.tvYuYue.setText(bean.isCheckBook() ? "已预约" : "预约");
        // A disabled view delivers no clicks, so a booked row's listener below never fires.
        holder.tvYuYue.setEnabled(!bean.isCheckBook());
        holder.tvYuYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position and bean captured when this row was bound.
                listener.onYuYueClickListener(position, bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTime, tvAddress, tvYuYue;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvAddress = view.findViewById(R.id.tv_address);
            tvYuYue = view.findViewById(R.id.tv_yu_yue);
        }
    }
}
