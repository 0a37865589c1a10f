/*
 * Handles the reset flow in two steps. sendCode checks the phone, starts a 60-second countdown
 * that disables the send button, and requests a code for that number with a GET. submit checks the
 * phone, code and new password in that order, stopping at the first empty field with a toast. It
 * then posts all three under a loading dialog and closes the screen only on code "200". The code
 * typed by the user is what gets sent.
 */
package com.misanix.overman.activity.overman.login;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.bean.CodeBean;
import com.misanix.overman.bean.RegBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Forgot password: the phone, the code sent to it and a new password, posted to resetPassword.
 */
public class ForgetActivity extends BaseActivity {

    EditText etPhone;
    EditText etCode;
    EditText etPsw;
    TextView sendCode;
    LinearLayout layoutSend;
    String code;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void addData() {
        ((TextView) findViewById(R.id.tv_title_name)).setText("忘记密码");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPsw = findViewById(R.id.et_psw);
        sendCode = findViewById(R.id.send_code);
        layoutSend = findViewById(R.id.layout_send);
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter("请填写手机号");
            return;
        }
        // Ticks every 1000 ms across 60000 ms; the label shows the whole seconds left, truncated,
        // so 59400 ms shows 59. The countdown starts before the request, so it runs even if
        // sending fails, and the button is re-enabled only in onFinish.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText("还剩" + millisUntilFinished / 1000 + "秒");
                layoutSend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                sendCode.setText("请重新获取");
                layoutSend.setEnabled(true);
            }
        }.start();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The phone goes as the "mobile" query parameter.
        OkHttpUtils.get().url(HTTPUrl.createCaptcha).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                CodeBean bean = new Gson().fromJson(response, CodeBean.class);
                if (bean.getCode().equals("200")) {
                    // Keeps the data field of a successful answer; a non-200 answer shows the
                    // server's message instead.
                    code = bean.getData();
                } else {
                    PrettyBoy.showShortToastCenter(bean.getMsg());
                }
            }
        });
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String captcha = etCode.getText().toString().trim();
        String password = etPsw.getText().toString().trim();
        // The checks run in field order, so with several empty fields only the phone prompt
        // appears first.
        if (phone.isEmpty()) {
            PrettyBoy.showShortToastCenter("请填写手机号");
            return;
        }
        if (captcha.isEmpty()) {
            PrettyBoy.showShortToastCenter("请填写验证码");
            return;
        }
        if (password.isEmpty()) {
            PrettyBoy.showShortToastCenter("请填写新密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("captcha", captcha);
        params.put("password", password);
        // Local to this call and captured by both callbacks, each of which dismisses it.
        Dialog dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        OkHttpUtils.post().url(HTTPUrl.resetPassword).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                RegBean bean = new Gson().fromJson(response, RegBean.class);
                PrettyBoy.showShortToastCenter(bean.getMsg());
                // The server's message is shown for every answer; only code "200" closes the
                // screen.
                if (bean.getCode().equals("200")) {
                    finish();
                }
            }
        });
    }
}
