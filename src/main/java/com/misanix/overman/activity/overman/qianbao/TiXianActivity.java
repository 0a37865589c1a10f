/*
 * Starts a WeChat authorization for the user. addData reads the openId extra and registers the API
 * handle, and login sends an authorization request for user info. login depends on api, which only
 * initWX creates, so addData must have run first. The back key also opens MainActivity before the
 * default back handling runs.
 */
package com.misanix.overman.activity.overman.qianbao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.weixinutil.SaveUserWXInfo;

public class TiXianActivity extends BaseActivity {

    String openId;
    private IWXAPI api;
    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void addData() {
        openId = getIntent().getStringExtra("openId");
        Log.e("devlog","——openId————"+openId);
        initWX();
    }

    private void initWX() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    public void login(View view) {
        // The shared static type is set before the request goes out.
        SaveUserWXInfo.type = 2;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // MainActivity is started, and then the key is passed to the default handler, which still
        // handles back for this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(TiXianActivity.this, MainActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
