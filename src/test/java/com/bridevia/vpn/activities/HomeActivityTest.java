/*
 * Each test launches the app through its launcher intent, expecting HomeActivity, and drives it
 * with clicks and back presses, reading started intents off the activity's shadow. It covers the
 * drawer layout, the side-menu targets, the exit dialog, the two-back exit with its stored
 * counter, the store web page fallback and the ad views when no ad loads. Work posted to the main
 * looper runs only when the test idles it, which is why idle or settle follows each action.
 */
package com.bridevia.vpn.activities;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridevia.vpn.Launcher;
import com.bridevia.vpn.Other.SharedPref;
import com.bridevia.vpn.R;
import com.bridevia.vpn.fragments.ExitDialog;
import com.bridevia.vpn.fragments.MenuFrag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * openAppRating builds the link from getPackageName, so this must match the application ID.
     */
    private static final String STORE_PAGE = "market://details?id=com.bridevia.vpn";

    private HomeActivity home;

    @Before
    public void launch() throws Exception {
        home = (HomeActivity) Launcher.launch();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each click settles afterwards, so the drawer's movement and posted handlers finish before
     * the next assert.
     */
    private void click(int id) {
        home.findViewById(id).performClick();
        settle();
    }

    /** Lets the drawer slide: it moves only as frames are drawn. */
    private void settle() {
        // A 1×1 bitmap is enough because drawing only has to happen; five rounds of 100 ms give
        // the drawer five frames, 500 ms in all.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 5; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    private String nextStarted() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Started activities give a class name; the store and policy links have no component, so
        // their data URI is returned; null means nothing was started.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private ExitDialog backToExitDialog() {
        home.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The type is checked first, so the cast below is reached only for an ExitDialog.
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        return (ExitDialog) dialog;
    }

    @Test
    public void launcherOpensHomeInTheDrawerWithTheMenuAtTheEnd() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_proxy);
        // The main content must be the drawer's first child and the menu fragment's view a drawer
        // child with END gravity, which is what isDrawerOpen(Gravity.END) in the other tests looks
        // for.
        assertEquals(0, drawer.indexOfChild(home.findViewById(R.id.rootLayout)));
        MenuFrag menu = (MenuFrag) home.getSupportFragmentManager().findFragmentById(R.id.menu_frag);
        assertEquals(drawer, menu.getView().getParent());
        assertEquals(Gravity.END, ((DrawerLayout.LayoutParams) menu.getView().getLayoutParams()).gravity);
    }

    @Test
    public void sideMenuItemsOpenTheirScreensAndPages() {
        click(R.id.lMenu_home);
        assertTrue(home.drawer_proxy.isDrawerOpen(Gravity.END));
        // Back while the drawer is open closes it rather than opening the exit dialog.
        home.onBackPressed();
        settle();
        assertFalse(home.drawer_proxy.isDrawerOpen(Gravity.END));
        // The Home and Close items must only close the drawer and start nothing.
        for (int onlyCloses : new int[]{R.id.lHome_menu, R.id.lClose_menu}) {
            click(R.id.lMenu_home);
            click(onlyCloses);
            assertFalse(home.drawer_proxy.isDrawerOpen(Gravity.END));
            assertNull(nextStarted());
        }
        click(R.id.lProxy_menu);
        assertEquals(ProxiesActivity.class.getName(), nextStarted());
        // Opening proxies from the menu also asks for an ad.
        assertTrue(home.adRequest);
        click(R.id.lGuide_menu);
        assertEquals(GuideActivity.class.getName(), nextStarted());
        click(R.id.lRate_menu);
        assertEquals(STORE_PAGE, nextStarted());
        click(R.id.lPrivacy_menu);
        assertEquals(home.getString(R.string.privacy_policy_url), nextStarted());
        // None of the menu targets finishes Home.
        assertFalse(home.isFinishing());
    }

    @Test
    public void rateInTheExitDialogOpensTheStorePageAndExits() {
        ExitDialog dialog = backToExitDialog();
        dialog.findViewById(R.id.lTxtRateDialog).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(STORE_PAGE, nextStarted());
        // Rate both leaves the app and opens the store page.
        assertTrue(home.isFinishing());
    }

    @Test
    public void leavingHomeTakesTheDialogFirstThenTwoBacksWithinThreeSeconds() throws Exception {
        ExitDialog dialog = backToExitDialog();
        // Cancel closes the dialog and starts nothing; from here on back takes the snackbar path.
        dialog.findViewById(R.id.lTxtCancelDialog).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        home.onBackPressed();
        idle();
        TextView snackbar = home.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(home.getString(R.string.txtTwoStepForExitApp), snackbar.getText().toString());
        // Three seconds pass after the first back, so the next back counts as a new first press
        // and only the one after it finishes Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(2, new SharedPref(home).get_integer_value("counterShowDialog"));

        // With the counter preset to 3, a new launch exits on two backs without a dialog, and the
        // counter is reset to 0.
        new SharedPref(home).set_integer_value("counterShowDialog", 3);
        home = (HomeActivity) Launcher.launch();
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(0, new SharedPref(home).get_integer_value("counterShowDialog"));
    }

    @Test
    public void ratingOpensTheStoreWebPageWhereNoAppTakesMarketLinks() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // matches, which sends openAppRating into its catch; the browser added below takes https
        // only, not market links.
        shadowOf(home.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(home.getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addActivityIfNotPresent(browser);
        packages.addIntentFilterForActivity(browser, web);
        click(R.id.lRate_menu);
        assertEquals("https://play.google.com/store/apps/details?id=com.bridevia.vpn", nextStarted());
    }

    @Test
    public void adsRunThroughTheStandInWhereNoAdLoads() {
        // No ad loads in this test environment, so the banner stays GONE, and the exit dialog's
        // rate banner too.
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        click(R.id.lAd_home);
        // The ad area still records an ad request though nothing shows.
        assertTrue(home.adRequest);
        ExitDialog dialog = backToExitDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.rlRateBanner).getVisibility());
    }
}
