package common.util.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.core.data.local.pref.PreferenceHelperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The token login saves through PrefsHelper is the one the splash reads; logout's blank clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsHelperTest {

    @Test
    public void splashReadsTheTokenLoginSavedAndLogoutClears() {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceHelperImpl splash = new PreferenceHelperImpl(context);

        PrefsHelper.putString(context, "Token", "Bearer abc");
        assertEquals("Bearer abc", splash.getAccessToken());

        PrefsHelper.putString(context, "Token", "");
        assertEquals("", splash.getAccessToken());
    }
}
