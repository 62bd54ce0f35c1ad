package app.utils;

import kotlin.jvm.JvmStatic;

public final class ApiConfig {
    static {
        new ApiConfig();
    }

    @JvmStatic
    public static final String getBaseUrl() {
        // Relative paths resolve under v1 only because of the trailing slash.
        return "https://api.example/v1/";
    }
}
