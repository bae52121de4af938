/*
 * Stand-in for the ads SDK's full-screen ad, which no registry here serves. No ad ever loads (see
 * NoFill): isLoaded() stays false and show() does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final NoFill ads = new NoFill();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        ads.load();
    }

    public void setAdListener(AdListener listener) {
        ads.listen(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
