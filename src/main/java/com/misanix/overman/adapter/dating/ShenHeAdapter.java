/*
 * Shows orders waiting for review as RecyclerView rows. onBindViewHolder tints the title by
 * service type, shows the straight-line distance from the saved location to the order's
 * coordinates, and fills time, address, a fixed status text and the receipt time. getData swaps in
 * a new list and redraws every row. A row click passes the position and the order code to the
 * single OnClickListener set through setOnClickListener.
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

public class ShenHeAdapter extends RecyclerView.Adapter<ShenHeAdapter.ViewHolder> {
    /**
     * Read by binding, item count and clicks, so it must be non-null before the adapter is
     * attached.
     */
    List<OrderListean.DataBean> dataList;
    Context context;
    OnClickListener onClickListener;

    /**
     * Keeps the caller's list reference and redraws every row, not only the changed ones.
     */
    public void getData(List<OrderListean.DataBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public ShenHeAdapter(Context context, List<OrderListean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params, while attachToRoot false leaves attaching the row to
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_service_dating, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Shared across binds: each onBindViewHolder call overwrites both points, so after a bind they
     * hold only the last row's coordinates.
     */
    DPoint mPoint;//起点
    DPoint dPoint;//终点

    @Override
    public void onBindViewHolder(@NonNull ShenHeAdapter.ViewHolder viewHolder, final int i) {
        // The name must be non-null. Keywords are tested in order and the first match wins; a name
        // containing both 指纹 and 摄像头 gets title_huang_bg. Names matching no keyword get the same
        // background as 布线.
        String serviceTypeName = dataList.get(i).getServiceTypeName();
        if (serviceTypeName.contains("指纹")) {
            viewHolder.tvTitle.setBackgroundResource(R.drawable.title_huang_bg);
        } else if (serviceTypeName.contains("摄像头")) {
            viewHolder.tvTitle.setBackgroundResource(R.drawable.title_hui_bg);
        } else if (serviceTypeName.contains("弱电")) {
            viewHolder.tvTitle.setBackgroundResource(R.drawable.title_lan_bg);
        } else if (serviceTypeName.contains("布线")) {
            viewHolder.tvTitle.setBackgroundResource(R.drawable.title_lv_bg);
        } else {
            viewHolder.tvTitle.setBackgroundResource(R.drawable.title_lv_bg);
        }
        // The listener captures the bind-time position, and the order code is read from dataList
        // only when the row is clicked. If no listener was set, the click throws
        // NullPointerException.
        viewHolder.layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.setOnClickListener(i, dataList.get(i).getOrderCode());
            }
        });
        // The saved location is stored as strings with fixed fallbacks. Double.parseDouble throws
        // on non-numeric text, and on null order coordinates.
        String mlat = SharePreUtil.getString(context, "latitude", "39.909178");
        String mlng = SharePreUtil.getString(context, "longitude", "116.397454");
        String latitude = dataList.get(i).getLatitude();
        String longitude = dataList.get(i).getLongitude();
        mPoint = new DPoint(Double.parseDouble(mlat), Double.parseDouble(mlng));
        dPoint = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // The distance is treated as metres. For example, 2500 becomes 2.5 and is shown with km,
        // while 800 and exactly 1000 stay in m. The number is formatted by PrettyBoy.getMoneyType.
        float distance = CoordinateConverter.calculateLineDistance(mPoint, dPoint);
        if (distance > 1000) {
            viewHolder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance / 1000)) + "km");
        } else {
            viewHolder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance)) + "m");
        }
        String areaName = dataList.get(i).getAreaName();
        viewHolder.tvTitle.setText(dataList.get(i).getServiceTypeName());
        viewHolder.tvTime.setText(dataList.get(i).getCreateTime());
        // Area and address are joined with no separator, and a null part appears as the text null.
        viewHolder.tvAddress.setText(areaName + dataList.get(i).getAddress());
        viewHolder.tvRunning.setText("等待审核");

        // The first five characters are dropped, so a yyyy-MM-dd HH:mm value shows as MM-dd HH:mm.
        // Values shorter than five characters throw StringIndexOutOfBoundsException.
        String receiptTime = dataList.get(i).getReceiptTime();
        if (!TextUtils.isEmpty(receiptTime)) {
            String substring = receiptTime.substring(5, receiptTime.length());
            viewHolder.jieDanTime.setText(substring + "接单");
        } else {
            viewHolder.jieDanTime.setText("接单");
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if dataList is null.
        return dataList.size();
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
            // Fills the annotated fields by resource id through
            // ShenHeAdapter$ViewHolder_ViewBinding, throwing if any id is missing from the row.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        /**
         * Receives the clicked row's bind-time position and its order code.
         */
        void setOnClickListener(int position, String orderCode);
    }
}
