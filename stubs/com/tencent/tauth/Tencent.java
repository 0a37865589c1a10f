// Plain stand-in for QQ's Tencent entry point; QQ itself is not reached: a share is answered on the main
// thread through the listener's onComplete with {"ret":0} and what was shared (title, targetUrl).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.share.QQShare;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0)
                    .put("appid", appId)
                    .put("title", params.getString(QQShare.SHARE_TO_QQ_TITLE))
                    .put("targetUrl", params.getString(QQShare.SHARE_TO_QQ_TARGET_URL));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(answer));
    }
}
