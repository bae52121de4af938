/*
 * Stand-in for the ads SDK's banner view, which no registry here serves: an empty view for layouts,
 * in which no ad ever loads (see NoFill).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final NoFill ads = new NoFill();

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        ads.load();
    }

    public void setAdListener(AdListener listener) {
        ads.listen(listener);
    }
}
