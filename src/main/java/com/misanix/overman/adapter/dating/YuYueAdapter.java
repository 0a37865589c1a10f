/*
 * Lists OrderListean.DataBean orders in a RecyclerView with the same row treatment as
 * WaitRobAdapter: a keyword-based title background, the straight-line distance from the stored
 * device position, and a tap callback carrying position and order code. Rows here also show the
 * area name joined to the address, a fixed status label and an acceptance label built from the
 * receipt time. The listener given to setOnClickListenr must be in place before a row is tapped.
 * getData replaces the list and redraws everything.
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
import com.misanix.overman.bean.OrderListean;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;

import java.util.List;

public class YuYueAdapter extends RecyclerView.Adapter<YuYueAdapter.ViewHolder> {
    /**
     * Backing list, read by index in binding and again inside click handlers. getData replaces it
     * by reference.
     */
    List<OrderListean.DataBean> dataList;
    Context context;
    /**
     * Overwritten on each bind, holding the stored device point and, in dPoint, the order's point.
     */
    DPoint mPoint;
    DPoint dPoint;

    public YuYueAdapter(Context context, List<OrderListean.DataBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    public void getData(List<OrderListean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row uses adapter_service_dating, whose views ViewHolder binds by id.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_service_dating, parent, false));
    }

    /**
     * Single tap callback, null until setOnClickListenr is called.
     */
    OnClickListenr onClickListenr;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The first matching keyword wins. 布线 and the fallback share one background.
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
        // A fresh handler is set on every bind, replacing the one from the holder's previous row.
        // It captures the bound position.
        holder.layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListenr.setOnClickListenr(position, dataList.get(position).getOrderCode());
            }
        });

        //里程
        String mlat = SharePreUtil.getString(context, "latitude", "39.909178");
        // Stored coordinates fall back to fixed strings when absent and must parse as doubles, as
        // must the order's latitude and longitude.
        String mlng = SharePreUtil.getString(context, "longitude", "116.397454");
        String latitude = dataList.get(position).getLatitude();
        String longitude = dataList.get(position).getLongitude();
        mPoint = new DPoint(Double.parseDouble(mlat), Double.parseDouble(mlng));
        dPoint = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        float v = CoordinateConverter.calculateLineDistance(mPoint, dPoint);

        // Uses the same split as WaitRobAdapter: 640.5 m stays in the metre branch, while 1500 m
        // becomes 1.5 in the km branch.
        if (v > 1000) {
            holder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(v / 1000)) + "km");
        } else {
            holder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(v)) + "m");
        }
        String areaName = dataList.get(position).getAreaName();
        holder.tvTitle.setText(dataList.get(position).getServiceTypeName());
        holder.tvTime.setText(dataList.get(position).getCreateTime());
        // The area name is joined directly to the address, with no separator.
        holder.tvAddress.setText(areaName + dataList.get(position).getAddress());
        // The status label gets the same fixed text on every bind.
        holder.tvRunning.setText("预约中");
        String receiptTime = dataList.get(position).getReceiptTime();
        // Without a receipt time only the label is shown, so a recycled holder keeps no old time.
        if (!StringUtils.isEmpty(receiptTime)) {
            // Drops the first five characters. For a value in the form yyyy-MM-dd HH:mm:ss this
            // leaves MM-dd HH:mm:ss.
            String substring = receiptTime.substring(5, receiptTime.length());
            holder.jieDanTime.setText(substring +"接单");
        } else {
            holder.jieDanTime.setText("接单");
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the size of the current list.
        return dataList.size();
    }

    public void setOnClickListenr(OnClickListenr onClickListenr) {
        this.onClickListenr = onClickListenr;

    }

    /**
     * Called on a tap on a row's layoutListener, with the bound position and that row's order
     * code.
     */
    public interface OnClickListenr {
        void setOnClickListenr(int position, String orderCode);
    }

    /**
     * Butter Knife fills these fields by id in the constructor. Compared with WaitRobAdapter's
     * holder, this one has jieDanTime and lacks tvType.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_00)
        LinearLayout tv00;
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
        @BindView(R.id.jie_dan_time)
        TextView jieDanTime;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
