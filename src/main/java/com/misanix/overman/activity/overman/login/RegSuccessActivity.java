/*
 * Shows a registration checklist of three steps: personal info, identity-card photos and a
 * training booking. Each time the screen resumes, addData styles the status bar and posts a user
 * query with the stored token. A "200" reply is written to SharePreUtil, and setUserData reads
 * those values back with a "yuYue" flag to set the text and background of the three status labels.
 * Clicks open the screen for each step, and submit closes the screen only when checkParams finds
 * every value present. An EventBus subscription, registered in onCreate and removed in onDestroy,
 * updates the identity label from a RenZhengBean event.
 */
package com.misanix.overman.activity.overman.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.mebtn.PeiXunActivity;
import com.misanix.overman.activity.user.CompleteUserLocationActivity;
import com.misanix.overman.bean.MyInfoBean;
import com.misanix.overman.bean.RenZhengBean;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegSuccessActivity extends BaseActivity {
    private static final String TAG = "RegSuccessActivity";
    @BindView(R.id.layout_ren_zheng)
    RelativeLayout layoutRenZheng;
    @BindView(R.id.peixun)
    TextView peixun;
    @BindView(R.id.tv_peixun)
    TextView tvPeixun;
    @BindView(R.id.layout_pei_xun)
    RelativeLayout layoutPeiXun;
    @BindView(R.id.lingqu)
    TextView lingqu;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    protected ImmersionBar mImmersionBar;
    String renZhengHttpType;
    @BindView(R.id.completeDataLayout)
    RelativeLayout completeDataLayout;
    @BindView(R.id.tv_ren_zheng)
    TextView tvRenZheng;
    @BindView(R.id.name_renzheng)
    TextView nameRenzheng;
    @BindView(R.id.iv_img_03)
    ImageView ivImg03;
    @BindView(R.id.iv_img_02)
    ImageView ivImg02;
    String renZhengType;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    /**
     * 用户认证状态
     */
    private int userAuthenticationStatus;

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_reg_success;
    }

    /**
     * setUserData copies these from preferences, and checkParams reads them, so both see the
     * values from the last successful query and not live preference contents.
     */
    private String realName, userProvince, frontOfCardImgUrl,frontOfCardSideImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: 人证页面");
        // Falls back to 0 when the starting Intent carries no such extra.
        userAuthenticationStatus=getIntent().getIntExtra("userAuthenticationStatus",0);
        // Needed for Event to receive RenZhengBean posts; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void addData() {
        initImmersionBar();
        // Runs on every onResume, so returning from any sub-screen triggers a fresh query and
        // redraw.
        getMyInfo();
    }
    //查询个人信息
    private void getMyInfo() {
        OkHttpUtils.post()
                .url(HTTPUrl.searchUser)
                .addHeader("Authentication-Token", SharePreUtil.getString(RegSuccessActivity.this, "token", null))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("chen", "个人信息失败——————" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("lll", "个人信息成功——————" + response);
                        // Values are saved before setUserData runs because setUserData reads only
                        // from preferences, never from dataBean directly.
                        MyInfoBean myInfoBean = new Gson().fromJson(response, MyInfoBean.class);
                        if (myInfoBean.getCode().equals("200")) {
                            MyInfoBean.DataBean dataBean = myInfoBean.getData();
                            SharePreUtil.saveString(RegSuccessActivity.this, "realName", dataBean.getRealName()); //真实姓名
                            SharePreUtil.saveString(RegSuccessActivity.this, "userProvince", dataBean.getUserProvince());//省
                            SharePreUtil.saveString(RegSuccessActivity.this, "userCity", dataBean.getUserCity());//市
                            SharePreUtil.saveString(RegSuccessActivity.this, "userArea", dataBean.getUserArea());//区
                            SharePreUtil.saveString(RegSuccessActivity.this, "frontOfCardImgUrl", dataBean.getFrontOfCardImgUrl());//身份证正面
                            SharePreUtil.saveString(RegSuccessActivity.this, "frontOfCardSideImgUrl", dataBean.getFrontOfCardSideImgUrl());//身份证反面
                            // On error or a non-"200" code nothing is redrawn, so the labels keep
                            // whatever the previous setUserData call set, or the layout's
                            // defaults.
                            setUserData();
                        }
                    }
                });

    }


    private void setUserData() {

        renZhengType = SharePreUtil.getString(this, "renzheng", null);

        renZhengHttpType = SharePreUtil.getString(this, "renZhengType", null);
        realName = SharePreUtil.getString(this, "realName", "");//真实姓名
        userProvince = SharePreUtil.getString(this, "userProvince", "");//地址省份
        frontOfCardImgUrl = SharePreUtil.getString(this, "frontOfCardImgUrl", "");//身份证正面
        frontOfCardSideImgUrl = SharePreUtil.getString(this, "frontOfCardSideImgUrl", "");//身份证反面
        // Backgrounds step forward in order. With name and province set and both card images
        // present, the first two labels get renzheng_bg. With only name and province, only
        // tvUserInfo does. Otherwise none do. For example, realName "A", province "B", front image
        // set and back image empty gives renzheng_bg only on tvUserInfo.
        if (!StringUtils.isEmpty(realName) && !StringUtils.isEmpty(userProvince)) {
            if (!StringUtils.isEmpty(frontOfCardImgUrl)&&!StringUtils.isEmpty(frontOfCardSideImgUrl)){
                tvUserInfo.setBackgroundResource(R.drawable.renzheng_bg);
                tvRenZheng.setBackgroundResource(R.drawable.renzheng_bg);
                tvPeixun.setBackgroundResource(R.drawable.peixun_bg);
            }else {
                tvUserInfo.setBackgroundResource(R.drawable.renzheng_bg);
                tvRenZheng.setBackgroundResource(R.drawable.peixun_bg);
                tvPeixun.setBackgroundResource(R.drawable.peixun_bg);
            }
        } else {
            tvUserInfo.setBackgroundResource(R.drawable.peixun_bg);
            tvRenZheng.setBackgroundResource(R.drawable.peixun_bg);
            tvPeixun.setBackgroundResource(R.drawable.peixun_bg);
        }

        // Texts are decided separately from the backgrounds. Card images without a name show "已认证"
        // on a peixun_bg background.
        if (!StringUtils.isEmpty(realName) && !StringUtils.isEmpty(userProvince)) {
            tvUserInfo.setText("已完善");
        } else {
            tvUserInfo.setText("去完善");
        }
        if (!StringUtils.isEmpty(frontOfCardImgUrl)&&!StringUtils.isEmpty(frontOfCardSideImgUrl)) {
            tvRenZheng.setText("已认证");
        } else {
            tvRenZheng.setText("去认证");
        }

        String yuYueValue = SharePreUtil.getString(RegSuccessActivity.this, "yuYue", null);
        Log.i(TAG, "addData: "+yuYueValue);
        // Any non-null stored value counts as booked, and it overrides the training label's text
        // and background set above.
        if (yuYueValue != null) {
            tvPeixun.setText("已预约");
            tvPeixun.setBackgroundResource(R.drawable.renzheng_bg);
        }
    }

    /**
     * All five ids reach this method through the listeners installed by the binding class.
     */
    @OnClick({R.id.completeDataLayout, R.id.ivBack, R.id.layout_pei_xun, R.id.layout_ren_zheng, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.completeDataLayout: //完善用户信息
            {
                startActivity(new Intent(this, CompleteUserLocationActivity.class));
            }
            break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.layout_pei_xun: //培训
            {
                Intent intent = new Intent(this, PeiXunActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
            break;
            case R.id.layout_ren_zheng:   //人证
            {
                startActivity(new Intent(this, RenZhengActivity.class));

            }
            break;
            case R.id.tvSubmit:   //提交用户信息
            {
                // Nothing is sent to the server here; submit only closes the screen when the
                // checks pass.
                if (checkParams()) {
                    finish();
                }else {
                    ToastUtils.showLongToast("请完善信息后提交");
                }
            }
            break;
        }
    }

    private boolean checkParams() {
        // The booking flag is read fresh from preferences. The other four values come from the
        // fields cached at the last setUserData call, so a screen whose query has not yet
        // succeeded fails this check until the fields are filled.
        if (SharePreUtil.getString(this, "yuYue", null) == null || StringUtils.isEmpty(realName) || StringUtils.isEmpty(userProvince) || StringUtils.isEmpty(frontOfCardImgUrl)|| StringUtils.isEmpty(frontOfCardSideImgUrl)
                ) {
            return false;
        }
        return true;
    }

    //提交用户信息
    private void submitUpdateUser() {
        HashMap<String, String> map = new HashMap<>();
        // The dialog cannot be dismissed by touch or back, so it stays up until one of the
        // callbacks below dismisses it.
        Dialog dialog = DialogUIUtils.showLoading(this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Posts an empty parameter map. The dialog is dismissed on either outcome, but the screen
        // is finished only on a response.
        OkHttpUtils.post().url(HTTPUrl.updateUser).addHeader("Authentication-Token", SharePreUtil.getString(this, "token", null)).params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                finish();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        addData();
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Status and navigation bars use the same color at half alpha, with pan mode keeping the
        // keyboard from resizing the layout.
        mImmersionBar.statusBarColor(R.color.lan)
                .barAlpha(0.5f)
                .navigationBarColor(R.color.lan)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .fitsSystemWindows(true)
                .navigationBarWithKitkatEnable(false)
                .init();
    }


    /**
     * Delivered on the main thread because it touches views. The text it sets on tvRenZheng lasts
     * only until the next successful query, because onResume leads to setUserData, which rewrites
     * that label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RenZhengBean renZhengBean) {
        tvRenZheng.setText(renZhengBean.getName());
        tvPeixun.setBackgroundResource(R.drawable.renzheng_bg);
        Glide.with(this).load(R.mipmap.yuan_).into(ivImg02);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids an exception if registration did not happen, for example when onCreate
        // failed before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
