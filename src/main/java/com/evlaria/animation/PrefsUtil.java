package com.evlaria.animation;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaria.application.App;

/**
 * Values kept between screens, in the app's shared preferences.
 */
public class PrefsUtil {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("junk_cleaner", Context.MODE_PRIVATE);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
