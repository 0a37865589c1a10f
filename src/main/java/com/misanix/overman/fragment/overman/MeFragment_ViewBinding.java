/*
 * Connects the layout's views to MeFragment's fields and wires six of them to the fragment's
 * single click handler. The constructor must run with the inflated root before the fragment
 * touches any bound field; unbind must run once when the view goes away, and afterwards every
 * bound field is null. The six private View fields keep the clickable views so that unbind can
 * remove their listeners even after the fragment's own fields are cleared.
 */
package com.misanix.overman.fragment.overman;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

/**
 * Binds MeFragment's views by id; the avatar, settings, messages, wallet, orders and status label
 * send their clicks to onViewClicked.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-cleared flag.
   */
  private MeFragment target;

  private View viewImgSet;

  private View viewImgMsg;

  private View viewImgHeard;

  private View viewLayoutWallet;

  private View viewLayoutOrder;

  private View viewTvStatus;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted text in its message,
    // when the id is missing from source or the view has another type, so a layout change fails
    // here at bind time.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Looked up as a plain View first so the same object can be both stored for unbind and cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.img_set, "field 'imgSet' and method 'onViewClicked'");
    target.imgSet = Utils.castView(view, R.id.img_set, "field 'imgSet'", ImageView.class);
    viewImgSet = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so rapid double taps on any of these views reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views go to the same handler, which must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onViewClicked'");
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    viewImgMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_heard, "field 'imgHeard' and method 'onViewClicked'");
    target.imgHeard = Utils.castView(view, R.id.img_heard, "field 'imgHeard'", ImageView.class);
    viewImgHeard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingXing = Utils.findRequiredViewAsType(source, R.id.rating_xing, "field 'ratingXing'", RatingBar.class);
    target.tvYaoQingMa = Utils.findRequiredViewAsType(source, R.id.tv_yao_qing_ma, "field 'tvYaoQingMa'", TextView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wallet, "field 'layoutWallet' and method 'onViewClicked'");
    target.layoutWallet = Utils.castView(view, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    viewLayoutWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'layoutOrder' and method 'onViewClicked'");
    target.layoutOrder = Utils.castView(view, R.id.layout_order, "field 'layoutOrder'", LinearLayout.class);
    viewLayoutOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.meRecyBtn = Utils.findRequiredViewAsType(source, R.id.me_recy_btn, "field 'meRecyBtn'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    viewTvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    MeFragment target = this.target;
    // A second unbind throws here, since the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment holds no destroyed views; any later
    // use of these fields throws NullPointerException.
    target.tvTitleName = null;
    target.imgSet = null;
    target.imgMsg = null;
    target.imgHeard = null;
    target.tvName = null;
    target.ratingXing = null;
    target.tvYaoQingMa = null;
    target.tvMsgNum = null;
    target.layoutWallet = null;
    target.layoutOrder = null;
    target.tvMoney = null;
    target.tvOrderNum = null;
    target.meRecyBtn = null;
    target.tvStatus = null;

    // Removes the listeners that capture target, so the views no longer reach the fragment after
    // unbinding.
    viewImgSet.setOnClickListener(null);
    viewImgSet = null;
    viewImgMsg.setOnClickListener(null);
    viewImgMsg = null;
    viewImgHeard.setOnClickListener(null);
    viewImgHeard = null;
    viewLayoutWallet.setOnClickListener(null);
    viewLayoutWallet = null;
    viewLayoutOrder.setOnClickListener(null);
    viewLayoutOrder = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
  }
}
