/*
 * Implements QQ's UI callback by showing a short toast for success, for failure with the SDK's
 * error message appended, or for cancellation.
 */
package com.misanix.overman.weixinutil;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Shows how a QQ share ended as a toast.
 */
public class BaseUIListener implements IUiListener {

    /**
     * Held for the listener's whole life, because each callback needs it to make a toast.
     */
    private final Context context;

    public BaseUIListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError error) {
        // String concatenation prints "null" if errorMessage is null.
        Toast.makeText(context, "分享失败：" + error.errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
