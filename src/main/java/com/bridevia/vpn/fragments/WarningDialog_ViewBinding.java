/*
 * Binds and clears the two button fields of WarningDialog. The one-argument constructor searches
 * the dialog's decor view, so setContentView must already have run; unbind nulls both fields and
 * throws if called twice.
 */
package com.bridevia.vpn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.vpn.R;

public class WarningDialog_ViewBinding implements Unbinder {
  private WarningDialog target;

  @UiThread
  public WarningDialog_ViewBinding(WarningDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningDialog_ViewBinding(WarningDialog target, View source) {
    this.target = target;

    // Throws when either id is missing or its view is not a TextView.
    target.txtRetry_again = Utils.findRequiredViewAsType(source, R.id.txtRetry_again_warning_dialog, "field 'txtRetry_again'", TextView.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel_warning_dialog, "field 'txtCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRetry_again = null;
    target.txtCancel = null;
  }
}
