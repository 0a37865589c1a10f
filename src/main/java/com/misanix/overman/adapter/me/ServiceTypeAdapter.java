/*
 * Adapter over the caller's list of service types, showing each type's name in its row. getData
 * swaps in a new list but does not redraw.
 */
package com.misanix.overman.adapter.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.R;
import com.misanix.overman.bean.ServiceTypeBean;

import java.util.List;

/**
 * The service types on the training screen, one name a row. The rows look the same whichever
 * screen opened it ("type").
 */
public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ViewHolder> {

    Context context;
    List<ServiceTypeBean.DataBean> dataList;

    public ServiceTypeAdapter(Context context, List<ServiceTypeBean.DataBean> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Only replaces the list; the caller must call notifyDataSetChanged before the rows change.
     */
    public void getData(List<ServiceTypeBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_service_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is shown; the row has no listener.
        holder.tvName.setText(dataList.get(position).getServiceTypeName());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
