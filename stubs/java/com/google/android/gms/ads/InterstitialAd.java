/*
 * Stand-in for the ads SDK's full-screen ad, which no registry here serves. No ad ever loads:
 * isLoaded() stays false, show() does nothing, and once a load was asked for and a listener is set,
 * the listener hears onAdFailedToLoad on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loadAsked;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loadAsked = true;
        if (listener != null) {
            setAdListener(listener);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        if (loadAsked) {
            loadAsked = false;
            AdRequest.answerNoFill(listener);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
