/*
 * Connects views found under a root view to fields of a HomeFragment and sends clicks on four of
 * them to the fragment's onViewClicked. The constructor does all lookups and listener setup at
 * once, and unbind later undoes both. This object keeps the fragment and the four clickable views
 * between the two calls. unbind may run only once; a second call throws.
 */
package com.misanix.overman.fragment.overman;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misanix.overman.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mean the bindings are already
   * cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind can still detach their
   * listeners after it has nulled the fragment's fields.
   */
  private View viewTingDan;

  private View viewZanTing;

  private View viewWaitOrder;

  private View viewBecomeMaster;

  /**
   * The source is the root view to search. Every id below must exist under it with the stated
   * type, or construction throws before finishing.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description text appears only in the error raised when this id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.ting_dan, "field 'tingDan' and method 'onViewClicked'");
    target.tingDan = Utils.castView(view, R.id.ting_dan, "field 'tingDan'", RelativeLayout.class);
    viewTingDan = view;
    // Each listener passes the clicked view itself, so onViewClicked must tell the four views
    // apart by their ids. The debouncing base class ignores repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan_ting, "field 'zanTing' and method 'onViewClicked'");
    target.zanTing = Utils.castView(view, R.id.zan_ting, "field 'zanTing'", RelativeLayout.class);
    viewZanTing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets no listener, so looking it up and casting it happen in a single step.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.recyViewService = Utils.findRequiredViewAsType(source, R.id.recyView_service, "field 'recyViewService'", RecyclerView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wait_order, "field 'tvWaitOrder' and method 'onViewClicked'");
    target.tvWaitOrder = Utils.castView(view, R.id.tv_wait_order, "field 'tvWaitOrder'", TextView.class);
    viewWaitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalMaster = Utils.findRequiredViewAsType(source, R.id.tvTotalMaster, "field 'tvTotalMaster'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tvTotalOrder, "field 'tvTotalOrder'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBecomeMaster, "field 'tvBecomeMaster' and method 'onViewClicked'");
    target.tvBecomeMaster = Utils.castView(view, R.id.tvBecomeMaster, "field 'tvBecomeMaster'", TextView.class);
    viewBecomeMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Reading the field into a local and nulling it at once makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tingDan = null;
    target.zanTing = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.recyViewService = null;
    target.tvSwitch = null;
    target.tvWaitOrder = null;
    target.tvTotalMaster = null;
    target.tvTotalOrder = null;
    target.tvTotalAmount = null;
    target.tvBecomeMaster = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous class's hold on the fragment, so a view that
    // outlives it does not keep it reachable.
    viewTingDan.setOnClickListener(null);
    viewTingDan = null;
    viewZanTing.setOnClickListener(null);
    viewZanTing = null;
    viewWaitOrder.setOnClickListener(null);
    viewWaitOrder = null;
    viewBecomeMaster.setOnClickListener(null);
    viewBecomeMaster = null;
  }
}
