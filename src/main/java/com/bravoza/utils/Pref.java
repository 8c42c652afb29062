package com.bravoza.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** App settings and session values in one preferences file; clearData wipes it (logout). */
public class Pref {
    private static final String FILE = "bravoza_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static int getValue(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static boolean getValue(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void setValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void clearData(Context context) {
        prefs(context).edit().clear().commit();
    }
}
