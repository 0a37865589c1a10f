/*
 * Receives WeChat SDK answers through handleIntent, both on creation and when an existing instance
 * gets a new intent. It routes each response by the static SaveUserWXInfo.type that was set before
 * the round trip began. For type 2, a successful sign-in response starts TiXianActivity with the
 * user's openId. For type 1, a toast reports success, cancellation or failure with WeChat's error
 * text. Other types show nothing, and every response finishes the activity.
 */
package com.misanix.overman.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misanix.overman.activity.overman.qianbao.TiXianActivity;
import com.misanix.overman.utils.PrettyBoy;
import com.misanix.overman.weixinutil.SaveUserWXInfo;

/**
 * Where WeChat's SDK delivers WeChat's answers. SaveUserWXInfo.type tells which round trip it ends:
 * the withdrawal's sign-in goes on to TiXianActivity with the user's openId, a share shows how it ended.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent needs the API created and registered under the app's id first; the true
        // argument asks the SDK to check WeChat's signature.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest answer, not the one that created
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (SaveUserWXInfo.type == 2) {
            // A failed or cancelled sign-in, or a response that is not a sign-in, ends without
            // opening anything.
            if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent(this, TiXianActivity.class);
                intent.putExtra("openId", resp.openId);
                startActivity(intent);
            }
        } else if (SaveUserWXInfo.type == 1) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                PrettyBoy.showShortToastCenter("分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                PrettyBoy.showShortToastCenter("分享已取消");
            } else {
                PrettyBoy.showShortToastCenter("分享失败：" + resp.errStr);
            }
        }
        // Finishing after every response keeps this screen off the back stack, whatever the type.
        finish();
    }
}
