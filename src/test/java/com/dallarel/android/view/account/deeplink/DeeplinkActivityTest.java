package com.dallarel.android.view.account.deeplink;

import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.view.main.IntroductionActivity;
import com.dallarel.android.view.main.LoginActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.core.data.local.pref.PreferenceHelperImpl;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An app link opened on the app: an invite link leads to the registration with its referral code,
 * a session to the main screen. The link's data comes in the intent as Play services hands it over;
 * without it the lookup asks Play services, which this host lacks, and the screen routes by the
 * session alone.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    private static String opened(Intent link) {
        return started(() -> open(link)).getComponent().getClassName();
    }

    private static Intent link(String deepLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.example/a1b2"))
                .setClass(ApplicationProvider.getApplicationContext(), DeeplinkActivity.class);
        if (deepLink != null) {
            SafeParcelableSerializer.serializeToIntentExtra(new DynamicLinkData(null, deepLink, 0, 0L, null, null),
                    intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        }
        return intent;
    }

    @Test
    public void anInviteLinkOpensTheRegistrationWithItsReferralCode() {
        Intent invite = link("https://invite.example/invite/TESTUSER01");
        Intent next = started(() -> open(invite));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TESTUSER01", next.getStringExtra("Referral"));
    }

    @Test
    public void withASessionOrWithoutLinkDataTheSessionDecides() {
        assertEquals(IntroductionActivity.class.getName(), opened(link(null)));
        new PreferenceHelperImpl(ApplicationProvider.getApplicationContext()).setAccessToken("Bearer t-user");
        assertEquals(MainActivity.class.getName(), opened(link("https://invite.example/invite/TESTUSER01")));
        assertEquals(MainActivity.class.getName(), opened(link(null)));
    }
}
