package com.appsee;

import java.util.Map;

/**
 * Stand-in for the Appsee session-analytics SDK (not served by any registry): the calls the app
 * makes are accepted and nothing is recorded or sent.
 */
public final class Appsee {

    private Appsee() {
    }

    public static void start(String apiKey) {
    }

    public static void setUserId(String userId) {
    }

    public static void setUserProperties(Map<String, Object> properties) {
    }

    public static void setLocation(double latitude, double longitude, float horizontalAccuracy, float verticalAccuracy) {
    }

    public static void addEvent(String eventName, Map<String, Object> properties) {
    }
}
