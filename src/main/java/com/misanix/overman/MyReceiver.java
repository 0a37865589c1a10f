/*
 * Handles JPush broadcasts. It parses the payload's extra JSON into a TuiSongBean and, when a
 * notification arrives or is opened, acts on the bean's type. Type "1" saves the order fields to
 * SharePreUtil under fixed keys, then opens a start screen chosen from the stored token and
 * renZhengType and clears the task; types "2" and "4" open MyOrderActivity. Other actions are only
 * logged. Everything runs inside one try block, so any exception ends the handling and is
 * logged.
 */
package com.misanix.overman;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.activity.overman.login.RegSuccessActivity;
import com.misanix.overman.activity.overman.order.MyOrderActivity;
import com.misanix.overman.bean.TuiSongBean;
import com.misanix.overman.utils.SharePreUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * Overwritten by each broadcast before the branches use it, so it never carries an earlier
     * payload into them.
     */
    TuiSongBean bean;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A broadcast with no extras gives a null bundle; the next line then throws, and the
            // catch ends the handling.
            Bundle bundle = intent.getExtras();
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.i(TAG, "onReceive:11111 " + extra);

            Gson gson = new Gson();
            // With no extra string Gson yields null, so in the notification branches
            // bean.getType() throws and the catch ends the handling.
            bean = gson.fromJson(extra, TuiSongBean.class);

            Log.e("chen", "成功extras——————" + extra);
            // printBundle runs for every broadcast, before the action is checked.
            Log.i(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the ID key is missing.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.i(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                // A payload without a type skips all navigation, and so does any type other than
                // "1", "2" or "4".
                if (bean.getType() != null) {
                    if (bean.getType().equals("1")) {

                        SharePreUtil.saveString(context, "name22", bean.getServiceTypeName());
                        SharePreUtil.saveString(context, "address22", bean.getAddress());
                        SharePreUtil.saveString(context, "orderDetail22", bean.getOrderDetail());
                        SharePreUtil.saveString(context, "time22", bean.getDoorTime());
                        SharePreUtil.saveString(context, "orderCode22", bean.getOrderCode());
                        // type22 is always written as "10" here, whatever the payload holds.
                        SharePreUtil.saveString(context, "type22", "10");
                        SharePreUtil.saveString(context, "userlatitude", bean.getLatitude());
                        SharePreUtil.saveString(context, "userlongitude", bean.getLongitude());
                        SharePreUtil.saveString(context, "orderPrice", bean.getOrderPrice());
                        // The routing matches ErrorActivity's button: with a token, code 10, 20 or
                        // 30 opens MainActivity, 0, 15, 25 or 40 opens RegSuccessActivity, and
                        // anything else opens LoginActivity.
                        String token = SharePreUtil.getString(context, "token", null);
                        String renZhengType = SharePreUtil.getString(context, "renZhengType", "");
                        if (token != null && renZhengType.equals("10")) {
                            Intent ma = new Intent(context, MainActivity.class);
                            // A receiver's context has no activity task, so NEW_TASK is needed to
                            // start an activity from it; CLEAR_TASK also drops any screens that
                            // were already open.
                            ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(ma);
                        } else if (token != null && renZhengType.equals("0") || token != null && renZhengType.equals("15")
                                || token != null && renZhengType.equals("25") || token != null && renZhengType.equals("40")) {
                            Intent ma = new Intent(context, RegSuccessActivity.class);
                            ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(ma);
                        } else if (token != null && renZhengType.equals("10") || token != null && renZhengType.equals("20")
                                || token != null && renZhengType.equals("30")) {
                            Intent ma = new Intent(context, MainActivity.class);
                            ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(ma);
                        } else {
                            Intent is = new Intent(context, LoginActivity.class);
                            is.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(is);
                        }


                    } else if (bean.getType().equals("2") || bean.getType().equals("4")) {
                        //订单列表页
                        Intent is = new Intent(context, MyOrderActivity.class);
                        // Without CLEAR_TASK the order list opens on top of the existing task
                        // instead of replacing it.
                        is.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(is);
                    }
                }


            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

                // 打开通知栏以后，点击通知栏跳转页面
                Log.i(TAG, "打开了通知1" + bundle.getString("cn.jpush.android.ALERT"));
                Log.i(TAG, "打开了通知2" + bundle.getString("cn.jpush.android.MESSAGE"));
                Log.i(TAG, "打开了通知3" + bundle.getString("cn.jpush.android.EXTRA"));
                Log.e("chen", "成功—type—" + bean.getType());

                // Opening the notification repeats the arrival handling: the same fields are saved
                // again and the same screen is started again.
                if (bean.getType() != null) {
                    if (bean.getType().equals("1")) {

                        SharePreUtil.saveString(context, "name22", bean.getServiceTypeName());
                        SharePreUtil.saveString(context, "address22", bean.getAddress());
                        SharePreUtil.saveString(context, "orderDetail22", bean.getOrderDetail());
                        SharePreUtil.saveString(context, "time22", bean.getDoorTime());
                        SharePreUtil.saveString(context, "orderCode22", bean.getOrderCode());
                        SharePreUtil.saveString(context, "type22", "10");
                        SharePreUtil.saveString(context, "userlatitude", bean.getLatitude());
                        SharePreUtil.saveString(context, "userlongitude", bean.getLongitude());
                        SharePreUtil.saveString(context, "orderPrice", bean.getOrderPrice());
                        String token = SharePreUtil.getString(context, "token", null);
                        String renZhengType = SharePreUtil.getString(context, "renZhengType", "");
                        if (token != null && renZhengType.equals("10")) {
                            Intent ma = new Intent(context, MainActivity.class);
                            ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(ma);
                        } else if (token != null && renZhengType.equals("0") || token != null && renZhengType.equals("15")
                                || token != null && renZhengType.equals("25") || token != null && renZhengType.equals("40")) {
                            Intent ma = new Intent(context, RegSuccessActivity.class);
                            ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(ma);
                        } else if (token != null && renZhengType.equals("10") || token != null && renZhengType.equals("20")
                                || token != null && renZhengType.equals("30")) {
                            Intent ma = new Intent(context, MainActivity.class);
                            ma.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(ma);
                        } else {
                            Intent is = new Intent(context, LoginActivity.class);
                            is.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(is);
                        }


                    } else if (bean.getType().equals("2") || bean.getType().equals("4")) {
                        //订单列表页
                        Intent is = new Intent(context, MyOrderActivity.class);
                        is.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(is);
                    }
                }


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.i(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {

                // Read from the intent itself, and false when the flag is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.i(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.i(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed", e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Adds one "\nkey:..., value:..." line per entry. The notification ID is read as an int
        // and the connection flag as a boolean, because they are stored with those types; every
        // other value goes through bundle.get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra adds no line for its key; only a log message records
                // it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // The extra is expanded one JSON field per line, e.g. {"type":"1"} gives
                    // "key:cn.jpush.android.EXTRA, value: [type - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; lines already built for other keys stay in
                    // the result.
                    Log.i(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:").append(key).append(", value:").append(bundle.get(key));
            }
        }
        return sb.toString();
    }

}
