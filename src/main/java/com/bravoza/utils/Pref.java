/*
 * Typed get and set wrappers over one private SharedPreferences file, plus a logout wipe. The
 * setters use apply, so they write to disk in the background; clearData removes every key except
 * those in MASTER_KEYS and uses commit, so the wipe is on disk before it returns.
 */
package com.bravoza.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/** App settings and session values in one preferences file; clearData wipes it (logout) but for the sync_master values. */
public class Pref {
    private static final String FILE = "bravoza_prefs";
    /** What SplashActivity stores from init/sync_master: the app's, not the signed-in user's. */
    private static final List<String> MASTER_KEYS = Arrays.asList("PREF_CONSIDER_NEAREST_GATE_DISTANCE",
            "PREF_SUGGEST_NEAREST_GATE_DISTANCE", "PREF_FIRST_MONTH_AMOUNT", "PREF_OTHER_MONTH_AMOUNT", "history_month");

    /**
     * Looked up on each call; no instance is held, so any Context works.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static int getValue(Context context, String key, int def) {
        // Reading a key that was stored with another type throws ClassCastException.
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
        SharedPreferences.Editor editor = prefs(context).edit();
        // Keys come from a snapshot; the removals are staged on the editor and all take effect
        // together at commit.
        for (String key : prefs(context).getAll().keySet()) {
            if (!MASTER_KEYS.contains(key)) editor.remove(key);
        }
        editor.commit();
    }
}
