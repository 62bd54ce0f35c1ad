package com.dallarel.android;

import com.google.firebase.FirebaseApp;

import org.greenrobot.eventbus.EventBus;
import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app under Robolectric (found by its name, Test + MyApplication): each test starts the real
 * MyApplication, whose onCreate starts Koin once per process, so Koin is stopped after each test.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    /**
     * Android creates the manifest's providers before Application.onCreate, FirebaseInitProvider among
     * them (it starts the default FirebaseApp); Robolectric creates providers only when asked, so this
     * does what that provider does, after dropping the process-wide FirebaseApp of an earlier test.
     */
    @Override
    public void onCreate() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * What a new process would start without: Koin, and the default event bus with the screens that
     * earlier tests registered on it (left started, they would still receive each event).
     */
    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stop();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
