/*
 * Lists proxies fetched over HTTP, with a banner ad, a dismissible guide card and a link to the
 * full guide. On creation it checks connectivity and either starts an HttpManager request or shows
 * a warning dialog whose retry and cancel buttons call back here. onRequestResult, the hook
 * BaseActivity declares, hides the progress bar and builds the list when results are present.
 * Tapping a proxy stores it and calls showSplashAd with code 93. The link opens only when
 * onShowSplashResult gets that code back, either at once or after the ad closes.
 */
package com.bridevia.vpn.activities;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.bridevia.vpn.activities.proxies.HttpManager;
import com.bridevia.vpn.activities.proxies.ProxiesAdapter;
import com.bridevia.vpn.activities.proxies.Proxy;
import com.bridevia.vpn.fragments.WarningDialog;

import java.util.ArrayList;

public class ProxiesActivity extends BaseActivity implements View.OnClickListener, ProxiesAdapter.onClickProxy, WarningDialog.OnClickWarningDialog {
    @BindView(R.id.lBackProxies)
    LinearLayout lBackProxies;
    @BindView(R.id.lNot_now)
    LinearLayout lNot_now;
    @BindView(R.id.lGuide_use)
    LinearLayout lGuide_use;
    @BindView(R.id.card_guide_proxies)
    CardView card_guide_proxies;
    @BindView(R.id.lToday_proxies_title)
    LinearLayout lToday_proxies_title;
    @BindView(R.id.lAd_proxies)
    LinearLayout lAd_proxies;
    @BindView(R.id.rootLayout_proxies)
    LinearLayout rootLayout;
    @BindView(R.id.proxies_recycler)
    RecyclerView proxies_recycler;
    @BindView(R.id.progress_proxies_activity)
    ProgressBar progress_proxies;
    @BindView(R.id.txt_empty_proxies_list)
    TextView txt_empty_proxies;
    @BindView(R.id.proxies_nested_scroll)
    NestedScrollView proxies_nested_scroll;
    @BindView(R.id.adView)
    AdView mAdView;

    /**
     * Replaced by the list given to onRequestResult; the adapter is built from it then.
     */
    private ArrayList<Proxy> proxies = new ArrayList<>();
    private ProxiesAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SharedPref sharedPref;
    /**
     * Holds the last tapped proxy between the ad request and onShowSplashResult; starts as an
     * empty Proxy.
     */
    private Proxy proxy = new Proxy();
    private WarningDialog warningDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_proxies);
        initial_views();
        setupBannerAd();
    }

    private void initial_views() {
        ButterKnife.bind(this);
        sharedPref = new SharedPref(this);
        get_proxies_list();

        lAd_proxies.setOnClickListener(this);
        lBackProxies.setOnClickListener(this);
        lNot_now.setOnClickListener(this);
        lGuide_use.setOnClickListener(this);
    }

    private void get_proxies_list() {
        // With no connection no request is sent; the dialog's retry runs this check again.
        if (Utils.isNetWorkConected(this)) {
            sendRequest();
        } else {
            show_warning_dialog();
        }
    }

    private void sendRequest() {
        new HttpManager(this, "http://203.0.113.10/api").execute();
    }

    private void show_warning_dialog() {
        warningDialog = new WarningDialog(this, this);
        warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        warningDialog.show();
    }

    private void initial_proxies_list() {
        // A new adapter is built for each non-empty response, so the list shows only the latest
        // results.
        adapter = new ProxiesAdapter(proxies, this, this);
        layoutManager = new LinearLayoutManager(this);
        // Nested scrolling is off so the outer NestedScrollView scrolls the list along with the
        // rest of the page.
        proxies_recycler.setNestedScrollingEnabled(false);
        proxies_recycler.setHasFixedSize(true);
        proxies_recycler.setLayoutManager(layoutManager);
        proxies_recycler.setAdapter(adapter);
    }

    /**
     * Tries two messaging apps by package name in a fixed order and sends a VIEW intent for the
     * link to the first one installed. If neither is installed, it shares the link as plain text
     * through a SEND intent to any app that accepts it.
     */
    private void intentMessageTelegram(String url) {
        if (isAppAvailable(getApplicationContext(), "org.telegram.messenger")) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            myIntent.setPackage("org.telegram.messenger");
            startActivity(myIntent);
        } else if (isAppAvailable(getApplicationContext(), "org.thunderdog.challegram")) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            myIntent.setPackage("org.thunderdog.challegram");
            startActivity(myIntent);
        } else {
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            myIntent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(myIntent);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package of that name is installed, and
     * that case is mapped to false.
     */
    private static boolean isAppAvailable(Context context, String appName) {
        boolean app_installed;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Same banner setup as the home screen: hidden on failure, shown on load, and reloaded on each
     * onResume.
     */
    private void setupBannerAd() {
        mAdView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", getResources().getString(R.string.content_rating));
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

    /**
     * Two delayed steps. At 200 ms the scroll view animates over 200 ms to the proxies title. At
     * 250 ms the guide card is hidden, and 10 ms later the title's y is read again and the scroll
     * is animated to that position.
     */
    private void event_click_not_now() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                float y = lToday_proxies_title.getY();
                ObjectAnimator animator = ObjectAnimator.ofInt(proxies_nested_scroll, "scrollY", (int) y);
                animator.setDuration(200);
                animator.start();
            }
        }, 200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        float y = lToday_proxies_title.getY();
                        ObjectAnimator animator = ObjectAnimator.ofInt(proxies_nested_scroll, "scrollY", (int) y);
                        animator.setDuration(200);
                        animator.start();
                    }
                }, 10);
                card_guide_proxies.setVisibility(View.GONE);
            }
        }, 250);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupBannerAd();
    }


    @Override
    public void onRequestResult(boolean state, ArrayList<Proxy> proxies_list) {
        super.onRequestResult(state, proxies_list);
        progress_proxies.setVisibility(View.GONE);
        // On a failed request only the progress bar is hidden; neither the list nor the empty text
        // is shown.
        if (state) {
            if (proxies_list.size() > 0) {
                txt_empty_proxies.setVisibility(View.GONE);
                proxies = proxies_list;
                initial_proxies_list();
            } else {
                txt_empty_proxies.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lBackProxies:
                onBackPressed();
                break;
            case R.id.lAd_proxies:
                showSplashBtnAd();
                break;
            case R.id.lNot_now:
                event_click_not_now();
                break;
            case R.id.lGuide_use:
                startActivity(new Intent(this, GuideActivity.class));
                break;
        }
    }

    @Override
    public void onClick(Proxy item) {
        proxy = item;
        // 93 is the code onShowSplashResult checks; the link opens once the ad path finishes,
        // either at once or when the ad closes.
        showSplashAd(93);
    }

    @Override
    public void onClickRetry() {
        // Closes the current dialog before retrying; a failed connectivity check opens a fresh
        // one.
        if (warningDialog != null) {
            warningDialog.cancel();
        }
        get_proxies_list();
    }

    @Override
    public void onClickCancel() {
        // Cancel leaves through the same back logic as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The first time this screen is left, with satateFirstBackToHome unset, home is started
        // explicitly and this screen finishes, since the guide finishes itself after starting this
        // screen. Later back presses behave normally.
        if (sharedPref.get_boolean_value("satateFirstBackToHome")) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            sharedPref.set_boolean_value("satateFirstBackToHome", true);
            finish();
        }
    }

    @Override
    public void onShowSplashResult(int key) {
        super.onShowSplashResult(key);
        // Only code 93 opens the link; ads shown through showSplashBtnAd or loaded late report 0
        // and open nothing.
        if (key == 93) {
            intentMessageTelegram(proxy.getLink());
        }
    }
}
