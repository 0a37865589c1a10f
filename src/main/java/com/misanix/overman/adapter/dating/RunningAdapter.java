/*
 * Lists running orders in a RecyclerView, using the same row layout as the service list, with a
 * tilted label added and the area shown in front of the address. Rows are filled in
 * onBindViewHolder from the held list, which getData replaces wholesale before redrawing every
 * row. Each row's click passes its position and order code to the listener given to
 * setOnClickListener, which must be set before rows can be tapped. The two DPoint fields are
 * scratch values overwritten on each bind.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.blankj.utilcode.utils.StringUtils;
import com.misanix.overman.R;
import com.misanix.overman.bean.OrderListean;
import com.misanix.overman.utils.LeanTextView;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;

import java.util.List;

public class RunningAdapter extends RecyclerView.Adapter<RunningAdapter.ViewHolder> {

    Context context;
    List<OrderListean.DataBean> dataList;

    public RunningAdapter(Context context, List<OrderListean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the whole list rather than appending and rebinds every row; the caller's list is
     * kept by reference.
     */
    public void getData(List<OrderListean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same row layout as the service list adapter, so that layout must also hold
        // the tv_lean view this holder binds.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_service_dating, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or missing service type still binds the row, with the default title background.
        String serviceTypeName = dataList.get(position).getServiceTypeName();
        if (StringUtils.isEmpty(serviceTypeName)) {
            serviceTypeName = "";
        }
        // The checks run in order and the first matching substring picks the drawable, so a name
        // holding two keys gets the background of the earlier key; the fourth key and the fallback
        // share one drawable.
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

        // The same value 45 is applied on every bind, so each row's label looks alike whatever the
        // holder showed before.
        holder.tvLean.setmDegrees(45);
        // Replaces the listener left from the holder's previous row; it captures the bind-time
        // position and reads the order code from the current list when tapped.
        holder.layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.setOnClickListener(position, dataList.get(position).getOrderCode());
            }
        });

        //计算两点之间的距离
        String latitude = SharePreUtil.getString(context, "latitude", "39.909178");
        // Defaults apply only when no value is saved; a saved empty string reaches the check below
        // and clears the distance.
        String longitude = SharePreUtil.getString(context, "longitude", "116.397454");
        String latitude1 = dataList.get(position).getLatitude();
        String longitude1 = dataList.get(position).getLongitude();

        // The distance is shown only when all four coordinates are present; otherwise it is
        // cleared. The texts are set on every bind.
        if (!StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude) && !StringUtils.isEmpty(latitude1) && !StringUtils.isEmpty(longitude1)) {
            // The strings must be numeric, because Double.parseDouble throws on text it cannot
            // parse.
            mPoint = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
            dPoint = new DPoint(Double.parseDouble(latitude1), Double.parseDouble(longitude1));
            float distance = CoordinateConverter.calculateLineDistance(mPoint, dPoint);
            // Over 1000 m the value is divided into km, so 3000.0 m becomes "3.0" before
            // formatting, while exactly 1000.0 m stays in metres.
            if (distance > 1000) {
                holder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance / 1000)) + "km");
            } else {
                holder.tvJuLi.setText("距您" + PrettyBoy.getMoneyType(String.valueOf(distance)) + "m");
            }
        } else {
            holder.tvJuLi.setText("");
        }
        String areaName = dataList.get(position).getAreaName();
        holder.tvTitle.setText(dataList.get(position).getServiceTypeName());
        holder.tvTime.setText(dataList.get(position).getCreateTime());
        // The area name is joined straight onto the address, with no separator between them.
        holder.tvAddress.setText(areaName + dataList.get(position).getAddress());
        holder.tvRunning.setText(dataList.get(position).getOrderStatusDesc());
        String receiptTime = dataList.get(position).getReceiptTime();
        if (!TextUtils.isEmpty(receiptTime)) {
            // Keeps the text from index 5 onward, so a non-empty receipt time must be at least
            // five characters long.
            String substring = receiptTime.substring(5, receiptTime.length());
            holder.jieDanTime.setText(substring + "接单");
        } else {
            holder.jieDanTime.setText("接单");
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so the list must not be null.
        return dataList.size();
    }

    /**
     * Row taps call this directly, so it must be set before the list can be tapped.
     */
    OnClickListener onClickListener;
    /**
     * Only the points from the latest bind with all four coordinates present are kept here.
     */
    DPoint mPoint;
    DPoint dPoint;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receives row taps with the tapped position and that order's code.
     */
    public interface OnClickListener {
        public void setOnClickListener(int position, String orderCode);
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
        @BindView(R.id.tv_lean)
        LeanTextView tvLean;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class, which throws if any
            // id is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
