/*
 * Stand-in for the ads SDK's banner view, which no registry here serves: an empty view for layouts.
 * No ad ever loads: once a load was asked for and a listener is set, the listener hears
 * onAdFailedToLoad on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private boolean loadAsked;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loadAsked = true;
        answer();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        answer();
    }

    private void answer() {
        if (loadAsked && listener != null) {
            loadAsked = false;
            AdRequest.answerNoFill(listener);
        }
    }
}
