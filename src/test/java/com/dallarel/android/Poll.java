package com.dallarel.android;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.Supplier;

/** Waits for what the app does on Rx io threads against the backend stand-in. */
public final class Poll {

    private Poll() {
    }

    /**
     * Runs the main looper until the value is there (not null, not false), for up to 10 s, and
     * returns it.
     */
    public static <T> T until(Supplier<T> value) {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) return result;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("nothing came in 10 s");
    }
}
