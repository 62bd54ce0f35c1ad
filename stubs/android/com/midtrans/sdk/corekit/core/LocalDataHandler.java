package com.midtrans.sdk.corekit.core;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Midtrans payment page SDK, which is not served here: no payment is ever made, so every payment answers unpaid (pending). */
public final class LocalDataHandler {
    private static final Map<String, Object> OBJECTS = new HashMap<>();

    private LocalDataHandler() {
    }

    public static void saveObject(String key, Object value) {
        OBJECTS.put(key, value);
    }

    public static <T> T readObject(String key, Class<T> type) {
        Object value = OBJECTS.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
