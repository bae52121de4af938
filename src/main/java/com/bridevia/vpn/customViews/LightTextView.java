/*
 * Text view that always draws in the light font from the app assets; each of its three
 * constructors calls initial once the superclass has set up.
 */
package com.bridevia.vpn.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class LightTextView extends AppCompatTextView {

    public LightTextView(Context context){
        super(context);
        initial(context);
    }

    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initial(context);
    }

    public LightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initial(context);
    }

    private void initial(Context context){
        // Reads the font file on every construction; if the asset is missing, createFromAsset
        // throws.
        setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/iranSansLight.ttf"));
    }
}
