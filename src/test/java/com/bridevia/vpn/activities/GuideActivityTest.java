/*
 * Drives GuideActivity opened from Home's guide image. One test taps each slide's button in turn,
 * checking pager and indicator, then that Start opens ProxiesActivity, finishes the guide and
 * stores stateFirstShowGuide; the other checks that back first opens Home and later just finishes.
 */
package com.bridevia.vpn.activities;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bridevia.vpn.Launcher;
import com.bridevia.vpn.Other.SharedPref;
import com.bridevia.vpn.R;
import com.rd.PageIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    /**
     * One text per slide, in slide order; a slide is found by its text because the pager keeps
     * several pages inflated at once.
     */
    private static final int[] TEXTS = {R.string.guide_text1, R.string.guide_text2, R.string.guide_text3};

    private static void tapButtonOfSlide(GuideActivity guide, int slide) {
        ArrayList<View> texts = new ArrayList<>();
        // The search stays under the pager, and the button is taken from the parent of the first
        // match, so each slide's text view must sit directly in the layout that holds its button.
        guide.findViewById(R.id.guide_viewpager).findViewsWithText(texts, guide.getString(TEXTS[slide]), View.FIND_VIEWS_WITH_TEXT);
        ((View) texts.get(0).getParent()).findViewById(R.id.btn_guide_slide).performClick();
        // Idling runs the work the click posted, such as the page change, before the asserts read
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nextWalksTheSlidesAndStartOpensTheProxies() throws Exception {
        GuideActivity guide = Launcher.openFromHome(R.id.img_guide_use_home, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_viewpager);
        PageIndicatorView indicator = guide.findViewById(R.id.indiactor_guide_activtiy);
        assertEquals(3, pager.getAdapter().getCount());
        // Two rounds: slides 0 and 1 ask for the next slide, so pager and indicator move to 1,
        // then to 2.
        for (int slide = 0; slide < 2; slide++) {
            tapButtonOfSlide(guide, slide);
            assertEquals(slide + 1, pager.getCurrentItem());
            assertEquals(slide + 1, indicator.getSelection());
        }
        // Slide 2 is the last, so its button starts instead of moving on.
        tapButtonOfSlide(guide, 2);
        assertEquals(ProxiesActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(new SharedPref(guide).get_boolean_value("stateFirstShowGuide"));
    }

    @Test
    public void backBeforeTheGuideWasFinishedOpensHomeLaterAPlainBack() throws Exception {
        GuideActivity guide = Launcher.openFromHome(R.id.img_guide_use_home, GuideActivity.class);
        guide.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Preferences persist within the test, so this second opening sees what the first run left
        // behind and back now starts nothing.
        guide = Launcher.openFromHome(R.id.img_guide_use_home, GuideActivity.class);
        guide.onBackPressed();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }
}
