/*
 * Binds MainUserActivity's navigation bar from a root view, failing with the field description if
 * it is missing or not an EasyNavigationBar. unbind clears the field, and calling it twice throws
 * IllegalStateException.
 */
package com.misanix.overman.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.next.easynavigation.view.EasyNavigationBar;
import com.misanix.overman.R;

public class MainUserActivity_ViewBinding implements Unbinder {
  private MainUserActivity target;

  public MainUserActivity_ViewBinding(MainUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainUserActivity_ViewBinding(MainUserActivity target, View source) {
    this.target = target;

    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", EasyNavigationBar.class);
  }

  @Override
  public void unbind() {
    MainUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
  }
}
