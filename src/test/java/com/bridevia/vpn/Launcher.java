package com.bridevia.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a tap on its icon does: the activity that the package manager resolves from the
 * manifest's launcher intent.
 */
public final class Launcher {

    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().visible().get();
    }

    /** Launches the app, taps the view on Home and starts the activity that the tap asks for. */
    public static <T extends Activity> T openFromHome(int viewId, Class<T> activity) throws ClassNotFoundException {
        Activity home = launch();
        home.findViewById(viewId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
