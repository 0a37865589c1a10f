/*
 * Shows a list of orders in a RecyclerView, one row per order, with a coloured title, the distance
 * from the saved device position, timestamps, address and status. The list is held by reference
 * and replaced wholesale through getData, which redraws every row. onBindViewHolder fills each row
 * and attaches a click handler that passes the row position and order code to the listener given
 * to setOnOrderInfoClickListener. That listener must be set before any row is tapped. The two
 * DPoint fields are scratch values overwritten on each bind.
 */
package com.misanix.overman.adapter.dating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.blankj.utilcode.utils.StringUtils;
import com.misanix.overman.R;
import com.misanix.overman.bean.JieDanBean;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;

import java.util.List;

public class DaTingServiceListAdapter extends RecyclerView.Adapter<DaTingServiceListAdapter.ViewHolder> {

    Context context;
    List<JieDanBean.DataBean> dataList;
    DPoint mPoint;
    DPoint dPoint;

    public DaTingServiceListAdapter(Context context, List<JieDanBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the whole list rather than appending, then asks every row to rebind; the adapter
     * keeps the caller's list, so later changes to it show on the next bind.
     */
    public void getData(List<JieDanBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_service_dating, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name must not be null, since contains is called on it directly. The checks run in
        // order and the first matching substring picks the drawable, so a name holding both the
        // first and third keys gets the first background. The fourth key and the fallback share
        // one drawable.
        String serviceTypeName = dataList.get(position).getServiceTypeName();
        if (serviceTypeName.contains("指纹")) {
            holder.tvTitle.setBackgroundResource(R.drawable.title_huang_bg);
        } else if (serviceTypeName.contains("摄像头")) {
            holder.tvTitle.setBackgroundResource(R.drawable.title_hui_bg);
        } else if (serviceTypeName.contains("弱电")) {
            holder.tvTitle.setBackgroundResource(R.drawable.title_lan_bg);
        } else if (serviceTypeName.contains("布线")) {
            holder.tvTitle.setBackgroundResource(R.drawable.title_lv_bg);
        } else {
            holder.tvTitle.setBackgroundResource(R.drawable.title_lv_bg);
        }

        //计算两点之间的距离
        String latitude = SharePreUtil.getString(context, "latitude", "39.909178");
        // The saved position is read as strings and falls back to the fixed defaults when nothing
        // is stored, so a distance can be computed before any position has been saved.
        String longitude = SharePreUtil.getString(context, "longitude", "116.397454");
        String latitude1 = dataList.get(position).getLatitude();
        String longitude1 = dataList.get(position).getLongitude();


        if (latitude != null) {
            mPoint = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
        // Each order must carry numeric latitude and longitude strings, because they are parsed
        // directly and Double.parseDouble throws on anything else.
        dPoint = new DPoint(Double.parseDouble(latitude1), Double.parseDouble(longitude1));
        float distance = CoordinateConverter.calculateLineDistance(mPoint, dPoint);
        // Distances over 1000 m are shown in km: 3000.0 m becomes "3.0" before formatting, while
        // exactly 1000.0 m stays in metres as "1000.0".
        if (distance > 1000) {
            holder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance / 1000)) + "km");
        } else {
            holder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance)) + "m");
        }

        String areaName = dataList.get(position).getAreaName();
        holder.tvTitle.setText(dataList.get(position).getServiceTypeName());
        holder.tvTime.setText(dataList.get(position).getCreateTime());
        holder.tvAddress.setText(dataList.get(position).getAddress());
        holder.tvRunning.setText(dataList.get(position).getOrderStatusDesc());
        String receiptTime = dataList.get(position).getReceiptTime();
        // Without a receipt time only the label is shown, so a recycled holder keeps no old time.
        if (!StringUtils.isEmpty(receiptTime)){
            // Keeps the text from index 5 onward, so a ten-character value keeps its last five; a
            // non-empty receipt time must be at least five characters long.
            String substring = receiptTime.substring(5, receiptTime.length());
            holder.jieDanTime.setText(substring+"接单");
        } else {
            holder.jieDanTime.setText("接单");
        }


        //接单页的item监听
        holder.layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onOrderInfoListener(position,dataList.get(position).getOrderCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so the list passed in must not be null.
        return dataList.size();
    }

    /**
     * Row taps call this directly, so it must be set before the list can be tapped.
     */
    OnClickListener onClickListener;

    public void setOnOrderInfoClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback for row taps, given the tapped position and that order's code.
     */
    public interface OnClickListener{
        public void onOrderInfoListener(int position,String orderCode);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class, which throws if any
            // of the ids is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
