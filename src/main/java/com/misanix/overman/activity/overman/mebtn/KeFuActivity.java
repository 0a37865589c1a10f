package com.misanix.overman.activity.overman.mebtn;

import android.os.Bundle;

/**
 * The customer service page: the rich text the server keeps under type 4.
 */
public class KeFuActivity extends AboutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("type", "4");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String title(String type) {
        return "客服中心";
    }
}
