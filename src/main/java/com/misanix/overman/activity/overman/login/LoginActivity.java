/*
 * Drives the login screen: it reads a phone number and either a password or an SMS code, checks
 * the agreement toggle, posts the login form, and on a "200" reply saves the token and user fields
 * to shared preferences before opening MainActivity. Every bound click goes through one handler
 * that switches on the view id. The send-code branch starts a 60-second countdown that locks the
 * send button, then fetches a captcha over HTTP. Which input layout is visible decides both the
 * validation and whether a password or a captcha is sent. The permission helper is started once
 * from onCreate and answers through call, call2 and onRequestPermissionsResult, and onDestroy
 * cancels the countdown.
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
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import permissions.dispatcher.PermissionRequest;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.img_tongyi)
    ImageView imgTongyi;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;

    @BindView(R.id.layout_tong_yi)
    LinearLayout layoutTongYi;
    @BindView(R.id.tv_yin_si)
    TextView tvYinSi;

    /**
     * Flipped between 1 and 2 by taps on the agreement row, and login is refused while it is 1. It
     * starts at 2, so login is allowed until the user unticks the row.
     */
    int type = 2;//2：已同意协议，1：未同意

    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.verificationLayout)
    LinearLayout verificationLayout;//验证码登录
    @BindView(R.id.pwdLayout)
    LinearLayout pwdLayout;//密码登录
    @BindView(R.id.tvVerificationCode)
    TextView tvVerificationCode;//验证码登录
    /**
     * code is set from a successful captcha reply in getCode. The login branch reads its code from
     * etCode instead.
     */
    String phone, code;
    /**
     * A new timer is created on each send-code tap. It is kept here so that getCode's error path
     * and onDestroy can stop it.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.layout_send)
    LinearLayout layoutSend;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    public void addData() {
        tvTitleName.setText("登录");
        // A successful login disables this button, and addData turns it back on.
        tvLogin.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dispatcher calls call() when all permissions are already held, calls call2 when a
        // rationale is due, and otherwise asks the system.
        LoginActivityPermissionsDispatcher.callWithPermissionCheck(this);
    }

    void call() {

    }

    /**
     * On the rationale path this goes straight to the system permission request without showing
     * any explanation.
     */
    void call2(PermissionRequest request) {
        request.proceed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can match the request code and call call() only if
        // every entry was granted.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.layout_send, R.id.tvVerificationCode, R.id.tv_forget, R.id.layout_tong_yi, R.id.tv_xieyi, R.id.tv_yin_si, R.id.tv_zhuce, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_send:
                phone = etPhone.getText().toString().trim();
                // An empty number returns here before the countdown is created, so the send button
                // stays enabled.
                if (phone.isEmpty()) {
                    PrettyBoy.showShortToastCenter("请填写手机号");
                    return;
                }
                //禁用按钮防止重复点击
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        sendCode.setText("还剩" + l / 1000 + "秒");
                        layoutSend.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        sendCode.setText("请重新获取");
                        layoutSend.setEnabled(true);
                    }
                }.start();
                //发送短信验证码
                getCode(phone);
                break;
            case R.id.tvVerificationCode:
                // isShown is true only while pwdLayout and all its ancestors are visible. This
                // branch swaps which layout is shown and sets the label to name the other mode.
                if (pwdLayout.isShown()) {
                    pwdLayout.setVisibility(View.GONE);
                    verificationLayout.setVisibility(View.VISIBLE);
                    tvVerificationCode.setText("密码登录");
                } else {
                    pwdLayout.setVisibility(View.VISIBLE);
                    verificationLayout.setVisibility(View.GONE);
                    tvVerificationCode.setText("验证码登录");
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.layout_tong_yi:
                // Toggles the agreement state and swaps the checkbox image to match: ckeck_xuan
                // for 2 and checkbox for 1.
                if (type == 1) {
                    type = 2;
                    imgTongyi.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ckeck_xuan));
                } else {
                    type = 1;
                    imgTongyi.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.checkbox));
                }
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(this, AboutActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.tv_yin_si:
                startActivity(new Intent(this, YinSiActivity.class));
                break;
            case R.id.tv_zhuce:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login:
                String mobile = etPhone.getText().toString().trim();
                String psw = etPsw.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checks run in order: phone, then password or code depending on which layout is
                // visible, then agreement. The first failure shows a toast and returns before any
                // request is made.
                if (mobile.isEmpty()) {
                    PrettyBoy.showShortToastCenter("请填写手机号");
                    return;
                }
                if (pwdLayout.isShown() && psw.isEmpty()) {
                    PrettyBoy.showShortToastCenter("请填写登录密码");
                    return;
                }
                if (verificationLayout.isShown() && code.isEmpty()) {
                    PrettyBoy.showShortToastCenter("请填写验证码");
                    return;
                }

                if (type == 1) {
                    PrettyBoy.showShortToastCenter("请阅读并同意用户协议");
                    return;
                }

                // Every key is sent even when it is unused, as an empty string. Exactly one of
                // password or captcha is added, chosen by the visible layout.
                Map<String, String> params = new HashMap<>();
                params.put("userName", "");

                if (pwdLayout.isShown()) {
                    params.put("password", psw);
                } else {
                    params.put("captcha", code);
                }

                params.put("userType", "2");
                params.put("mobile", mobile);//手机号
                params.put("headImg", "");
                params.put("nicakName", "");
                params.put("coverRecommendCode", "");//推荐码
                params.put("wxOppenid", "");//微信登录
                params.put("latitude", "");//纬度
                params.put("longitude", "");//经度
                // The dialog cannot be cancelled by the back key or by touching outside it, so it
                // stays up until one of the callbacks below dismisses it.
                Dialog dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // Both callbacks dismiss the dialog first, so it closes whatever the outcome.
                OkHttpUtils.post().url(HTTPUrl.login).params(params).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dialog.dismiss();
                        Log.e(HTTPUrl.TAG, "请求成功——登录——");
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        // Any code other than "200" only shows the server message and leaves the
                        // form usable for another try.
                        if (loginBean.getCode().equals("200")) {
                            // Disabling login after success means another tap cannot post again
                            // while MainActivity starts.
                            tvLogin.setEnabled(false);
                            String token = loginBean.getData().getAuthenticationToken();
                            // The token and each user field are saved as strings under fixed keys
                            // through SharePreUtil.
                            SharePreUtil.saveString(LoginActivity.this, "token", token);
                            SharePreUtil.saveString(LoginActivity.this, "mobile", loginBean.getData().getUser().getMobile());
                            SharePreUtil.saveString(LoginActivity.this, "realName", loginBean.getData().getUser().getRealName());
                            SharePreUtil.saveString(LoginActivity.this, "headImg", loginBean.getData().getUser().getHeadImg());
                            SharePreUtil.saveString(LoginActivity.this, "userIntegral", loginBean.getData().getUser().getUserIntegral());
                            SharePreUtil.saveString(LoginActivity.this, "cashMoney", loginBean.getData().getUser().getCashMoney());
                            SharePreUtil.saveString(LoginActivity.this, "userScore", loginBean.getData().getUser().getUserScore());

                            PrettyBoy.showShortToastCenter(loginBean.getMsg());

                            // String.valueOf turns the authentication status into text, so it can
                            // go through the same string store as the other fields.
                            SharePreUtil.saveString(LoginActivity.this, "renZhengType", String.valueOf(loginBean.getData().getUser().getUserAuthenticationStatus()));
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        } else {
                            PrettyBoy.showShortToastCenter(loginBean.getMsg());
                        }
                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null until the first send-code tap. Cancelling it stops onTick and
        // onFinish from touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    //发送验证码
    private void getCode(String mobile) {
        // Requests a captcha for the given number with a GET. The countdown started by the caller
        // is already running when this is sent.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);

        OkHttpUtils.get()
                .url(HTTPUrl.createCaptcha)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        PrettyBoy.showShortToastCenter("网络连接失败，请连接网络....");
                        // cancel alone does not run onFinish, so onFinish is called directly. That
                        // resets the label and re-enables the button at once instead of after the
                        // full 60 s.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CodeBean codeBean = new Gson().fromJson(response, CodeBean.class);
                        if (codeBean.getCode().equals("200")) {
                            // Keeps the returned data in the code field. A failure reply only
                            // shows a message and leaves the countdown running.
                            code = codeBean.getData();
                        } else {
                            PrettyBoy.showShortToastCenter(codeBean.getMsg());
                        }
                    }
                });
    }
}
