package com.dallarel.android.util.error;

import java.io.IOException;

/**
 * Thrown by the API client's interceptor when the device has no network, before the request is
 * sent; the callers tell it apart from the other failures to show the no-connection message.
 */
public class NoConnectivityException extends IOException {

    public NoConnectivityException() {
        super("No internet connection");
    }
}
