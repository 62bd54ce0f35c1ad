package com.dallarel.android;

import com.dallarel.android.data.repository.TelsaRixRepositoryImpl;
import com.dallarel.android.model.db.TempOrderDB;

import org.koin.core.context.GlobalContext;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app under Robolectric (found by its name, Test + MyApplication): each test starts the real
 * MyApplication, whose onCreate starts Koin once per process, so Koin is stopped after each test;
 * the process-wide singletons built on one test's application (the agro repository with its API
 * client pointed at that test's stand-in, the local database in its files) are dropped with it.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContext.INSTANCE.stop();
        forget(TelsaRixRepositoryImpl.class);
        forget(TempOrderDB.class);
    }

    private static void forget(Class<?> singleton) {
        try {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
