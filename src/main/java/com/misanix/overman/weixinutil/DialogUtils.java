/*
 * Builds a new share dialog on each call from layout dialog_share, anchored at the bottom and as
 * wide as the screen. It wires six target views to dismiss the dialog and then call the matching
 * SharedListener method with the same url; the cancel view only dismisses. Nothing is kept between
 * calls.
 */
package com.misanix.overman.weixinutil;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.misanix.overman.R;

/**
 * The share dialog: six targets, each handing the shared url to its SharedListener method.
 */
public class DialogUtils {

    /**
     * The caller's implementation decides how each target actually shares. The dialog only picks
     * the method and passes the url unchanged.
     */
    public interface SharedListener {
        void sharedToWXFriend(String url);

        void sharedToWXFriendCircle(String url);

        void sharedToWXCollect(String url);

        void sharedToQQFriend(String url);

        void sharedToSina(String url);

        void sharedToQQZone(String url);
    }

    /**
     * Shows the dialog at the bottom of the screen; a target closes it before its method runs,
     * cancel only closes it.
     */
    public static void showSharedDialog(Context context, final String url, final SharedListener listener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_share);
        // getWindow is only usable once the dialog is built; setContentView comes first so the
        // layout exists before the window is sized.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and content height, so together with BOTTOM gravity the dialog sits as a
        // sheet along the screen's bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each id must exist in dialog_share: a missing one gives null here and a
        // NullPointerException before the dialog shows.
        dialog.findViewById(R.id.tv_wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback closes the dialog even if the listener leaves for
                // another app or screen. listener must not be null, or the tap throws after the
                // dialog is gone.
                dialog.dismiss();
                listener.sharedToWXFriend(url);
            }
        });
        dialog.findViewById(R.id.tv_wx_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.sharedToWXFriendCircle(url);
            }
        });
        dialog.findViewById(R.id.tv_wx_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.sharedToWXCollect(url);
            }
        });
        dialog.findViewById(R.id.tv_qq_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.sharedToQQFriend(url);
            }
        });
        // The views are wired by id, not in the interface's order: tv_qq_zone goes to
        // sharedToQQZone and tv_sina to sharedToSina.
        dialog.findViewById(R.id.tv_qq_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.sharedToQQZone(url);
            }
        });
        dialog.findViewById(R.id.tv_sina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.sharedToSina(url);
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown only after every listener is attached, so no tap can reach an unwired view.
        dialog.show();
    }
}
