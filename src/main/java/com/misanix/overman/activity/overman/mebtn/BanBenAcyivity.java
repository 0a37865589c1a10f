/*
 * Reads the installed versionName from the package manager and shows it. The check button sends
 * that name to checkAppUpdate with a GET; this screen does no version comparison of its own. A
 * "200" answer with data opens the update dialog fragment, and anything else shows the server's
 * message. Network errors are ignored.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.bean.AppVersionBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The installed version, and the update check: a newer version on the server opens the update
 * dialog.
 */
public class BanBenAcyivity extends BaseActivity {

    /**
     * Set once in addData and reused by every check; it is an empty string when the package lookup
     * fails.
     */
    String versionName;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_ban_ben;
    }

    @Override
    public void addData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("版本信息");
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // Looks up this app's own package; NameNotFoundException is checked, hence the catch.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本：" + versionName);
        findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
    }

    private void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("appV", versionName);
        OkHttpUtils.get().url(HTTPUrl.checkAppUpdate).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                AppVersionBean bean = new Gson().fromJson(response, AppVersionBean.class);
                // A "200" answer with null data falls through to the message toast.
                if (bean.getCode().equals("200") && bean.getData() != null) {
                    // Created through the Kotlin companion's newInstance with the returned version
                    // data, under an empty fragment tag.
                    AppUpdateDialogFragment.Companion.newInstance(bean.getData()).show(getSupportFragmentManager(), "");
                } else {
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                }
            }
        });
    }
}
