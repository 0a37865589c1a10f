/*
 * Connects PeiXunActivity to its layout by finding each annotated view by id and storing it in the
 * activity's field. For six of those views, it also routes clicks to onViewClicked. The binding
 * keeps the activity and those six clickable views so that unbind can later clear every field and
 * detach each listener. unbind may be called only once.
 */
package com.misanix.overman.activity.overman.mebtn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class PeiXunActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private PeiXunActivity target;

  /**
   * Each of these view fields holds one clickable view so that its listener can be removed in
   * unbind.
   */
  private View layoutBackView;

  private View layoutBtn01View;

  private View layoutBtn02View;

  private View layoutBtn03View;

  private View layoutBtn04View;

  private View tvYuyueClickView;

  public PeiXunActivity_ViewBinding(PeiXunActivity target) {
    // Searches the window's decor view, so it works only after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public PeiXunActivity_ViewBinding(final PeiXunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the id is absent, naming the field and method in the
    // message; castView then checks that the view has the declared type.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // Debounced, so taps in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_btn_01, "field 'layoutBtn01' and method 'onViewClicked'");
    target.layoutBtn01 = Utils.castView(view, R.id.layout_btn_01, "field 'layoutBtn01'", RelativeLayout.class);
    layoutBtn01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_02, "field 'layoutBtn02' and method 'onViewClicked'");
    target.layoutBtn02 = Utils.castView(view, R.id.layout_btn_02, "field 'layoutBtn02'", RelativeLayout.class);
    layoutBtn02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_03, "field 'layoutBtn03' and method 'onViewClicked'");
    target.layoutBtn03 = Utils.castView(view, R.id.layout_btn_03, "field 'layoutBtn03'", RelativeLayout.class);
    layoutBtn03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_04, "field 'layoutBtn04' and method 'onViewClicked'");
    target.layoutBtn04 = Utils.castView(view, R.id.layout_btn_04, "field 'layoutBtn04'", RelativeLayout.class);
    layoutBtn04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView is only stored; the activity attaches its layout manager and adapter later.
    target.serviceTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_type_RecyclerView, "field 'serviceTypeRecyclerView'", RecyclerView.class);
    // The appointment text is the one non-layout view wired to onViewClicked, so its field is cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_yuyue_click, "field 'tvYuyueClick' and method 'onViewClicked'");
    target.tvYuyueClick = Utils.castView(view, R.id.tv_yuyue_click, "field 'tvYuyueClick'", TextView.class);
    tvYuyueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PeiXunActivity target = this.target;
    // A second unbind fails here rather than running on already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to every bound view.
    target.layoutBack = null;
    target.tvTitleName = null;
    target.layoutBtn01 = null;
    target.layoutBtn02 = null;
    target.layoutBtn03 = null;
    target.layoutBtn04 = null;
    target.serviceTypeRecyclerView = null;
    target.tvYuyueClick = null;

    // Removing the listeners means a late click can no longer call onViewClicked on an activity
    // whose fields are null.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutBtn01View.setOnClickListener(null);
    layoutBtn01View = null;
    layoutBtn02View.setOnClickListener(null);
    layoutBtn02View = null;
    layoutBtn03View.setOnClickListener(null);
    layoutBtn03View = null;
    layoutBtn04View.setOnClickListener(null);
    layoutBtn04View = null;
    tvYuyueClickView.setOnClickListener(null);
    tvYuyueClickView = null;
  }
}
