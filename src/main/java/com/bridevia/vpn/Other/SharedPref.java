package com.bridevia.vpn.Other;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and counters, kept in its SharedPreferences so that they last across screens
 * and launches. An unset key reads 0 or false.
 */
public class SharedPref {

    private SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
    }

    public int get_integer_value(String key) {
        return preferences.getInt(key, 0);
    }

    public void set_integer_value(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean get_boolean_value(String key) {
        return preferences.getBoolean(key, false);
    }

    public void set_boolean_value(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
