/*
 * Fallback screen with one button that sends the user back into the app. It picks the destination
 * from the stored login token and the renZhengType code in SharePreUtil: without a token the user
 * goes to LoginActivity, otherwise the code picks MainActivity or RegSuccessActivity.
 */
package com.misanix.overman;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.activity.overman.login.RegSuccessActivity;
import com.misanix.overman.utils.SharePreUtil;

public class ErrorActivity extends BaseActivity {

    @BindView(R.id.resetApp)
    Button resetApp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.resetApp)
    public void onViewClicked() {

        // An absent token reads as null and an absent code as ""; either makes every condition
        // below false, so it ends in the LoginActivity branch.
        String token = SharePreUtil.getString(ErrorActivity.this, "token", null);
        String renZhengType = SharePreUtil.getString(ErrorActivity.this, "renZhengType", "");
        // With a token, code 10, 20 or 30 opens MainActivity and 0, 15, 25 or 40 opens
        // RegSuccessActivity; any other code, e.g. 50, falls through to LoginActivity.
        if (token != null && renZhengType.equals("10")) {
            startActivity(new Intent(ErrorActivity.this, MainActivity.class));
        } else if (token != null && renZhengType.equals("0") || token != null && renZhengType.equals("15")
                || token != null && renZhengType.equals("25") || token != null && renZhengType.equals("40")) {
            startActivity(new Intent(ErrorActivity.this, RegSuccessActivity.class));
        } else if (token != null && renZhengType.equals("10") || token != null && renZhengType.equals("20")
                || token != null && renZhengType.equals("30")) {
            startActivity(new Intent(ErrorActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(ErrorActivity.this, LoginActivity.class));
        }

    }

    @Override
    public void addData() {
    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_error;
    }



}
