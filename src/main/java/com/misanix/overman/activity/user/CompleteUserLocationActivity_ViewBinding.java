/*
 * Wires CompleteUserLocationActivity's views and click handlers from a root view, and undoes this
 * on unbind. Each required lookup fails with the given description if the view is missing or has
 * the wrong type. The back button, location field and submit view all send clicks to onViewClicked
 * through DebouncingOnClickListener. The three view fields keep the clicked views so unbind can
 * clear their listeners.
 */
package com.misanix.overman.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misanix.overman.R;

public class CompleteUserLocationActivity_ViewBinding implements Unbinder {
  private CompleteUserLocationActivity target;

  private View view7f080118;

  private View view7f0800af;

  private View view7f080209;

  public CompleteUserLocationActivity_ViewBinding(CompleteUserLocationActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteUserLocationActivity_ViewBinding(final CompleteUserLocationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etLocation, "field 'etLocation' and method 'onViewClicked'");
    target.etLocation = Utils.castView(view, R.id.etLocation, "field 'etLocation'", EditText.class);
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // Submit is looked up only for its click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteUserLocationActivity target = this.target;
    // unbind may run once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.tvTitleName = null;
    target.etLocation = null;
    target.etName = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
  }
}
