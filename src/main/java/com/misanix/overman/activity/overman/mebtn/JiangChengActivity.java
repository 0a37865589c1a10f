package com.misanix.overman.activity.overman.mebtn;

import android.os.Bundle;

/**
 * The rewards and penalties page: the rich text the server keeps under type 5.
 */
public class JiangChengActivity extends AboutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("type", "5");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String title(String type) {
        return "奖惩制度";
    }
}
