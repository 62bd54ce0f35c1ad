package com.dallarel.android.view.account.result;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.fragment;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.materialDialog;
import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.openAccountTab;
import static com.dallarel.android.view.account.AccountScreens.started;
import static com.dallarel.android.view.account.AccountScreens.waitUntil;
import static com.dallarel.android.view.account.AccountScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.dallarel.android.R;
import com.dallarel.android.view.account.UpgradeAccountActivity;
import com.dallarel.android.view.main.LoginActivity;
import com.dallarel.android.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import app.account.verification.AccountFragment;
import backend.Backend;

/** The status of an upgrade request: waiting, or rejected with the reason and a retry. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAccountResultActivityTest {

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

    /** Whether the panel holding the text is shown. */
    private static boolean panelShown(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        return view != null && ((View) view.getParent()).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aWaitingRequestOpensFromTheTabWithItsStatus() {
        backend.state.byPhone("081234567890").statusUpgrade = "waiting";
        MainActivity main = openAccountTab();
        Intent intent = started(() -> clickText(fragment(main, AccountFragment.class).requireView(), "Upgrade Akun"));
        UpgradeAccountResultActivity result = open(intent);
        waitUntil(() -> panelShown(result, result.getString(R.string.upgrade_status_waiting)));

        clickText(result.getWindow().getDecorView(), result.getString(R.string.upgrade_close));
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());
    }

    @Test
    public void aRejectionShowsItsReasonAndARetryAndAnEndedSessionLogsOut() {
        backend.state.byPhone("081234567890").statusUpgrade = "rejected";
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("phone", "081234567890");
        request.put("message", "Foto KTP tidak terbaca");
        backend.state.list("upgrade_requests").add(request);
        UpgradeAccountResultActivity result = Robolectric.buildActivity(UpgradeAccountResultActivity.class).setup().get();
        waitUntil(() -> panelShown(result, "Foto KTP tidak terbaca"));
        Intent retry = started(() -> clickText(result.getWindow().getDecorView(), result.getString(R.string.upgrade_retry)));
        assertEquals(UpgradeAccountActivity.class.getName(), retry.getComponent().getClassName());

        backend.state.byPhone("081234567890").token = null;
        UpgradeAccountResultActivity ended = Robolectric.buildActivity(UpgradeAccountResultActivity.class).setup().get();
        Intent login = started(() -> materialDialog().getActionButton(DialogAction.POSITIVE).performClick());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(ended.isFinishing());
    }
}
