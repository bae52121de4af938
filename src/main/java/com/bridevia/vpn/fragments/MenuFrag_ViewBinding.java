/*
 * Binds every @BindView field of MenuFrag to its view under a given root and clears them in
 * unbind. Only the two-argument constructor exists, matching the fragment's ButterKnife.bind(this,
 * view) call on its inflated layout. Each lookup is required, so a layout missing any of the
 * fourteen ids, or holding a view of another class, makes binding throw.
 */
package com.bridevia.vpn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridevia.vpn.R;

public class MenuFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private MenuFrag target;

  @UiThread
  public MenuFrag_ViewBinding(MenuFrag target, View source) {
    this.target = target;

    // Each call names the field in its failure message, so a missing view can be traced to the
    // field that needed it.
    target.layout_menu_items = Utils.findRequiredViewAsType(source, R.id.layout_menu_items, "field 'layout_menu_items'", LinearLayout.class);
    target.lClose_menu = Utils.findRequiredViewAsType(source, R.id.lClose_menu, "field 'lClose_menu'", LinearLayout.class);
    target.lHome_menu = Utils.findRequiredViewAsType(source, R.id.lHome_menu, "field 'lHome_menu'", LinearLayout.class);
    target.img_bg_home_menu = Utils.findRequiredViewAsType(source, R.id.img_bg_home_menu, "field 'img_bg_home_menu'", ImageView.class);
    target.img_home_menu = Utils.findRequiredViewAsType(source, R.id.img_home_menu, "field 'img_home_menu'", ImageView.class);
    target.lProxy_menu = Utils.findRequiredViewAsType(source, R.id.lProxy_menu, "field 'lProxy_menu'", LinearLayout.class);
    target.img_bg_proxy_menu = Utils.findRequiredViewAsType(source, R.id.img_bg_proxy_menu, "field 'img_bg_proxy_menu'", ImageView.class);
    target.img_proxy_menu = Utils.findRequiredViewAsType(source, R.id.img_proxy_menu, "field 'img_proxy_menu'", ImageView.class);
    target.lGuide_menu = Utils.findRequiredViewAsType(source, R.id.lGuide_menu, "field 'lGuide_menu'", LinearLayout.class);
    target.img_bg_guide_menu = Utils.findRequiredViewAsType(source, R.id.img_bg_guide_menu, "field 'img_bg_guide_menu'", ImageView.class);
    target.img_guide_home = Utils.findRequiredViewAsType(source, R.id.img_guide_home, "field 'img_guide_home'", ImageView.class);
    target.lRate_menu = Utils.findRequiredViewAsType(source, R.id.lRate_menu, "field 'lRate_menu'", LinearLayout.class);
    target.img_bg_rate_home = Utils.findRequiredViewAsType(source, R.id.img_bg_rate_home, "field 'img_bg_rate_home'", ImageView.class);
    target.lPrivacy_menu = Utils.findRequiredViewAsType(source, R.id.lPrivacy_menu, "field 'lPrivacy_menu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFrag target = this.target;
    // Rejects a second call, because this.target is null once the first unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views be collected even while the fragment itself stays
    // alive.
    target.layout_menu_items = null;
    target.lClose_menu = null;
    target.lHome_menu = null;
    target.img_bg_home_menu = null;
    target.img_home_menu = null;
    target.lProxy_menu = null;
    target.img_bg_proxy_menu = null;
    target.img_proxy_menu = null;
    target.lGuide_menu = null;
    target.img_bg_guide_menu = null;
    target.img_guide_home = null;
    target.lRate_menu = null;
    target.img_bg_rate_home = null;
    target.lPrivacy_menu = null;
  }
}
