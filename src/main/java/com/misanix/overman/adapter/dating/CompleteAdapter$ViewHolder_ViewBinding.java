/*
 * Binds the views of one CompleteAdapter row holder to its row layout and releases them again. The
 * constructor finds each view in the inflated row by resource id and assigns it to the matching
 * holder field. unbind nulls those fields and the stored target so the holder drops its view
 * references. The constructor runs first, and unbind may follow once.
 */
package com.misanix.overman.adapter.dating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class CompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, so a second unbind call can be told apart and
   * rejected.
   */
  private CompleteAdapter.ViewHolder target;

  @UiThread
  public CompleteAdapter$ViewHolder_ViewBinding(CompleteAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup fails, naming the quoted field, if the id is missing from the row or the view's
    // class differs from the requested one. The layout and field types must therefore match.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any further unbind on this object fail the check
    // above.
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
  }
}
