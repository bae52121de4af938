/*
 * Serves the guide ViewPager: each position inflates one layout from the given array, adds it to
 * the pager's container and wires its R.id.btn_guide_slide button to the listener, so the activity
 * decides what Next and Start do. Pages are removed from the container when the pager destroys
 * them.
 */
package com.bridevia.vpn.activities.proxies;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridevia.vpn.R;

/**
 * One page a slide layout. The button of each slide but the last asks for the next slide; the last
 * one's starts the app.
 */
public class AppGuideAdapter extends PagerAdapter {

    public interface onClickGuideSlide {
        void onClickBtnNext();

        void onClickStart();
    }

    /**
     * Layout resource IDs, one per page, in page order; the last one gets the Start action.
     */
    private int[] layouts;
    private Context context;
    private onClickGuideSlide listener;

    public AppGuideAdapter(int[] layouts, Context context, onClickGuideSlide listener) {
        this.layouts = layouts;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity is enough here.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(layouts[position], container, false);
        // With three layouts, positions 0 and 1 call onClickBtnNext and position 2 calls
        // onClickStart; with one layout its only page is the last.
        final boolean last = position == layouts.length - 1;
        // Every page layout needs a view with this ID, otherwise findViewById returns null and
        // this call throws.
        view.findViewById(R.id.btn_guide_slide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (last) {
                    listener.onClickStart();
                } else {
                    listener.onClickBtnNext();
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
