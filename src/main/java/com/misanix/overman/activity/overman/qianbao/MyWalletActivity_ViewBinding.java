/*
 * Binds MyWalletActivity's views to its fields, and its back-layout click to onViewClicked, then
 * reverses both in unbind. The constructor looks up each view by id in the source view and fails
 * if one is missing or has the wrong type. unbind clears the fields and the listener and may run
 * only once.
 */
package com.misanix.overman.activity.overman.qianbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.overman.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view7f080118;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.walletRecy = Utils.findRequiredViewAsType(source, R.id.wallet_recy, "field 'walletRecy'", RecyclerView.class);
    // One lookup serves both the layoutBack field and the click handler.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    // Kept so unbind can remove the listener from the same view.
    view7f080118 = view;
    // A debouncing listener drops rapid repeat taps, so finish is not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // target is nulled just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.walletRecy = null;
    target.layoutBack = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
    target.tvMoney = null;

    view7f080118.setOnClickListener(null);
    view7f080118 = null;
  }
}
