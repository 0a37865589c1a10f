/*
 * Connects MeOrderInfoActivity's view fields to views found in a layout tree, and routes five
 * clickable views to its onViewClicked method. The constructor looks up each view by resource id,
 * casts it to the field's declared type and assigns it. Later, unbind nulls those fields and
 * removes the click listeners. The five listener views are also kept in this object's own fields,
 * because unbind still needs them after the target's fields are cleared. Construction must come
 * before unbind, and unbind may run only once.
 */
package com.misanix.overman.activity.overman.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class MeOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MeOrderInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the same holds for the four
   * similar fields below.
   */
  private View layoutBackClickView;

  private View tvLiJiRobClickView;

  private View tvQuXiaoClickView;

  private View tvBoDaClickView;

  private View tvDaoHangClickView;

  public MeOrderInfoActivity_ViewBinding(MeOrderInfoActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public MeOrderInfoActivity_ViewBinding(final MeOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the quoted description names
    // the field and method in that error. The plain View is kept so it can be both cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackClickView = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs. Every clickable
    // view here passes itself to the same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step. A wrong view type in the
    // layout throws here rather than leaving a bad reference in the field.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvJuLi = Utils.findRequiredViewAsType(source, R.id.tv_ju_li, "field 'tvJuLi'", TextView.class);
    target.tvBianHao = Utils.findRequiredViewAsType(source, R.id.tv_bian_hao, "field 'tvBianHao'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXingHao = Utils.findRequiredViewAsType(source, R.id.tv_xing_hao, "field 'tvXingHao'", TextView.class);
    target.tvDaXiao = Utils.findRequiredViewAsType(source, R.id.tv_da_xiao, "field 'tvDaXiao'", TextView.class);
    target.tvGeShu = Utils.findRequiredViewAsType(source, R.id.tv_ge_shu, "field 'tvGeShu'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLianXiRen = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_ren, "field 'tvLianXiRen'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShangMenTime = Utils.findRequiredViewAsType(source, R.id.tv_shang_men_time, "field 'tvShangMenTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    // Same pattern as layoutBack: lookup, cast, saved reference and listener for each clickable
    // view.
    view = Utils.findRequiredView(source, R.id.tv_li_ji_rob, "field 'tvLiJiRob' and method 'onViewClicked'");
    target.tvLiJiRob = Utils.castView(view, R.id.tv_li_ji_rob, "field 'tvLiJiRob'", TextView.class);
    tvLiJiRobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qu_xiao, "field 'tvQuXiao' and method 'onViewClicked'");
    target.tvQuXiao = Utils.castView(view, R.id.tv_qu_xiao, "field 'tvQuXiao'", TextView.class);
    tvQuXiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCompleteTime = Utils.findRequiredViewAsType(source, R.id.layout_complete_time, "field 'layoutCompleteTime'", LinearLayout.class);
    target.tvJuLiMap = Utils.findRequiredViewAsType(source, R.id.tv_ju_li_map, "field 'tvJuLiMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bo_da, "field 'tvBoDa' and method 'onViewClicked'");
    target.tvBoDa = Utils.castView(view, R.id.tv_bo_da, "field 'tvBoDa'", TextView.class);
    tvBoDaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dao_hang, "field 'tvDaoHang' and method 'onViewClicked'");
    target.tvDaoHang = Utils.castView(view, R.id.tv_dao_hang, "field 'tvDaoHang'", TextView.class);
    tvDaoHangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeOrderInfoActivity target = this.target;
    // A second call finds target already null and throws, since the first call released the fields
    // and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to this view tree.
    target.layoutBack = null;
    target.tvTitleName = null;
    target.tvOrderType = null;
    target.tvJuLi = null;
    target.tvBianHao = null;
    target.tvName = null;
    target.tvXingHao = null;
    target.tvDaXiao = null;
    target.tvGeShu = null;
    target.tvAddress = null;
    target.tvLianXiRen = null;
    target.tvPhone = null;
    target.tvShangMenTime = null;
    target.tvOrderPrice = null;
    target.tvCompleteTime = null;
    target.tvLiJiRob = null;
    target.tvQuXiao = null;
    target.layoutCompleteTime = null;
    target.tvJuLiMap = null;
    target.tvBoDa = null;
    target.tvDaoHang = null;

    // Listeners are removed from the saved views because each anonymous listener holds the
    // activity through target. Otherwise the views would keep it reachable.
    layoutBackClickView.setOnClickListener(null);
    layoutBackClickView = null;
    tvLiJiRobClickView.setOnClickListener(null);
    tvLiJiRobClickView = null;
    tvQuXiaoClickView.setOnClickListener(null);
    tvQuXiaoClickView = null;
    tvBoDaClickView.setOnClickListener(null);
    tvBoDaClickView = null;
    tvDaoHangClickView.setOnClickListener(null);
    tvDaoHangClickView = null;
  }
}
