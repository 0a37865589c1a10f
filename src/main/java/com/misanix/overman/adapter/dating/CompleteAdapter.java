/*
 * Renders order records as RecyclerView rows, all inflated from the same service row layout. The
 * caller supplies the list in the constructor or replaces it with getData. Each bind fills a row
 * from one record, picks a title background by service type, and shows the straight-line distance
 * from coordinates stored in shared preferences to the order's coordinates. A tap on a row sends
 * its position and order code to the one OnClickListener stored by setOnClickListener, which has
 * to be registered before any tap.
 */
package com.misanix.overman.adapter.dating;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.misanix.overman.R;
import com.misanix.overman.bean.OrderListean;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;

import java.util.List;

public class CompleteAdapter extends RecyclerView.Adapter<CompleteAdapter.ViewHolder>  {
    Context context;
    List<OrderListean.DataBean> dataList;
    /**
     * Overwritten on every bind, so these points only ever hold the last bound row's coordinates.
     */
    DPoint mPoint;
    DPoint dPoint;
    public CompleteAdapter(Context context, List<OrderListean.DataBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Stores the given list itself instead of a copy and redraws all rows.
     */
    public void getData(List<OrderListean.DataBean> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompleteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompleteAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_service_dating,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CompleteAdapter.ViewHolder holder, final int position) {
        String serviceTypeName = dataList.get(position).getServiceTypeName();

        // The first matching fragment decides the background. Names that match none of the four
        // fragments share the background of the last fragment.
        if (serviceTypeName.contains("指纹")) {
            holder.tvTitle.setBackgroundResource(R.drawable.title_huang_bg);
        } else if (serviceTypeName.contains("摄像头")) {
            holder.tvTitle.setBackgroundResource(R.drawable.title_hui_bg);

        } else if (serviceTypeName.contains("弱电")) {
            holder.tvTitle.setBackgroundResource(R.drawable.title_lan_bg);

        } else if (serviceTypeName.contains("布线")) {
            holder.tvTitle.setBackgroundResource(R.drawable.title_lv_bg);

        }else {
            holder.tvTitle.setBackgroundResource(R.drawable.title_lv_bg);
        }

        // The listener keeps the position from bind time and looks up onClickListener at tap time,
        // so registering it after binding still works.
        holder.layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.setOnClickListener(position,dataList.get(position).getOrderCode());

            }
        });
        // The fallback strings apply when no coordinates are stored under these keys. All four
        // values go through Double.parseDouble and must be numeric text.
        String latitude = SharePreUtil.getString(context, "latitude", "39.909178");
        String longitude = SharePreUtil.getString(context, "longitude", "116.397454");
        String latitude1 = dataList.get(position).getLatitude();
        String longitude1 = dataList.get(position).getLongitude();
         mPoint = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
         dPoint = new DPoint(Double.parseDouble(latitude1), Double.parseDouble(longitude1));
        float v = CoordinateConverter.calculateLineDistance(mPoint, dPoint);
        // The distance is in metres. For example, 1500 goes to the km branch as 1.5, while 1000
        // itself falls into the m branch.
        if (v > 1000) {
            holder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(v / 1000)) + "km");
        } else {
            holder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(v)) + "m");
        }
        String areaName = dataList.get(position).getAreaName();

        holder.tvTitle.setText(dataList.get(position).getServiceTypeName());
        holder.tvTime.setText(dataList.get(position).getCreateTime());
        // The area name and the address are joined with no separator between them.
        holder.tvAddress.setText(areaName+dataList.get(position).getAddress());
        holder.tvRunning.setText(dataList.get(position).getOrderStatusDesc());
        String receiptTime = dataList.get(position).getReceiptTime();
        if (!TextUtils.isEmpty(receiptTime)) {
            // Keeps the receipt time from the sixth character on, so the value must have at least
            // five characters. For example, ABCDEFG becomes FG before the suffix.
            String substring = receiptTime.substring(5, receiptTime.length());
            holder.jieDanTime.setText(substring+"接单");
        } else {
            holder.jieDanTime.setText("接单");
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_00)
        LinearLayout tv00;
        @BindView(R.id.jie_dan_time)
        TextView jieDanTime;
        @BindView(R.id.rl_00)
        RelativeLayout rl00;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_00)
        LinearLayout layout00;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_ju_li)
        TextView tvJuLi;
        @BindView(R.id.tv_running)
        TextView tvRunning;
        @BindView(R.id.tv_yuyue)
        TextView tvYuyue;
        @BindView(R.id.layout_listener)
        RelativeLayout layoutListener;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    OnClickListener onClickListener;

    public   interface OnClickListener{
         void setOnClickListener(int position, String orderCode);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
}
