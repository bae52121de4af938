/*
 * Main screen, placed inside the drawer inherited from BaseActivity, with a banner ad and buttons
 * for the proxy list, the guide, an interstitial and the menu drawer. Back is handled in three
 * layers: close an open drawer, else show an exit dialog when counterShowDialog is 0, else require
 * a second press within three seconds. onResume reloads the banner and clears counterShowSplash.
 */
package com.bridevia.vpn.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bridevia.vpn.Other.SharedPref;
import com.bridevia.vpn.Other.Utils;
import com.bridevia.vpn.R;
import com.bridevia.vpn.fragments.ExitDialog;

public class HomeActivity extends BaseActivity implements View.OnClickListener, ExitDialog.onExitApp {

    @BindView(R.id.img_guide_use_home)
    ImageView img_guide_use_home;
    @BindView(R.id.txtGuide_use_home)
    TextView txtGuide_use_home;
    @BindView(R.id.img_proxy_home)
    ImageView img_proxy_home;
    @BindView(R.id.lAd_home)
    LinearLayout lAd_home;
    @BindView(R.id.lMenu_home)
    LinearLayout lMenu_home;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.adView)
    AdView mAdView;
    private SharedPref sharedPref;
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DrawerLayout treats its first child as the main content, so the home layout goes in at
        // index 0, ahead of the menu fragment.
        View content_view = LayoutInflater.from(this).inflate(R.layout.layout_home, null, false);
        drawer_proxy.addView(content_view, 0);
        // Runs after the content is added to the drawer, so ButterKnife can find the views of
        // layout_home.
        initial_views();
        setupBannerAd();
    }

    private void initial_views() {
        ButterKnife.bind(this);
        sharedPref = new SharedPref(this);

        lMenu_home.setOnClickListener(this);
        lAd_home.setOnClickListener(this);
        img_proxy_home.setOnClickListener(this);
        txtGuide_use_home.setOnClickListener(this);
        img_guide_use_home.setOnClickListener(this);
    }


    private void setupBannerAd() {
        mAdView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", getResources().getString(R.string.content_rating));
        // The extras cap the banner's content rating at the value of the content_rating resource.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("MainActivity", "mAdView onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Collapses the banner slot when no ad arrives; onAdLoaded makes it visible again
                // on a later successful load.
                mAdView.setVisibility(View.GONE);
                Log.e("MainActivity", "mAdView onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("MainActivity", "mAdView onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("MainActivity", "mAdView onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
                Log.e("MainActivity", "mAdView onAdLoaded");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e("MainActivity", "mAdView onAdClicked");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e("MainActivity", "mAdView onAdImpression");
            }
        });
    }

    private void showRateDialog() {
        ExitDialog alertDialog = new ExitDialog(this, this);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Cycles the counter from 0 to 3 and back. Example: at 0 the dialog shows and 1 is stored;
     * double-press exits at 1 and 2 store 2 and 3; the exit at 3 computes 4 and stores 0, so the
     * next back shows the dialog again.
     */
    public void setupCounterToShowDialog() {
        int counter = sharedPref.get_integer_value("counterShowDialog");
        counter++;
        if (counter >= 4) {
            sharedPref.set_integer_value("counterShowDialog", 0);
        } else {
            sharedPref.set_integer_value("counterShowDialog", counter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lAd_home:
                showSplashBtnAd();
                break;
            case R.id.lMenu_home:
                // Opens the drawer from the end edge only when it is closed; this button never
                // closes it, back does.
                if (!drawer_proxy.isDrawerOpen(Gravity.END)) {
                    drawer_proxy.openDrawer(Gravity.END);
                }
                break;
            case R.id.img_proxy_home:
                startActivity(new Intent(this, ProxiesActivity.class));
                // Shows the interstitial at once if loaded, otherwise flags it to show when
                // loading finishes.
                showSplashBtnAd();
                break;
            case R.id.txtGuide_use_home:
            case R.id.img_guide_use_home:
                startActivity(new Intent(this, GuideActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupBannerAd();
        // With the counter at 0, the second showSplashAd call after this is the first one that can
        // show an ad.
        sharedPref.set_integer_value("counterShowSplash", 0);
    }


    @Override
    public void onBackPressed() {
        if (drawer_proxy.isDrawerOpen(Gravity.END)) {
            drawer_proxy.closeDrawer(Gravity.END);
        } else {
            // Counter 0 means the exit dialog is due; advancing it sends the next back presses to
            // the double-press path.
            if (sharedPref.get_integer_value("counterShowDialog") == 0) {
                setupCounterToShowDialog();
                showRateDialog();
            } else {

                if (doubleBackToExitPressedOnce) {
                    setupCounterToShowDialog();
                    super.onBackPressed();
                    return;
                }

                // The first press arms the flag and shows a hint; a second press within 3000 ms
                // exits, otherwise the posted runnable disarms the flag.
                this.doubleBackToExitPressedOnce = true;
                Utils.showSnackBar(this, getResources().getString(R.string.txtTwoStepForExitApp), rootLayout);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 3000);
            }
        }
    }

    @Override
    public void exitFromApp() {
        // Called from the exit dialog; the superclass back skips this class's drawer, dialog and
        // double-press checks.
        super.onBackPressed();
    }
}
