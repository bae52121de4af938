/*
 * Shows three onboarding slides in a pager with a page indicator. The adapter calls back into
 * onClickBtnNext and onClickStart. Both start and back set stateFirstShowGuide in preferences, so
 * back leads to the home screen only while that flag is unset.
 */
package com.bridevia.vpn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rd.PageIndicatorView;
import com.bridevia.vpn.Other.SharedPref;
import com.bridevia.vpn.R;
import com.bridevia.vpn.activities.proxies.AppGuideAdapter;

public class GuideActivity extends BaseActivity implements AppGuideAdapter.onClickGuideSlide {

    @BindView(R.id.indiactor_guide_activtiy)
    PageIndicatorView indicatorView;
    @BindView(R.id.guide_viewpager)
    ViewPager viewPager;

    private AppGuideAdapter adapter;
    private int[] layouts = {R.layout.layout_slider_guide1, R.layout.layout_slider_guide2, R.layout.layout_slider_guide3};
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_guide);
        initial_views();
    }

    private void initial_views() {
        ButterKnife.bind(this);
        sharedPref = new SharedPref(this);
        adapter = new AppGuideAdapter(layouts, this, this);
        viewPager.setAdapter(adapter);
        indicatorView.setViewPager(viewPager);
    }

    @Override
    public void onClickBtnNext() {
        // Moves one slide on; the three layouts give positions 0 to 2.
        int nextPos = viewPager.getCurrentItem() + 1;
        viewPager.setCurrentItem(nextPos);
    }

    @Override
    public void onClickStart() {
        sharedPref.set_boolean_value("stateFirstShowGuide", true);
        startActivity(new Intent(GuideActivity.this, ProxiesActivity.class));
        // Called after the proxies screen is started and before finish, so the guide leaves the
        // back stack whether or not an ad shows.
        showSplashBtnAd();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Once the flag is set, back behaves normally; the first time, it sets the flag and opens
        // the home screen instead.
        if (sharedPref.get_boolean_value("stateFirstShowGuide")) {
            super.onBackPressed();
        } else {
            sharedPref.set_boolean_value("stateFirstShowGuide", true);
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }
}
