/*
 * Fills HomeActivity's seven view fields (guide image and text, proxy image, ad and menu layouts,
 * root layout, banner AdView) from the views with matching IDs, and nulls them again in unbind,
 * which works once per binding.
 */
package com.bridevia.vpn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.bridevia.vpn.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The whole window's decor view is the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class;
    // the quoted field name only labels that error.
    target.img_guide_use_home = Utils.findRequiredViewAsType(source, R.id.img_guide_use_home, "field 'img_guide_use_home'", ImageView.class);
    target.txtGuide_use_home = Utils.findRequiredViewAsType(source, R.id.txtGuide_use_home, "field 'txtGuide_use_home'", TextView.class);
    target.img_proxy_home = Utils.findRequiredViewAsType(source, R.id.img_proxy_home, "field 'img_proxy_home'", ImageView.class);
    target.lAd_home = Utils.findRequiredViewAsType(source, R.id.lAd_home, "field 'lAd_home'", LinearLayout.class);
    target.lMenu_home = Utils.findRequiredViewAsType(source, R.id.lMenu_home, "field 'lMenu_home'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the IllegalStateException
    // above.
    this.target = null;

    target.img_guide_use_home = null;
    target.txtGuide_use_home = null;
    target.img_proxy_home = null;
    target.lAd_home = null;
    target.lMenu_home = null;
    target.rootLayout = null;
    target.mAdView = null;
  }
}
