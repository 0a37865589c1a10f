/*
 * Shows notification messages in a RecyclerView, one row per message, with an unread dot, the text
 * and a date and time split from one timestamp. Tapping an unread row posts the message id to the
 * server with the stored token. When the JSON reply carries code "200", the adapter flags that
 * message read and redraws, which hides the dot and disables further taps. The list is held by
 * reference and replaced wholesale through getData.
 */
package com.misanix.overman.adapter.dating;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.misanix.overman.R;
import com.misanix.overman.bean.MsgListBean;
import com.misanix.overman.bean.MsgReadBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.ViewHolder> {

    Context context;
    List<MsgListBean.DataBean> dataList;

    public MsgListAdapter(Context context, List<MsgListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void getData(List<MsgListBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_msg_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Read rows lose the dot and are disabled, so a tap does not resend the read request;
        // unread rows turn both back on, because recycled holders keep the state of their previous
        // row.
        if (dataList.get(position).isCheckRead()) {
            holder.viewRed.setVisibility(View.GONE);
            holder.layoutListener.setEnabled(false);
        } else {
            holder.viewRed.setVisibility(View.VISIBLE);
            holder.layoutListener.setEnabled(true);
        }

        holder.tvMsg.setText(dataList.get(position).getMsg());
        String createTime = dataList.get(position).getCreateTime();

        // Splits at index 10: the first ten characters go to the date field and the rest,
        // including any separator at index 10, to the time field. A non-empty value must be at
        // least ten characters long. Both fields are blanked on empty input, so a recycled row
        // shows no old date.
        if (!TextUtils.isEmpty(createTime)) {
            String date = createTime.substring(0, 10);
            String time = createTime.substring(10, createTime.length());
            holder.tvDate.setText(date);
            holder.tvTime.setText(time);
        } else {
            holder.tvDate.setText("");
            holder.tvTime.setText("");
        }

        holder.layoutListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the bean itself, so the reply updates the same message even if getData
                // swaps the list before the reply arrives.
                final MsgListBean.DataBean msg = dataList.get(position);
                String url = HTTPUrl.saveDemand;

                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("messageId", String.valueOf(dataList.get(position).getId()));
                // The POST is asynchronous and the callbacks run later; a failed request is only
                // logged, leaving the row unread and tappable.
                OkHttpUtils.post()
                        .url(url)
                        .addHeader("Authentication-Token", SharePreUtil.getString(context, "token", null))
                        .params(stringStringMap)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("chen", "请求失败——已读——" + e);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("chen", "请求成功——已读——" + response);
                                Gson gson = new Gson();
                                MsgReadBean msgReadBean = gson.fromJson(response, MsgReadBean.class);
                                // Only the code field of the parsed reply decides the outcome; any
                                // value other than "200" leaves the message unread.
                                String code = msgReadBean.getCode();
                                // On success the message is marked read and its row redrawn
                                // without the dot.
                                if (code.equals("200")) {
                                    msg.setCheckRead(true);
                                    notifyDataSetChanged();
                                }
                            }
                        });
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the held list, so the list must not be null.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_red)
        View viewRed;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_listener)
        RelativeLayout layoutListener;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class, which throws if an
            // id is missing from the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
