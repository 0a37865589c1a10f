// Stand-in for DialogUI (com.dou361.dialogui): builds and shows the loading dialog (a spinner and the
// message side by side on a dark background).
package com.dou361.dialogui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BuildBean {

    private final Context context;
    private final CharSequence msg;
    private final boolean cancelable, outsideTouchable;

    BuildBean(Context context, CharSequence msg, boolean cancelable, boolean outsideTouchable) {
        this.context = context;
        this.msg = msg;
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
    }

    public Dialog show() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        box.addView(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.show();
        return dialog;
    }
}
