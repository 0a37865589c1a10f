/*
 * Wires ErrorActivity's resetApp button. The constructor finds the view, stores it in the target's
 * field and attaches a click listener that forwards to onViewClicked; unbind undoes both steps.
 */
package com.misanix.overman;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  private View view7f08018e;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.resetApp, "field 'resetApp' and method 'onViewClicked'");
    target.resetApp = Utils.castView(view, R.id.resetApp, "field 'resetApp'", Button.class);
    view7f08018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorActivity target = this.target;
    // unbind may run only once; a second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetApp = null;

    view7f08018e.setOnClickListener(null);
    view7f08018e = null;
  }
}
