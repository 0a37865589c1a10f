/*
 * Connects each field of the running-orders ViewHolder to its view in the row by id, and clears
 * those fields again on unbind. It looks up the same ids as the service list binding plus tv_lean,
 * which is checked as the app's LeanTextView, so the row layout must contain that view too. unbind
 * may run only once; it drops the target first, so a later call finds null and throws.
 */
package com.misanix.overman.adapter.dating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misanix.overman.R;
import com.misanix.overman.utils.LeanTextView;

public class RunningAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RunningAdapter.ViewHolder target;

  /**
   * Called from the ViewHolder constructor; a missing id or a view of another type makes the
   * lookup throw, so the holder is never left partly bound.
   */
  public RunningAdapter$ViewHolder_ViewBinding(RunningAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv00 = Utils.findRequiredViewAsType(source, R.id.tv_00, "field 'tv00'", LinearLayout.class);
    target.jieDanTime = Utils.findRequiredViewAsType(source, R.id.jie_dan_time, "field 'jieDanTime'", TextView.class);
    target.rl00 = Utils.findRequiredViewAsType(source, R.id.rl_00, "field 'rl00'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layout00 = Utils.findRequiredViewAsType(source, R.id.layout_00, "field 'layout00'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJuLi = Utils.findRequiredViewAsType(source, R.id.tv_ju_li, "field 'tvJuLi'", TextView.class);
    target.tvRunning = Utils.findRequiredViewAsType(source, R.id.tv_running, "field 'tvRunning'", TextView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layout_listener, "field 'layoutListener'", RelativeLayout.class);
    target.tvLean = Utils.findRequiredViewAsType(source, R.id.tv_lean, "field 'tvLean'", LeanTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the binder has dropped its own reference.
    RunningAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv00 = null;
    target.jieDanTime = null;
    target.rl00 = null;
    target.tvTime = null;
    target.layout00 = null;
    target.tvAddress = null;
    target.tvJuLi = null;
    target.tvRunning = null;
    target.tvYuyue = null;
    target.layoutListener = null;
    target.tvLean = null;
  }
}
