package common.android.util;

import android.content.Context;

import common.util.prefs.PrefsHelper;

/**
 * The app's preference values by key, under the names some callers use: the same values as
 * {@link PrefsHelper}, which reads and writes them.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    public static String getStringPreference(Context context, String key) {
        return PrefsHelper.getString(context, key);
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return PrefsHelper.getString(context, key, defaultValue);
    }

    public static void setStringPreference(Context context, String key, String value) {
        PrefsHelper.putString(context, key, value);
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return PrefsHelper.getBoolean(context, key, defaultValue);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        PrefsHelper.putBoolean(context, key, value);
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        return PrefsHelper.getInt(context, key, defaultValue);
    }

    public static void setIntPreference(Context context, String key, int value) {
        PrefsHelper.putInt(context, key, value);
    }
}
