package com.dallarel.android;

import app.data.hub.HubRepositoryImpl;

import com.dallarel.android.data.repository.TelsaRixRepositoryImpl;
import com.dallarel.android.model.db.TempOrderDB;
import com.facebook.stetho.inspector.elements.android.ActivityTracker;
import com.google.firebase.FirebaseApp;

import org.greenrobot.eventbus.EventBus;
import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app under Robolectric (found by its name, Test + MyApplication): each test starts the real
 * MyApplication. What a new process would start without is dropped after each test: Koin (onCreate
 * starts it once per process), the default event bus with the screens that earlier tests left
 * registered on it, and the process-wide singletons built on one test's application (the agro and
 * hub repositories with their API clients pointed at that test's stand-in, the local database in its files),
 * Stetho's activity tracker, which tracks the screens of the application it was started on, and Material's snackbar
 * queue, whose last snackbar would stay current (Robolectric drops its timeout with the main looper's messages), so
 * the next test's snackbar queued behind it, where Material holds it weakly and a collection lost it.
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

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stop();
        forget(EventBus.class, "defaultInstance");
        forget(TelsaRixRepositoryImpl.class, "instance");
        forget(HubRepositoryImpl.class, "instance");
        forget(TempOrderDB.class, "instance");
        forget("com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
        ActivityTracker.get().endTracking();
    }

    private static void forget(String singleton, String field) {
        try {
            forget(Class.forName(singleton), field);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void forget(Class<?> singleton, String field) {
        try {
            Field instance = singleton.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
