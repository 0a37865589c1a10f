package com.misanix.overman.net;

import com.blankj.utilcode.utils.ToastUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallBack implements Callback<ResponseBody> {


    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A body that cannot be read as text ends the call with a stack trace and onFail, and no
        // toast is shown.
        try {
            // Only HTTP 200 is checked here; any other status shows its code in a toast and
            // reaches onFail.
            if (response.code() == 200) {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // The server's own "code" field must also be "200"; otherwise its "msg" text
                    // is shown as a toast and handed to onFail.
                    if (code.equals("200")) {

                        // Receives the whole raw JSON text, not just a data field, so subclasses
                        // parse it again.
                        onSuccess(string);
                    } else {
                        ToastUtils.showShortToast(msg);
                        onFail(msg);
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object produces no toast and no callback.
                    e.printStackTrace();
                }

            } else {
                ToastUtils.showShortToast("数据异常,错误码:" + response.code());
                onFail("数据异常,错误码:" + response.code());
            }

        } catch (IOException e) {
            e.printStackTrace();
            onFail(String.valueOf(e.getMessage()));
        }
    }

    public abstract void onSuccess(String result);

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Failures matching none of these exception types show no message; every failure
        // reaches onFail.
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            ToastUtils.showShortToast("网络连接失败，请连接网络....");
        } else if (t instanceof SocketTimeoutException) {
            ToastUtils.showShortToast("网络请求超时!");
        } else if (t instanceof HttpRetryException) {
            ToastUtils.showShortToast("服务器拒绝请求!");
        } else if (t instanceof SocketException) {
            ToastUtils.showShortToast("网络请求取消!");
        }
        onFail(String.valueOf(t.getMessage()));
    }

    public abstract void onFail(String result);

}
