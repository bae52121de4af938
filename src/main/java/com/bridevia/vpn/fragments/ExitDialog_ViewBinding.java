/*
 * Binds each @BindView field of an ExitDialog to its view by id and clears them again. The
 * one-argument constructor searches the dialog window's decor view, so it only works after
 * setContentView has run. The two-argument form searches any root it is given. unbind nulls every
 * field and may run only once.
 */
package com.bridevia.vpn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.bridevia.vpn.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // stated class, naming the field in its message.
    target.rlRateBanner = Utils.findRequiredViewAsType(source, R.id.rlRateBanner, "field 'rlRateBanner'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adViewMediumRectangle, "field 'adView'", AdView.class);
    target.exitDialogBannerProgress = Utils.findRequiredViewAsType(source, R.id.exitDialogBannerProgress, "field 'exitDialogBannerProgress'", ProgressBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleRateExitDialog, "field 'txtTitle'", TextView.class);
    target.lTxtCancel = Utils.findRequiredViewAsType(source, R.id.lTxtCancelDialog, "field 'lTxtCancel'", LinearLayout.class);
    target.lTxtRateUs = Utils.findRequiredViewAsType(source, R.id.lTxtRateDialog, "field 'lTxtRateUs'", LinearLayout.class);
    target.mTxtDescExitDialog = Utils.findRequiredViewAsType(source, R.id.txtDescExitDialog, "field 'mTxtDescExitDialog'", TextView.class);
    target.mTxtRateUs = Utils.findRequiredViewAsType(source, R.id.txtRateUs, "field 'mTxtRateUs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitDialog target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first leaves this binding spent even before the fields are cleared.
    this.target = null;

    target.rlRateBanner = null;
    target.adView = null;
    target.exitDialogBannerProgress = null;
    target.txtTitle = null;
    target.lTxtCancel = null;
    target.lTxtRateUs = null;
    target.mTxtDescExitDialog = null;
    target.mTxtRateUs = null;
  }
}
