/*
 * Shows orders from RobOrderBean.DataBean in a RecyclerView, one row each. Each bind picks a title
 * background from keywords in the service type name. It then measures the straight-line distance
 * from the device position kept in shared preferences to the order's coordinates, and shows an age
 * label that timeCha derives from the creation time. A tap on a row's layoutListener passes the
 * position and order code to the listener given to setOnRobClickListener, which must be set before
 * any row is tapped. getData swaps the whole list and redraws every row.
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
import com.misanix.overman.R;
import com.misanix.overman.bean.RobOrderBean;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaitRobAdapter extends RecyclerView.Adapter<WaitRobAdapter.ViewHolder> {

    /**
     * Backing list, read by index at bind time and again at click time. getData replaces the
     * reference.
     */
    List<RobOrderBean.DataBean> dataList;
    Context context;
    /**
     * Pattern used by timeCha. It is rebuilt on every call.
     */
    private SimpleDateFormat format;
    /**
     * Overwritten on every bind with the device point, and dPoint with the order's point, so both
     * only describe the row bound last.
     */
    DPoint mPoint;
    DPoint dPoint;
    public WaitRobAdapter(Context context, List<RobOrderBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Stores the caller's list itself and redraws all rows. Later changes made to that list show
     * only after another notify.
     */
    public void getData(List<RobOrderBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    OnClickListener onClickListener;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_wait__rob_order, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Keywords are checked in order, so a name holding several takes the first match. Names
        // containing 布线 and names with no keyword get the same background.
        String serviceTypeName = dataList.get(position).getServiceTypeName();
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
        //里程
        String mlat = SharePreUtil.getString(context, "latitude", "39.909178");
        // Stored coordinates are strings with fixed fallbacks. Double.parseDouble throws on
        // non-numeric text, here and for the order's own latitude and longitude below.
        String mlng = SharePreUtil.getString(context, "longitude", "116.397454");
        String latitude = dataList.get(position).getLatitude();
        String longitude = dataList.get(position).getLongitude();
        mPoint = new DPoint(Double.parseDouble(mlat), Double.parseDouble(mlng));
        dPoint = new DPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // The distance is in metres, measured between points built latitude first, then longitude.
        float v = CoordinateConverter.calculateLineDistance(mPoint, dPoint);

        // Above 1000 m the distance is shown in km. For example 2345.0 m gives 2.345 before
        // formatting, while exactly 1000 m stays in the metre branch.
        if (v > 1000) {
            viewHolder.tvJuLi.setText("距您" +PrettyBoy.getMoneyType(String.valueOf(v / 1000))+"km");
        } else {
            viewHolder.tvJuLi.setText("距您" +PrettyBoy.getMoneyType(String.valueOf(v))+"m");
        }
        String areaName = dataList.get(position).getAreaName();
        viewHolder.tvTitle.setText(dataList.get(position).getServiceTypeName());
        viewHolder.tvTime.setText(dataList.get(position).getCreateTime());
        viewHolder.tvAddress.setText(dataList.get(position).getAddress());
        // tvType shows the relative age, while tvTime above shows the raw creation time.
        viewHolder.tvType.setText(""+timeCha(dataList.get(position).getCreateTime()));

        //立即抢单
        viewHolder.layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, but the list is read at click time,
                // so the order code comes from whichever list is current then.
                onClickListener.onRobClickListener(position, dataList.get(position).getOrderCode());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class, so they are usable once the constructor returns.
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
        @BindView(R.id.tv_type)
        TextView tvType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnRobClickListener(OnClickListener onRobClickListener) {
        this.onClickListener = onRobClickListener;

    }

    /**
     * Tap callback receiving the bound adapter position and that row's order code.
     */
    public interface OnClickListener {
        void onRobClickListener(int position,String orderCode);
    }

    /**
     * Returns the age of date in the largest non-zero unit: days, then hours, then minutes, each
     * with its own suffix, or 刚刚 when only seconds differ. The current time goes through
     * PrettyBoy.stampToDate and is parsed with the same pattern as date. The method returns null
     * when parsing fails or when both times are equal to the second.
     */
    public String timeCha(String date){
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String s = PrettyBoy.stampToDate(System.currentTimeMillis());
        try {
            Date date2 = format.parse(date);
            Date date3 = format.parse(s);
            long diff = date3.getTime() - date2.getTime();
            // For example, a diff of 90,061,000 ms gives day 1, hour 25 − 24 = 1, minutes 1501 −
            // 1440 − 60 = 1 and seconds 1. Since day is non-zero, only 1天前 is returned.
            Long day = diff / (24 * 60 * 60 * 1000);
            Long hour = (diff / (60 * 60 * 1000)  - day * 24);
            Long minutes = (diff / (60 * 1000)  - day * 24 * 60 -hour * 60);
            Long seconds = (diff / (1000 )  - day * 24 * 60*60 -hour * 60 * 60-minutes*60);
            if (day !=0){
                return day+"天前";
            }else if (hour !=0){
                return hour+"小时前";
            }else if (minutes != 0){

                return minutes+"分前";
            }else if (seconds != 0){
                return "刚刚";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  null;
    }
}
