/*
 * Looks up eleven views of one list-row layout by id, casts each to its declared widget type and
 * stores it in the matching field of a WaitRobAdapter.ViewHolder. unbind then clears the same
 * fields. Every lookup runs in the constructor, so the row layout must contain each listed id.
 * unbind may run only once per instance.
 */
package com.misanix.overman.adapter.dating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class WaitRobAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. unbind sets it to null so that a second call can be detected.
   */
  private WaitRobAdapter.ViewHolder target;

  public WaitRobAdapter$ViewHolder_ViewBinding(WaitRobAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call uses Butter Knife's required lookup. It fails with an exception quoting the
    // description string when the id is missing or the view is of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv00 = Utils.findRequiredViewAsType(source, R.id.tv_00, "field 'tv00'", LinearLayout.class);
    target.rl00 = Utils.findRequiredViewAsType(source, R.id.rl_00, "field 'rl00'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.layout00 = Utils.findRequiredViewAsType(source, R.id.layout_00, "field 'layout00'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJuLi = Utils.findRequiredViewAsType(source, R.id.tv_ju_li, "field 'tvJuLi'", TextView.class);
    target.tvRunning = Utils.findRequiredViewAsType(source, R.id.tv_running, "field 'tvRunning'", TextView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.layoutListener = Utils.findRequiredViewAsType(source, R.id.layout_listener, "field 'layoutListener'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitRobAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first is what marks this binding as used for the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. The order matches the
    // constructor, field for field.
    target.tvTitle = null;
    target.tv00 = null;
    target.rl00 = null;
    target.tvTime = null;
    target.layout00 = null;
    target.tvAddress = null;
    target.tvJuLi = null;
    target.tvRunning = null;
    target.tvYuyue = null;
    target.layoutListener = null;
    target.tvType = null;
  }
}
