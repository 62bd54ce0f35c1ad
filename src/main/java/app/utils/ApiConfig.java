package app.utils;

import kotlin.jvm.JvmStatic;

public final class ApiConfig {
    @JvmStatic
    public static final String getBaseUrl() {
        // Relative paths resolve under v1 only because of the trailing slash. The system property
        // api.base.url (set by the start command and the tests) points the app at another server.
        return System.getProperty("api.base.url", "https://api.example/v1/");
    }
}
