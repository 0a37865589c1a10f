/*
 * Connects LoginActivity's fields to views under a root view and routes clicks on eight of them to
 * onViewClicked. unbind later undoes all of this. The constructor looks up each id and casts it to
 * the field's type; a missing view or a wrong type fails right there. For each clickable view it
 * also keeps the view in a private field so the listener can be removed later. unbind clears the
 * activity fields and the listeners and nulls the target, so it can run only once.
 */
package com.misanix.overman.activity.overman.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvForgetView;
  private View tvXieyiView;
  private View tvLoginView;
  private View tvZhuceView;
  private View layoutTongYiView;
  private View tvYinSiView;
  private View tvVerificationCodeView;
  private View layoutSendView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found, cast into the activity field, saved
    // in a private field, then given a listener.
    View view;
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // The description names both the field and the handler, so a failed lookup reports what needed
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous accepted one has
    // been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgTongyi is bound without a listener. Taps on the surrounding layout_tong_yi row, bound
    // below, are what change its image.
    target.imgTongyi = Utils.findRequiredViewAsType(source, R.id.img_tongyi, "field 'imgTongyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onViewClicked'");
    target.tvZhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tong_yi, "field 'layoutTongYi' and method 'onViewClicked'");
    target.layoutTongYi = Utils.castView(view, R.id.layout_tong_yi, "field 'layoutTongYi'", LinearLayout.class);
    layoutTongYiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yin_si, "field 'tvYinSi' and method 'onViewClicked'");
    target.tvYinSi = Utils.castView(view, R.id.tv_yin_si, "field 'tvYinSi'", TextView.class);
    tvYinSiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener. The activity only changes their text or visibility.
    target.sendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'sendCode'", TextView.class);
    target.verificationLayout = Utils.findRequiredViewAsType(source, R.id.verificationLayout, "field 'verificationLayout'", LinearLayout.class);
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwdLayout, "field 'pwdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvVerificationCode, "field 'tvVerificationCode' and method 'onViewClicked'");
    target.tvVerificationCode = Utils.castView(view, R.id.tvVerificationCode, "field 'tvVerificationCode'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_send, "field 'layoutSend' and method 'onViewClicked'");
    target.layoutSend = Utils.castView(view, R.id.layout_send, "field 'layoutSend'", LinearLayout.class);
    layoutSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views found in the constructor.
    target.tvTitleName = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPsw = null;
    target.tvForget = null;
    target.imgTongyi = null;
    target.tvXieyi = null;
    target.tvLogin = null;
    target.tvZhuce = null;
    target.layoutTongYi = null;
    target.tvYinSi = null;
    target.sendCode = null;
    target.verificationLayout = null;
    target.pwdLayout = null;
    target.tvVerificationCode = null;
    target.layoutSend = null;

    // Each anonymous listener holds the final target, so the listeners are cleared from the saved
    // views before those references are dropped.
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    layoutTongYiView.setOnClickListener(null);
    layoutTongYiView = null;
    tvYinSiView.setOnClickListener(null);
    tvYinSiView = null;
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    layoutSendView.setOnClickListener(null);
    layoutSendView = null;
  }
}
