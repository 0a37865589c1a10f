/*
 * Adapter showing one point record per row from the caller's list. The caller adds rows to that
 * list and calls notifyDataSetChanged; the adapter only reads it.
 */
package com.misanix.overman.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;
import com.misanix.overman.bean.IntegralBean;

import java.util.List;

/**
 * The point records: what each was for, when, and the points gained or spent.
 */
public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder> {

    Context context;
    List<IntegralBean.DataBean> dataList;

    public IntegralAdapter(Context context, List<IntegralBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_integral, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralBean.DataBean item = dataList.get(position);
        holder.tvTitle.setText(item.getIntegralDesc());
        holder.tvTime.setText(item.getCreateTime());
        // Type 2 gets a minus and any other type a plus: type 2 with 5 points reads "-5", type 1
        // with 5 points reads "+5".
        holder.tvNum.setText((item.getType() == 2 ? "-" : "+") + item.getIntegral());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds its three text views once when the row is inflated, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvNum;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }
}
