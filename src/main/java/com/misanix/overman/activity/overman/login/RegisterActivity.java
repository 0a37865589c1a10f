/*
 * Runs the phone registration screen. The send-code area checks the phone field, starts a
 * 60-second countdown that locks itself, and asks the server for a captcha through getCode. The
 * register button checks the agreement flag, phone, password and captcha, then posts a
 * registration. On code "200" it calls goHome, which logs in with the same phone and password,
 * stores the token and profile fields in shared preferences, and opens MainActivity. The type flag
 * links the agreement toggle to the register check. countDownTimer is shared by the send click,
 * getCode's error path and onDestroy.
 */
package com.misanix.overman.activity.overman.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.mebtn.AboutActivity;
import com.misanix.overman.bean.CodeBean;
import com.misanix.overman.bean.LoginBean;
import com.misanix.overman.bean.RegBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.layout_back)
    LinearLayout layoutBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.layout_send)
    LinearLayout layoutSend;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_yao_qing_ma)
    EditText etYaoQingMa;
    @BindView(R.id.img_tongyi)
    ImageView imgTongyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    // 1: agreement not accepted, 2: accepted
    int type = 2;
    @BindView(R.id.layout_tong_yi)
    LinearLayout layoutTongYi;
    /**
     * Last trimmed phone number read from etPhone. Both the send click and the register click
     * overwrite it.
     */
    String phone;
    /**
     * Written only by getCode's success branch, with the data value of the captcha response.
     */
    String code;
    /**
     * A new timer is created on each send click. It is cancelled in onDestroy and ended early by
     * getCode's error callback.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void addData() {
        tvTitleName.setText("注册");
        tvReg.setEnabled(true);
    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * A single handler serves all five clickable views and picks the action by view id.
     */
    @OnClick({R.id.layout_back, R.id.layout_tong_yi, R.id.layout_send, R.id.tv_xieyi, R.id.tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_tong_yi:
                // type starts at 2, so the first tap switches to 1 and shows the plain checkbox
                // image. The next tap returns to 2 with the selected image.
                if (type == 1) {
                    type = 2;
                    imgTongyi.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ckeck_xuan));
                } else {
                    type = 1;
                    imgTongyi.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.checkbox));
                }
                break;
            case R.id.layout_send:

                // The value is trimmed first, so a field holding only spaces counts as empty and
                // no timer or request starts.
                phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    PrettyBoy.showShortToastCenter("请填写手机号");
                    return;
                }
                // The timer runs 60000 ms with a tick every 1000 ms. onTick shows whole seconds by
                // integer division, so 45500 ms left displays 45. Each tick keeps layoutSend
                // disabled until onFinish re-enables it.
                countDownTimer = new CountDownTimer(60000, 1000) {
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
                };
                // The timer starts before the request so the button locks at once. If the request
                // fails, getCode ends the countdown early.
                countDownTimer.start();
                getCode(phone);
                break;
            case R.id.tv_xieyi:
                Intent i = new Intent(RegisterActivity.this, AboutActivity.class);
                i.putExtra("type", "1");
                startActivity(i);
                break;
            case R.id.tv_reg:
                phone = etPhone.getText().toString().trim();
                String password = etPsw.getText().toString().trim();
                String captcha = etCode.getText().toString().trim();
                String coverRecommendCode = etYaoQingMa.getText().toString().trim();
                // The checks run in this order: agreement, phone, password, captcha. The first
                // failure shows a toast and returns without a request. The invitation code is not
                // checked and is sent even when empty.
                if (type == 1) {
                    PrettyBoy.showShortToastCenter("请阅读并同意用户协议");
                    return;
                }
                if (phone.isEmpty()) {
                    PrettyBoy.showShortToastCenter("请填写手机号");
                    return;
                }
                if (password.isEmpty()) {
                    PrettyBoy.showShortToastCenter("请填写登录密码");
                    return;
                }
                if (captcha.isEmpty()) {
                    PrettyBoy.showShortToastCenter("请填写验证码");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("captcha", captcha);
                params.put("mobile", phone);
                params.put("password", password);
                // userType is fixed at "2", the same value goHome sends to the login endpoint.
                params.put("userType", "2");
                params.put("coverRecommendCode", coverRecommendCode);

                // Back presses and outside touches cannot close the loading dialog. Both callbacks
                // dismiss it, so the screen stays blocked until the server answers or the call
                // fails.
                Dialog dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                OkHttpUtils
                        .post()
                        .url(HTTPUrl.register)
                        .params(params)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dialog.dismiss();
                                PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                dialog.dismiss();
                                // Only the string code "200" counts as success. Any other code
                                // shows the server's msg and leaves the button enabled for another
                                // try.
                                RegBean bean = new Gson().fromJson(response, RegBean.class);
                                if (bean.getCode().equals("200")) {
                                    // The button is disabled before the login starts, so another
                                    // tap cannot register the same number again while login is
                                    // pending.
                                    tvReg.setEnabled(false);
                                    goHome();
                                } else {
                                    PrettyBoy.showShortToastCenter(bean.getMsg());
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching views after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Reads phone and password again from the input fields, so it depends on them being unchanged
     * since registration. Every other login field is sent as an empty string.
     */
    private void goHome() {
        String mobile = etPhone.getText().toString().trim();
        String password = etPsw.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("userName", "");
        params.put("password", password);
        params.put("userType", "2");
        params.put("mobile", mobile);
        params.put("headImg", "");
        params.put("nicakName", "");
        params.put("coverRecommendCode", "");
        params.put("wxOppenid", "");
        params.put("latitude", "");
        params.put("longitude", "");
        Dialog dialog = DialogUIUtils.showLoading(RegisterActivity.this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        OkHttpUtils
                .post()
                .url(HTTPUrl.login)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the dialog is dismissed here, with no message. The user stays on
                        // this screen with the register button still disabled.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dialog.dismiss();
                        Log.e(HTTPUrl.TAG, "请求成功——登录——");
                        LoginBean bean = new Gson().fromJson(response, LoginBean.class);
                        // On "200" it saves the token and user fields under fixed preference keys.
                        // The integer authentication status is saved as text, so 0 becomes "0". It
                        // then starts MainActivity without finishing this activity.
                        if (bean.getCode().equals("200")) {
                            String token = bean.getData().getAuthenticationToken();
                            SharePreUtil.saveString(RegisterActivity.this, "token", token);
                            SharePreUtil.saveString(RegisterActivity.this, "mobile", bean.getData().getUser().getMobile());
                            SharePreUtil.saveString(RegisterActivity.this, "realName", bean.getData().getUser().getRealName());
                            SharePreUtil.saveString(RegisterActivity.this, "headImg", bean.getData().getUser().getHeadImg());
                            SharePreUtil.saveString(RegisterActivity.this, "userIntegral", bean.getData().getUser().getUserIntegral());
                            SharePreUtil.saveString(RegisterActivity.this, "cashMoney", bean.getData().getUser().getCashMoney());
                            SharePreUtil.saveString(RegisterActivity.this, "userScore", bean.getData().getUser().getUserScore());

                            PrettyBoy.showShortToastCenter(bean.getMsg());
                            int renzheng = bean.getData().getUser().getUserAuthenticationStatus();
                            SharePreUtil.saveString(RegisterActivity.this, "renZhengType", String.valueOf(renzheng));
                            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        } else {
                            PrettyBoy.showShortToastCenter(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends a GET with the mobile number as its only parameter and shows no loading dialog. The
     * countdown started by the caller keeps running while the request is pending.
     */
    private void getCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        OkHttpUtils
                .get()
                .url(HTTPUrl.createCaptcha)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
                        // The timer is cancelled and then onFinish is called directly, which
                        // resets the label and re-enables the send area at once instead of after
                        // 60 seconds.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CodeBean bean = new Gson().fromJson(response, CodeBean.class);
                        if (bean.getCode().equals("200")) {
                            code = bean.getData();
                        } else {
                            PrettyBoy.showShortToastCenter(bean.getMsg());
                        }
                    }
                });
    }
}
