// Stand-in for AppUpdate's NumberProgressBar: Android's horizontal ProgressBar, filled to progress out of 100.
package com.azhon.appupdate.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NumberProgressBar extends ProgressBar {

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
