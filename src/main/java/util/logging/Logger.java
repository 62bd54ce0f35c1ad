package util.logging;

import timber.log.Timber;

/**
 * The app's debug log lines, sent through Timber to whatever trees the app has planted.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Timber.d(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }
}
