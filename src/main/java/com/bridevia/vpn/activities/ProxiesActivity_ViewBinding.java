/*
 * Wires ProxiesActivity's twelve view fields to views found by ID: the back, not-now and guide
 * controls, the guide card, the title and ad layouts, the root, the proxy RecyclerView with its
 * progress bar, empty-list text and scroll container, and the banner AdView. unbind drops the
 * activity and nulls every field; a second call throws.
 */
package com.bridevia.vpn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.bridevia.vpn.R;

public class ProxiesActivity_ViewBinding implements Unbinder {
  private ProxiesActivity target;

  @UiThread
  public ProxiesActivity_ViewBinding(ProxiesActivity target) {
    // With no source view given, the search starts at the window's decor view, which needs the
    // content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxiesActivity_ViewBinding(ProxiesActivity target, View source) {
    this.target = target;

    target.lBackProxies = Utils.findRequiredViewAsType(source, R.id.lBackProxies, "field 'lBackProxies'", LinearLayout.class);
    target.lNot_now = Utils.findRequiredViewAsType(source, R.id.lNot_now, "field 'lNot_now'", LinearLayout.class);
    target.lGuide_use = Utils.findRequiredViewAsType(source, R.id.lGuide_use, "field 'lGuide_use'", LinearLayout.class);
    target.card_guide_proxies = Utils.findRequiredViewAsType(source, R.id.card_guide_proxies, "field 'card_guide_proxies'", CardView.class);
    target.lToday_proxies_title = Utils.findRequiredViewAsType(source, R.id.lToday_proxies_title, "field 'lToday_proxies_title'", LinearLayout.class);
    target.lAd_proxies = Utils.findRequiredViewAsType(source, R.id.lAd_proxies, "field 'lAd_proxies'", LinearLayout.class);
    // Field and ID names differ here: rootLayout comes from R.id.rootLayout_proxies, and
    // progress_proxies and txt_empty_proxies below also use longer IDs, so a renamed layout ID
    // must be changed here as well.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout_proxies, "field 'rootLayout'", LinearLayout.class);
    target.proxies_recycler = Utils.findRequiredViewAsType(source, R.id.proxies_recycler, "field 'proxies_recycler'", RecyclerView.class);
    target.progress_proxies = Utils.findRequiredViewAsType(source, R.id.progress_proxies_activity, "field 'progress_proxies'", ProgressBar.class);
    target.txt_empty_proxies = Utils.findRequiredViewAsType(source, R.id.txt_empty_proxies_list, "field 'txt_empty_proxies'", TextView.class);
    target.proxies_nested_scroll = Utils.findRequiredViewAsType(source, R.id.proxies_nested_scroll, "field 'proxies_nested_scroll'", NestedScrollView.class);
    // R.id.adView is the same ID HomeActivity's binding uses; that works because each binding
    // searches only its own activity's window.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxiesActivity target = this.target;
    // this.target is null after the first unbind, so this check makes a repeated call fail instead
    // of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lBackProxies = null;
    target.lNot_now = null;
    target.lGuide_use = null;
    target.card_guide_proxies = null;
    target.lToday_proxies_title = null;
    target.lAd_proxies = null;
    target.rootLayout = null;
    target.proxies_recycler = null;
    target.progress_proxies = null;
    target.txt_empty_proxies = null;
    target.proxies_nested_scroll = null;
    target.mAdView = null;
  }
}
