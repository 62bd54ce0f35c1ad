package app.account.verification;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.fragment;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.materialDialog;
import static com.dallarel.android.view.account.AccountScreens.openAccountTab;
import static com.dallarel.android.view.account.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.dallarel.android.R;
import com.dallarel.android.view.account.UpgradeAccountActivity;
import com.dallarel.android.view.main.IntroductionActivity;
import com.dallarel.android.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import common.util.prefs.PrefsHelper;

/** The account tab of the main screen: the profile, the referral code, the upgrade entry, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        logIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileCopiesTheReferralCodeAndLogsOut() {
        MainActivity main = openAccountTab();
        assertEquals("Test User", text(main, R.id.fullnameTextView));
        assertEquals("0812 3456 7890", text(main, R.id.phoneNumberTextView));
        assertEquals("TESTUSER01", text(main, R.id.referralCodeTextView));

        main.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TESTUSER01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Kode referal telah di copy ke clipboard", ShadowToast.getTextOfLatestToast());

        Intent next = started(() -> {
            main.findViewById(R.id.logoutButton).performClick();
            materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        });
        assertEquals(IntroductionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(backend.state.byPhone("081234567890").token);
        assertEquals("", PrefsHelper.getString(ApplicationProvider.getApplicationContext(), "Token", ""));
    }

    @Test
    public void aLongNameWithTwoSpacesInARowIsShortened() {
        backend.state.byPhone("081234567890").name = "Dewi Anggraini Kusumawati  Putri";
        assertEquals("Dewi Anggraini Kusumawati P", text(openAccountTab(), R.id.fullnameTextView));
    }

    @Test
    public void anUnverifiedAccountListsTheUpgradeWhichOpensTheUpload() {
        backend.state.byPhone("081234567890").statusUpgrade = null;
        MainActivity main = openAccountTab();
        AccountFragment tab = fragment(main, AccountFragment.class);

        Intent next = started(() -> clickText(tab.requireView(), "Upgrade Akun"));
        assertEquals(UpgradeAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
