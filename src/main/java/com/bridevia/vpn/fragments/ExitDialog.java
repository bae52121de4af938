/*
 * Modal dialog with a cancel action, a rate action and a medium-rectangle banner ad. onCreate
 * strips the title bar, inflates the layout, binds the views and makes the dialog non-cancelable.
 * Only after that does it wire the clicks and start the ad request, since both steps use the bound
 * fields. The ad listener swaps the progress bar for the banner container when the ad loads and
 * hides the container when it fails. Choosing rate closes the dialog, opens the rating page
 * through Utils and then asks the owner, through onExitApp, to exit.
 */
package com.bridevia.vpn.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bridevia.vpn.Other.Utils;
import com.bridevia.vpn.R;

public class ExitDialog extends Dialog implements View.OnClickListener {

    private static String TAG = ExitDialog.class.getSimpleName();

    /**
     * Callback the owner supplies; only the rate action triggers it.
     */
    public interface onExitApp {
        void exitFromApp();
    }

    @BindView(R.id.rlRateBanner)
    RelativeLayout rlRateBanner;
    @BindView(R.id.adViewMediumRectangle)
    AdView adView;
    @BindView(R.id.exitDialogBannerProgress)
    ProgressBar exitDialogBannerProgress;
    @BindView(R.id.txtTitleRateExitDialog)
    TextView txtTitle;
    @BindView(R.id.lTxtCancelDialog)
    LinearLayout lTxtCancel;
    @BindView(R.id.lTxtRateDialog)
    LinearLayout lTxtRateUs;
    @BindView(R.id.txtDescExitDialog)
    TextView mTxtDescExitDialog;
    @BindView(R.id.txtRateUs)
    TextView mTxtRateUs;

    /**
     * May be null; onClick checks before calling it.
     */
    private onExitApp listener;

    public ExitDialog(@NonNull Context context, onExitApp listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog_layout);

        ButterKnife.bind(this);
        // With cancel disabled, back presses and outside touches don't dismiss the dialog, so the
        // two buttons are the only way out.
        setCancelable(false);

        eventClicks();
        setupBannerAd();
    }

    private void eventClicks() {
        lTxtCancel.setOnClickListener(ExitDialog.this);
        lTxtRateUs.setOnClickListener(ExitDialog.this);

    }

    private void setupBannerAd() {
        Bundle extras = new Bundle();
        // Caps the ad content rating with the value of the content_rating string resource, passed
        // to the AdMob adapter as a network extra.
        extras.putString("max_ad_content_rating", getContext().getResources().getString(R.string.content_rating));
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);

        // set the ad listener on the adView
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(TAG, "mAdView onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // On failure only the container is hidden; the progress bar is not touched here.
                rlRateBanner.setVisibility(View.GONE);
                Log.e(TAG, "mAdView onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e(TAG, "mAdView onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(TAG, "mAdView onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // On success the spinner is hidden and the container holding the ad is shown.
                exitDialogBannerProgress.setVisibility(View.GONE);
                rlRateBanner.setVisibility(View.VISIBLE);
                Log.e(TAG, "mAdView onAdLoaded");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e(TAG, "mAdView onAdClicked");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e(TAG, "mAdView onAdImpression");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lTxtCancelDialog:
                // Cancel only closes the dialog; the listener is not told.
                cancel();
                break;
            case R.id.lTxtRateDialog:
                // Dismisses first, so the dialog is gone before the rating page opens and the
                // owner is asked to exit.
                cancel();
                Utils.openAppRating(getContext());
                if (listener != null)
                    listener.exitFromApp();
                break;
        }
    }

}
