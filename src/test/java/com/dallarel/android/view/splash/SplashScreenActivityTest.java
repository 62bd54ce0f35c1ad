package com.dallarel.android.view.splash;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.view.main.IntroductionActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.core.data.local.pref.PreferenceHelperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The start: the splash reads the saved token, none opens the introduction, a token the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    private Intent next() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void noTokenOpensIntroductionAndATokenTheMainScreen() {
        assertEquals(IntroductionActivity.class.getName(), next().getComponent().getClassName());
        new PreferenceHelperImpl(ApplicationProvider.getApplicationContext()).setAccessToken("t-user");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }
}
