/*
 * Password change screen. addData sets the title, back and submit; submit then reads both fields
 * and stops with a toast if either is empty after trimming. Otherwise it posts both passwords with
 * the saved token. A loading dialog covers the request until it answers. Only a code of "200"
 * closes the screen; any other answer leaves it open with the server's message shown.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.bean.RegBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Change password: the old one and the new one, posted to resetUserPassword.
 */
public class SetPswAcyivity extends BaseActivity {

    /**
     * Found in addData, so submit relies on addData having run first.
     */
    EditText etOldPsw;
    EditText etNewPsw;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_set_psw;
    }

    @Override
    public void addData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("修改密码");
        etOldPsw = findViewById(R.id.et_old_psw);
        etNewPsw = findViewById(R.id.et_new_psw);
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed, so a password of only spaces counts as empty and outer spaces are never sent.
        String oldPassword = etOldPsw.getText().toString().trim();
        String newPassword = etNewPsw.getText().toString().trim();
        if (oldPassword.isEmpty()) {
            PrettyBoy.showShortToastCenter("请输入原密码");
            return;
        }
        if (newPassword.isEmpty()) {
            PrettyBoy.showShortToastCenter("请输入新密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        // Shown before the request and dismissed first thing in both callbacks.
        Dialog dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        // The saved token goes in the Authentication-Token header; null is the fallback passed
        // when no token is stored.
        OkHttpUtils.post().url(HTTPUrl.resetUserPassword)
                .addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null))
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                RegBean bean = new Gson().fromJson(response, RegBean.class);
                // The server's message is shown whether or not the change succeeded.
                PrettyBoy.showShortToastCenter(bean.getMsg());
                if (bean.getCode().equals("200")) {
                    finish();
                }
            }
        });
    }
}
