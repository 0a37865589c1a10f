/*
 * Adapter showing one wallet record per row from the caller's list. getData swaps in a new list
 * but leaves redrawing to the caller.
 */
package com.misanix.overman.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;
import com.misanix.overman.bean.QianBaoListBean;

import java.util.List;

/**
 * The wallet's transaction records: what each was, when, and its amount.
 */
public class WalletDetailAdapter extends RecyclerView.Adapter<WalletDetailAdapter.ViewHolder> {

    Context context;
    List<QianBaoListBean.DataBean> dataList;

    public WalletDetailAdapter(Context context, List<QianBaoListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Only replaces the list; the caller must call notifyDataSetChanged before the rows change.
     */
    public void getData(List<QianBaoListBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_wallet_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QianBaoListBean.DataBean item = dataList.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvTime.setText(item.getCreateTime());
        // Type 2 gets a minus and any other type a plus: type 2 with money "30" reads "-30", type
        // 1 reads "+30".
        holder.tvMoney.setText((item.getType() == 2 ? "-" : "+") + item.getMoney());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds its three text views once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
