package app.account.verification;

import static com.dallarel.android.view.account.AccountScreens.fragment;
import static com.dallarel.android.view.account.AccountScreens.idle;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.openAccountTab;
import static com.dallarel.android.view.account.AccountScreens.started;
import static org.junit.Assert.assertEquals;

import com.dallarel.android.R;
import com.dallarel.android.view.account.UpgradeAccountActivity;
import com.dallarel.android.view.account.result.UpgradeAccountResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import common.util.prefs.PrefsHelper;

/**
 * The upgrade guide that the account tab opens (openUpgradeAccountDialog): its button opens the upload,
 * or the status once a request was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAccountInfoDialogTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        logIn(backend);
        backend.state.byPhone("081234567890").statusUpgrade = null;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String nextScreen(AccountFragment tab) {
        tab.openUpgradeAccountDialog();
        idle();
        UpgradeAccountInfoDialog dialog = (UpgradeAccountInfoDialog)
                tab.getChildFragmentManager().findFragmentByTag(UpgradeAccountInfoDialog.Companion.getTAG());
        return started(() -> dialog.requireView().findViewById(R.id.upgrade_account_btn).performClick())
                .getComponent().getClassName();
    }

    @Test
    public void opensTheUploadOrTheStatusOfARequestSent() {
        AccountFragment tab = fragment(openAccountTab(), AccountFragment.class);
        assertEquals(UpgradeAccountActivity.class.getName(), nextScreen(tab));
        PrefsHelper.putString(tab.requireContext(), "status_upgrade", "waiting");
        assertEquals(UpgradeAccountResultActivity.class.getName(), nextScreen(tab));
    }
}
