/*
 * Fills in the three hooks of YuYueListActivity (title, list URL and adapter) and relies on its
 * inherited dataList and adapter fields. Booking posts the session id with the saved token. On
 * "200" it writes "yuYue", marks that row as booked and refreshes just that row. The server's
 * message is shown for every answer.
 */
package com.misanix.overman.activity.overman.mebtn;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.misanix.overman.adapter.me.ChangDiAdapter;
import com.misanix.overman.bean.PeiXunBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The training sessions, paged as the bookings list is; booking one saves it on the server and
 * writes the "yuYue" preference the checklist reads.
 */
public class ChangDiActivity extends YuYueListActivity {

    @Override
    protected String title() {
        return "培训场次";
    }

    @Override
    protected String listUrl() {
        return HTTPUrl.trainingList;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // Built on the inherited dataList, so rows follow whatever the base class loads into it.
        ChangDiAdapter sessions = new ChangDiAdapter(this, dataList);
        sessions.setOnYuYueClickListener(new ChangDiAdapter.OnClickListener() {
            @Override
            public void onYuYueClickListener(int position, String trainingId) {
                yuYue(position, trainingId);
            }
        });
        return sessions;
    }

    /**
     * The position captured at the tap is the row updated when the answer arrives.
     */
    private void yuYue(int position, String trainingId) {
        Map<String, String> params = new HashMap<>();
        params.put("trainingId", trainingId);
        OkHttpUtils.post().url(HTTPUrl.saveTraining)
                .addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null)).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                PeiXunBean bean = new Gson().fromJson(response, PeiXunBean.class);
                if (bean.getCode().equals("200")) {
                    // Overwrites any earlier booking id with this one.
                    SharePreUtil.saveString(ChangDiActivity.this, "yuYue", trainingId);
                    dataList.get(position).setCheckBook(true);
                    adapter.notifyItemChanged(position);
                }
                // Shown for success and failure alike.
                PrettyBoy.showShortToastCenter(bean.getMsg());
            }
        });
    }
}
