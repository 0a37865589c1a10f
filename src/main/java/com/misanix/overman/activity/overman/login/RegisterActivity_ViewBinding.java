/*
 * Connects RegisterActivity's view fields and its click handler to the views in a layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it into
 * the target activity. Five of those views get a debouncing click listener that forwards to
 * onViewClicked. unbind reverses this by clearing every field and listener, and it can run only
 * once per binding.
 */
package com.misanix.overman.activity.overman.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These keep the five clickable views so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View layoutBackView;
  private View layoutSendView;
  private View tvXieyiView;
  private View tvRegView;
  private View layoutTongYiView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using this description in the message. The
    // view is then cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // Butter Knife's debouncing listener ignores clicks until its posted reset runs. A quick
    // double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'sendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_send, "field 'layoutSend' and method 'onViewClicked'");
    target.layoutSend = Utils.castView(view, R.id.layout_send, "field 'layoutSend'", LinearLayout.class);
    layoutSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etYaoQingMa = Utils.findRequiredViewAsType(source, R.id.et_yao_qing_ma, "field 'etYaoQingMa'", EditText.class);
    target.imgTongyi = Utils.findRequiredViewAsType(source, R.id.img_tongyi, "field 'imgTongyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onViewClicked'");
    target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tong_yi, "field 'layoutTongYi' and method 'onViewClicked'");
    target.layoutTongYi = Utils.castView(view, R.id.layout_tong_yi, "field 'layoutTongYi'", LinearLayout.class);
    layoutTongYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call fails here
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.tvTitleName = null;
    target.etPhone = null;
    target.etCode = null;
    target.sendCode = null;
    target.layoutSend = null;
    target.etPsw = null;
    target.etYaoQingMa = null;
    target.imgTongyi = null;
    target.tvXieyi = null;
    target.tvReg = null;
    target.layoutTongYi = null;

    // Removing each listener drops the anonymous class's reference to the activity that these
    // views would otherwise keep.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutSendView.setOnClickListener(null);
    layoutSendView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    layoutTongYiView.setOnClickListener(null);
    layoutTongYiView = null;
  }
}
