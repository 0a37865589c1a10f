/*
 * Started from the middle tab of MainUserActivity; it only sets its layout, and addData does
 * nothing.
 */
package com.misanix.overman.activity.user;

import android.os.Bundle;

import com.misanix.overman.BaseActivity;
import com.misanix.overman.R;

public class SendDemandActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getInitLayoutId() {
        return R.layout.activity_send_demand;
    }


    @Override
    public void addData() {



    }
}
