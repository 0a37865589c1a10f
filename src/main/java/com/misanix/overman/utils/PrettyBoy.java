package com.misanix.overman.utils;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misanix.overman.MyApp;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small static helpers shared by the screens.
 */
public class PrettyBoy {

    public static String TAG = "overman";

    /**
     * A short toast in the middle of the screen.
     */
    public static void showShortToastCenter(String msg) {
        Toast toast = Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Loads the picture at the URL into the view, cut to a circle.
     */
    public static void addYuanImgHeard(String url, ImageView imageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * A number as text with two decimals, e.g. "2.345" gives "2.35".
     */
    public static String getMoneyType(String number) {
        return new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
