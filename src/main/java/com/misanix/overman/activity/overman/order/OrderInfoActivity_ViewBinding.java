/*
 * Connects an OrderInfoActivity to its views. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. The back layout and three text views also get a
 * debouncing click listener, and all four call the same onViewClicked(View). Those four views are
 * kept in their own fields so unbind can later detach their listeners. unbind may run only once
 * after construction: it clears every activity field and listener, and a second call throws.
 */
package com.misanix.overman.activity.overman.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind, and is null afterwards; unbind relies
   * on that null to detect a repeated call.
   */
  private OrderInfoActivity target;

  /**
   * Holds the back layout so unbind can remove its click listener. The three fields below do the
   * same for the other clickable views.
   */
  private View view7f0904b7;

  private View view7f0906ef;

  private View view7f09024a;

  private View view7f09047f;

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // absent. A layout missing any bound view therefore fails here, at bind time, instead of later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view7f0904b7 = view;
    // All four listeners pass the clicked view itself, so onViewClicked must tell them apart by
    // the view's id. The debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are found and cast in one step and get no listener.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvXiaDanTime = Utils.findRequiredViewAsType(source, R.id.tv_xia_dan_time, "field 'tvXiaDanTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvJuLi = Utils.findRequiredViewAsType(source, R.id.tv_ju_li, "field 'tvJuLi'", TextView.class);
    target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bian_hao, "field 'tvBianHao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDaXiao = Utils.findRequiredViewAsType(source, R.id.tv_da_xiao, "field 'tvDaXiao'", TextView.class);
    target.tvGeShu = Utils.findRequiredViewAsType(source, R.id.tv_ge_shu, "field 'tvGeShu'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLianXiRen = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren, "field 'tvLianXiRen'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShangMenTime = Utils.findRequiredViewAsType(source, R.id.tv_shang_men_time, "field 'tvShangMenTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_li_ji_rob, "field 'tvLiJiRob' and method 'onViewClicked'");
    target.tvLiJiRob = Utils.castView(view, R.id.tv_li_ji_rob, "field 'tvLiJiRob'", TextView.class);
    view7f0906ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXingHao = Utils.findRequiredViewAsType(source, R.id.tv_xing_hao, "field 'tvXingHao'", TextView.class);
    target.tvJuLiMap = Utils.findRequiredViewAsType(source, R.id.tv_ju_li_map, "field 'tvJuLiMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bo_da, "field 'tvBoDa' and method 'onViewClicked'");
    target.tvBoDa = Utils.castView(view, R.id.tv_bo_da, "field 'tvBoDa'", TextView.class);
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLxr = Utils.findRequiredViewAsType(source, R.id.layout_lxr, "field 'layoutLxr'", LinearLayout.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dao_hang, "field 'tvDaoHang' and method 'onViewClicked'");
    target.tvDaoHang = Utils.castView(view, R.id.tv_dao_hang, "field 'tvDaoHang'", TextView.class);
    view7f09047f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGePrice = Utils.findRequiredViewAsType(source, R.id.tv_ge_price, "field 'tvGePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second unbind fails fast with this exception instead of running against fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree, so the views are no
    // longer held once the bindings are released.
    target.layoutBack = null;
    target.tvTitleName = null;
    target.tvXiaDanTime = null;
    target.tvOrderType = null;
    target.tvJuLi = null;
    target.tvBianHao = null;
    target.tvName = null;
    target.tvDaXiao = null;
    target.tvGeShu = null;
    target.tvAddress = null;
    target.tvLianXiRen = null;
    target.tvPhone = null;
    target.tvShangMenTime = null;
    target.tvLiJiRob = null;
    target.tvXingHao = null;
    target.tvJuLiMap = null;
    target.tvBoDa = null;
    target.layoutLxr = null;
    target.layoutPhone = null;
    target.tvDaoHang = null;
    target.tvGePrice = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target.
    view7f0904b7.setOnClickListener(null);
    view7f0904b7 = null;
    view7f0906ef.setOnClickListener(null);
    view7f0906ef = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09047f.setOnClickListener(null);
    view7f09047f = null;
  }
}
