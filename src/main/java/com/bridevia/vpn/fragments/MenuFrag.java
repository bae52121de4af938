/*
 * Side menu fragment shown inside a DrawerLayout. onCreateView inflates the menu layout, and
 * initial binds the views, sizes the item column to 30% of the screen width and routes each item's
 * clicks to onClick. onClick opens the proxies or guide screen, the rating page or the privacy
 * policy. It then closes the drawer for every item, including home and close, which have no case
 * of their own. The owner must pass the drawer through setDrawer before any item is clicked, since
 * closeDrawer uses it.
 */
package com.bridevia.vpn.fragments;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridevia.vpn.Other.Utils;
import com.bridevia.vpn.R;
import com.bridevia.vpn.activities.BaseActivity;
import com.bridevia.vpn.activities.GuideActivity;
import com.bridevia.vpn.activities.ProxiesActivity;

public class MenuFrag extends Fragment implements View.OnClickListener {

    @BindView(R.id.layout_menu_items)
    LinearLayout layout_menu_items;
    @BindView(R.id.lClose_menu)
    LinearLayout lClose_menu;
    @BindView(R.id.lHome_menu)
    LinearLayout lHome_menu;
    @BindView(R.id.lProxy_menu)
    LinearLayout lProxy_menu;
    @BindView(R.id.lGuide_menu)
    LinearLayout lGuide_menu;
    @BindView(R.id.lRate_menu)
    LinearLayout lRate_menu;
    @BindView(R.id.lPrivacy_menu)
    LinearLayout lPrivacy_menu;
    @BindView(R.id.img_bg_home_menu)
    ImageView img_bg_home_menu;
    @BindView(R.id.img_bg_proxy_menu)
    ImageView img_bg_proxy_menu;
    @BindView(R.id.img_bg_guide_menu)
    ImageView img_bg_guide_menu;
    @BindView(R.id.img_bg_rate_home)
    ImageView img_bg_rate_home;
    @BindView(R.id.img_proxy_menu)
    ImageView img_proxy_menu;
    @BindView(R.id.img_home_menu)
    ImageView img_home_menu;
    @BindView(R.id.img_guide_home)
    ImageView img_guide_home;

    private DrawerLayout drawer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes container so the layout params resolve, but with attachToRoot false, since the
        // fragment manager attaches the returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_menu, container, false);
        initial(view);
        return view;
    }

    private void initial(View view) {
        ButterKnife.bind(this, view);

        // Replaces the column's layout params with a fixed pixel width and full height; any
        // RelativeLayout rules from the layout file are dropped along with the old params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(get_width_layout_menu(), ViewGroup.LayoutParams.MATCH_PARENT);
        layout_menu_items.setLayoutParams(params);

        lClose_menu.setOnClickListener(this);
        lHome_menu.setOnClickListener(this);
        lProxy_menu.setOnClickListener(this);
        lGuide_menu.setOnClickListener(this);
        lRate_menu.setOnClickListener(this);
        lPrivacy_menu.setOnClickListener(this);

    }

    private int get_width_layout_menu() {
        // Calls getActivity, so this only works while the fragment is attached, which holds during
        // onCreateView.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Truncates toward zero: a 1080 px wide display gives 324 px, and a 720 px one gives 216
        // px.
        int width_layout_menu = (int) (width * 0.3);

        Log.e("menuFragment", " width: " + width + "\nwidth_layout_menu: " + width_layout_menu);
        return width_layout_menu;
    }

    public void setDrawer(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lProxy_menu:
                startActivity(new Intent(getActivity(), ProxiesActivity.class));
                // Asks the shared base activity to show its ad right after launching the proxies
                // screen.
                BaseActivity.baseActivity.showSplashBtnAd();
                break;
            case R.id.lGuide_menu:
                startActivity(new Intent(getActivity(), GuideActivity.class));
                break;
            case R.id.lRate_menu:
                Utils.openAppRating(getContext());

                break;
            case R.id.lPrivacy_menu:
                Utils.privacyPolicy(getContext());
                break;
        }
        closeDrawer();
    }

    private void closeDrawer() {
        // Checks only the end-side drawer, and skips the close call when that drawer is already
        // shut.
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
        }
    }
}
