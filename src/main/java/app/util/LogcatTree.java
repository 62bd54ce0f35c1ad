/*
 * A Timber tree that drops VERBOSE, DEBUG and INFO messages and sends every other priority to
 * Logcat. ASSERT goes through Log.wtf and the rest through Log.println. Messages of 4000
 * characters or more are split at line breaks, and then into chunks of at most 4000 characters.
 */
package app.util;

import android.util.Log;

import timber.log.Timber;

public class LogcatTree extends Timber.Tree {
    @Override
    public boolean isLoggable(String tag, int priority) {
        return !(priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO);
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (isLoggable(tag, priority)) {
            // 4000 keeps each call below Logcat's per-entry length limit.
            if (message.length() < 4000) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message);
                } else {
                    Log.println(priority, tag, message);
                }
            } else {
                // Split by line, then ensure each line can fit into Log's maximum length.
                for (int i = 0, length = message.length(); i < length; i++) {
                    int newline = message.indexOf('\n', i);
                    newline = newline != -1 ? newline : length;
                    do {
                        int end = Math.min(newline, i + 4000);
                        String part = message.substring(i, end);
                        if (priority == Log.ASSERT) {
                            Log.wtf(tag, part);
                        } else {
                            Log.println(priority, tag, part);
                        }
                        i = end;
                    } while (i < newline);
                }
            }
        }
    }
}
