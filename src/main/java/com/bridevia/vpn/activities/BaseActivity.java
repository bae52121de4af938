/*
 * Hosts a drawer with a menu fragment and one interstitial ad shared by the activities that extend
 * it. onCreate inflates the base layout and stores this instance in a static field. It then gives
 * the drawer to the menu fragment and starts loading the interstitial. Subclasses ask for an ad
 * through showSplashAd or showSplashBtnAd and get control back through onShowSplashResult, which
 * is empty here. The static key carries the caller's request code from the show call to that
 * callback.
 */
package com.bridevia.vpn.activities;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bridevia.vpn.Other.SharedPref;
import com.bridevia.vpn.R;
import com.bridevia.vpn.activities.proxies.Proxy;
import com.bridevia.vpn.fragments.MenuFrag;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {
    private MenuFrag menuFrag;
    /**
     * Static and overwritten by each onCreate, so it holds the most recently created subclass
     * instance.
     */
    public static BaseActivity baseActivity;
    public DrawerLayout drawer_proxy;
    private SharedPref sharedPref;
    /**
     * Set when an ad was wanted but had not loaded yet; onAdLoaded then shows the ad as soon as it
     * arrives and clears the flag.
     */
    public boolean adRequest = false;
    /**
     * Static, so all subclass instances share it; showSplashAd stores the caller's code here and
     * onAdClosed passes it on.
     */
    private static int key = 0;

    //ads
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base);
        baseActivity = this;
        initial_views();
    }

    private void initial_views() {
        drawer_proxy = findViewById(R.id.drawer_proxy);
        menuFrag = (MenuFrag) getSupportFragmentManager().findFragmentById(R.id.menu_frag);
        menuFrag.setDrawer(drawer_proxy);

        sharedPref = new SharedPref(this);

        //setup_ads
        if (mInterstitialAd != null) {
            if (!mInterstitialAd.isLoaded()) {
                setupSplash();
            }
        } else {
            setupSplash();
        }
    }

    private void setupSplash() {
        // Final so the listener can reuse it; every request, including each reload after a close,
        // carries the same content rating limit.
        final Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", getString(R.string.content_rating));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_fullscreen_banner));
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
        Log.e("BaseActivtiy", "first reqqq: ");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Returns the stored key first so the subclass can continue after the user
                // dismisses the ad, then requests a new ad for the next call.
                onShowSplashResult(key);
                mInterstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                Log.e("BaseActivtiy", "onAdClosed: ");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (adRequest) {
                    adRequest = false;
                    // Resets key so the close of this late ad reports 0; showSplashAd already
                    // delivered the caller's code when it found no ad loaded.
                    key = 0;
                    mInterstitialAd.show();
                    Log.e("BaseActivtiy", "onAdLoaded: ");
                }
            }
        });
    }

    /**
     * Shows the ad only on every second call, counted in preferences under counterShowSplash.
     * Example: stored 0 gives count 1, so the result is returned at once and 1 is stored. On the
     * next call count is 2: if loaded, the counter goes to 0, the ad shows and onAdClosed returns
     * the key. If not loaded, the counter stays 1, the ad is flagged to show on load and the key
     * is returned now.
     */
    public void showSplashAd(int key) {
        BaseActivity.key = key;
        int count = sharedPref.get_integer_value("counterShowSplash");
        count++;
        if (count >= 2) {
            if (mInterstitialAd.isLoaded()) {
                sharedPref.set_integer_value("counterShowSplash", 0);
                mInterstitialAd.show();
                Log.e("BaseActivtiy", "showSplashAd: showww ");
            } else {
                adRequest = true;
                Log.e("BaseActivtiy", "showSplashAd:not showww ");
                onShowSplashResult(key);
            }
        } else {
            onShowSplashResult(key);
            sharedPref.set_integer_value("counterShowSplash", count);

        }
    }

    /**
     * No counter and no result callback; key 0 means closing this ad reports 0.
     */
    public void showSplashBtnAd() {
        key = 0;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Log.e("BaseActivtiy", "showSplashAd: showww ");
        } else {
            adRequest = true;
            Log.e("BaseActivtiy", "showSplashAd:not showww ");
        }
    }


    /**
     * Empty hook; subclasses override it to act on the key once the ad path is done.
     */
    public void onShowSplashResult(int key) {
    }

    public void onRequestResult(boolean state, ArrayList<Proxy> proxies){}
}
