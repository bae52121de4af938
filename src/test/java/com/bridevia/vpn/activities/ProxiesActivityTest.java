/*
 * Starts a local HTTP server from ProxyServer that serves a proxies file in a temporary folder,
 * and points the JVM's http.proxyHost and http.proxyPort at it so the activity's request reaches
 * it whatever address it asks for. Each test writes the file, opens ProxiesActivity from Home's
 * proxy image and waits for the progress bar to go before checking the list, the links handed to
 * Telegram, Challegram or a share, the ads, the controls and the offline warning. After each test
 * the server stops and both properties are cleared.
 */
package com.bridevia.vpn.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridevia.vpn.Launcher;
import com.bridevia.vpn.Other.SharedPref;
import com.bridevia.vpn.R;
import com.bridevia.vpn.fragments.WarningDialog;
import com.google.android.gms.ads.AdListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import proxyserver.ProxyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The proxies screen against the stand-in server, reached as the app's address through the JVM's
 * proxy settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ProxiesActivityTest {
    /**
     * The link Proxy.getLink builds for the first entry used below: one.example, port 443, secret
     * dd01.
     */
    private static final String LINK = "https://t.me/proxy?server=one.example&port=443&secret=dd01";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Path proxiesFile;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        proxiesFile = folder.getRoot().toPath().resolve("proxies.txt");
        // Port 0 lets the system choose a free port; pointProxySettingsAt reads the real one back
        // from the server's address.
        server = ProxyServer.start(0, proxiesFile);
        pointProxySettingsAt(server);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // These properties are JVM-wide; left set, they would send later tests' HTTP through a
        // server that is stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void pointProxySettingsAt(HttpServer server) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ProxiesActivity openWith(String... proxies) throws Exception {
        // One proxy per line, as "server port secret"; openWith() with no arguments writes an
        // empty file.
        Files.write(proxiesFile, Arrays.asList(proxies));
        return awaitList(Launcher.openFromHome(R.id.img_proxy_home, ProxiesActivity.class));
    }

    private static ProxiesActivity awaitList(ProxiesActivity activity) throws InterruptedException {
        View progress = activity.findViewById(R.id.progress_proxies_activity);
        // The request runs on a worker thread, so this polls up to 500 times 10 ms, about five
        // seconds, idling each round so onPostExecute can run on the main looper; if the bar is
        // still visible after that, the method returns anyway and the asserts decide.
        for (int i = 0; i < 500 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        // 100 ms more of looper time lets the RecyclerView lay out its rows so getChildAt finds
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.proxies_recycler);
    }

    private static Intent tapRow(ProxiesActivity activity, int row) {
        // Only laid-out rows are children, so an index past them returns null and this throws.
        list(activity).getChildAt(row).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The ads stand-in never fills: hand the interstitial's listener the load and close of an asked-for ad. */
    private static void loadAndCloseTheAskedAd(BaseActivity activity) throws Exception {
        // Reads private fields by name (BaseActivity's mInterstitialAd, its ads, that object's
        // listener), so renaming any of them breaks this helper.
        Object interstitial = field(BaseActivity.class, "mInterstitialAd").get(activity);
        Object ads = field(interstitial.getClass(), "ads").get(interstitial);
        AdListener listener = (AdListener) field(ads.getClass(), "listener").get(ads);
        // Loaded then closed plays one full ad; the asserts after each call check that closing
        // starts nothing.
        listener.onAdLoaded();
        listener.onAdClosed();
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        // Needed because all three fields are private.
        field.setAccessible(true);
        return field;
    }

    private static void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        // Registering the package makes it count as installed, which decides whether a link goes
        // to Telegram, to Challegram or to a share.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    private static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void setNetwork(NetworkInfo info) {
        // null makes getActiveNetworkInfo return null, so Utils.isNetWorkConected reads offline.
        shadowOf(network()).setActiveNetworkInfo(info);
    }

    @Test
    public void listShowsTheServersProxies() throws Exception {
        ProxiesActivity activity = openWith("one.example 443 dd01", "two.example 8443 ee02");
        assertEquals(View.GONE, activity.findViewById(R.id.progress_proxies_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_empty_proxies_list).getVisibility());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // Row 1 is the second line written; its port 8443 shows as text.
        View row = list(activity).getChildAt(1);
        assertEquals("two.example", ((TextView) row.findViewById(R.id.txt_server_proxy)).getText().toString());
        assertEquals("8443", ((TextView) row.findViewById(R.id.txt_port_proxy)).getText().toString());
    }

    @Test
    public void tappingAProxyOpensItsLinkInTelegramOnceAndTriesAnAdFromTheSecondTap() throws Exception {
        install("org.telegram.messenger");
        ProxiesActivity activity = openWith("one.example 443 dd01");
        // With Telegram installed the tap gives ACTION_VIEW aimed at its package with the proxy
        // link.
        Intent first = tapRow(activity, 0);
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals("org.telegram.messenger", first.getPackage());
        assertEquals(LINK, first.getDataString());
        // The first tap asks for no ad.
        assertFalse(activity.adRequest);
        activity.findViewById(R.id.lAd_proxies).performClick();
        loadAndCloseTheAskedAd(activity);
        // Closing the ad from the ad area's request starts no further activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The second tap still opens the link at once and now also asks for an ad.
        assertEquals(LINK, tapRow(activity, 0).getDataString());
        assertTrue(activity.adRequest);
        loadAndCloseTheAskedAd(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linkGoesToChallegramWhenTelegramIsMissingElseIsShared() throws Exception {
        ProxiesActivity activity = openWith("one.example 443 dd01");
        // With neither Telegram nor Challegram installed, the tap shares the link as plain text.
        Intent share = tapRow(activity, 0);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
        install("org.thunderdog.challegram");
        // Installing Challegram changes the next tap on the same screen, so the installed apps are
        // checked at tap time.
        Intent challegram = tapRow(activity, 0);
        assertEquals("org.thunderdog.challegram", challegram.getPackage());
        assertEquals(LINK, challegram.getDataString());
    }

    @Test
    public void controlsGoBackHideTheGuideCardAndOpenTheGuide() throws Exception {
        // An empty file; only the controls matter here.
        ProxiesActivity activity = openWith();
        activity.findViewById(R.id.lAd_proxies).performClick();
        assertTrue(activity.adRequest);
        activity.findViewById(R.id.lGuide_use).performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.lNot_now).performClick();
        // One second of looper time lets the posted hide of the guide card run before its
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.card_guide_proxies).getVisibility());

        // The screen's back control starts Home and finishes; a system back on a fresh screen
        // below only finishes.
        activity.findViewById(R.id.lBackProxies).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        activity = openWith();
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyListShowsTheEmptyText() throws Exception {
        // A line starting with # yields no proxies: the empty text shows and no adapter is set.
        ProxiesActivity activity = openWith("# none today");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_empty_proxies_list).getVisibility());
        assertNull(list(activity).getAdapter());
    }

    @Test
    public void serverErrorOrAnAnswerThatIsNoListEndsWithoutList() throws Exception {
        // No proxies file was written in this case, and the test expects a failed request:
        // progress hides, and neither the empty text nor a list shows.
        ProxiesActivity activity = awaitList(Launcher.openFromHome(R.id.img_proxy_home, ProxiesActivity.class));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_proxies_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_empty_proxies_list).getVisibility());
        assertNull(list(activity).getAdapter());

        // A second server answers 200 with "<html>", so the request succeeds but parsing fails,
        // and again no adapter is set.
        HttpServer notJson = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        notJson.createContext("/", exchange -> {
            // 6 is the byte length of "<html>", sent as a fixed content length.
            exchange.sendResponseHeaders(200, 6);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("<html>".getBytes());
            }
        });
        notJson.start();
        // Repointing the JVM proxy properties sends the next request here; stopServer still clears
        // them afterwards.
        pointProxySettingsAt(notJson);
        activity = awaitList(Launcher.openFromHome(R.id.img_proxy_home, ProxiesActivity.class));
        notJson.stop(0);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_proxies_activity).getVisibility());
        assertNull(list(activity).getAdapter());
    }

    @Test
    public void offlineShowsTheWarningWhoseRetryChecksAgainAndCancelGoesBack() throws Exception {
        Files.write(proxiesFile, Arrays.asList("one.example 443 dd01"));
        // Kept to bring the network back before retrying.
        NetworkInfo online = network().getActiveNetworkInfo();
        setNetwork(null);
        ProxiesActivity activity = Launcher.openFromHome(R.id.img_proxy_home, ProxiesActivity.class);
        Dialog warning = ShadowDialog.getLatestDialog();
        // Offline, the screen shows WarningDialog instead of requesting the list.
        assertTrue(warning instanceof WarningDialog && warning.isShowing());

        setNetwork(online);
        // With the network back, Retry closes the warning and loads the one-line list.
        warning.findViewById(R.id.txtRetry_again_warning_dialog).performClick();
        assertFalse(warning.isShowing());
        assertEquals(1, list(awaitList(activity)).getAdapter().getItemCount());

        setNetwork(null);
        activity = Launcher.openFromHome(R.id.img_proxy_home, ProxiesActivity.class);
        // Cancel finishes the screen and stores satateFirstBackToHome as true.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCancel_warning_dialog).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(new SharedPref(activity).get_boolean_value("satateFirstBackToHome"));
    }
}
