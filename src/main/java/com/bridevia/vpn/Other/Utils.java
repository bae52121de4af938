/*
 * Static helpers shared by the activities: a connectivity check, a short snackbar, and two ways to
 * hand a URL to whichever app takes ACTION_VIEW for it, the app's store page or the privacy policy
 * page from string resources.
 */
package com.bridevia.vpn.Other;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.bridevia.vpn.R;

public class Utils {

    public static boolean isNetWorkConected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // first; a network that exists but is not yet connected also reads false.
        return info != null && info.isConnected();
    }

    public static void showSnackBar(Activity activity, String text, View view) {
        // The activity argument is not used; the snackbar hangs on the given view, which must be
        // attached to a window.
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Opens the app's own store page in the store app, or on the store's web site where no app
     * takes market: links.
     */
    public static void openAppRating(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void privacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
    }
}
