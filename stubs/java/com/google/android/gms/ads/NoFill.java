/*
 * Part of the ads SDK stand-in (no registry here serves the SDK): what an ad does with its loads.
 * No ad ever loads: once a load was asked for and a listener is set, the listener hears
 * onAdFailedToLoad with "no fill" on the main thread.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class NoFill {
    private AdListener listener;
    private boolean loadAsked;

    void load() {
        loadAsked = true;
        answer();
    }

    void listen(AdListener listener) {
        this.listener = listener;
        answer();
    }

    private void answer() {
        if (loadAsked && listener != null) {
            loadAsked = false;
            final AdListener answered = listener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    answered.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            });
        }
    }
}
