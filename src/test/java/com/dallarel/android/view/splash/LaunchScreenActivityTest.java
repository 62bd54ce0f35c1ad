package com.dallarel.android.view.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dallarel.android.R;
import com.dallarel.android.view.main.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch screen: register opens the step-by-step login screen, login the PIN login screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenActivityTest {

    @Test
    public void registerAndLoginOpenTheirLoginScreens() {
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();

        launch.findViewById(R.id.txt_register).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        launch.findViewById(R.id.txt_login).performClick();
        assertEquals(com.dallarel.android.view.account.auth.LoginActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
