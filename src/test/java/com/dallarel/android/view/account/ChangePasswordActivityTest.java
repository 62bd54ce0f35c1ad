package com.dallarel.android.view.account;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.field;
import static com.dallarel.android.view.account.AccountScreens.layoutWithHint;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.openAccountTab;
import static com.dallarel.android.view.account.AccountScreens.started;
import static com.dallarel.android.view.account.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dallarel.android.R;
import com.dallarel.android.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The password change of the account tab: the old password, the new one and its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        logIn(backend);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        backend.stop();
    }

    private static void fill(ChangePasswordActivity screen, String old, String password, String confirmation) {
        field(screen, R.string.hint_old_password).setText(old);
        field(screen, R.string.hint_new_password).setText(password);
        field(screen, R.string.hint_confirm_password).setText(confirmation);
        clickText(screen.getWindow().getDecorView(), screen.getString(R.string.label_save));
    }

    private static CharSequence error(ChangePasswordActivity screen, int hint) {
        return layoutWithHint(screen.getWindow().getDecorView(), screen.getString(hint)).getError();
    }

    @Test
    public void theNewPasswordReplacesTheOldOne() {
        MainActivity main = openAccountTab();
        ChangePasswordActivity screen = open(started(() -> main.findViewById(R.id.changePassword).performClick()));
        fill(screen, "secret123", "rahasia99", "rahasia99");
        waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.success_change_password), ShadowToast.getTextOfLatestToast());
        assertEquals("rahasia99", backend.state.byPhone("081234567890").password);
    }

    @Test
    public void missingShortOrUnconfirmedPasswordsAndAWrongOldOneAreRefused() {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        fill(screen, "", "rahasia99", "rahasia99");
        assertEquals(screen.getString(R.string.empty_old_password), error(screen, R.string.hint_old_password));
        fill(screen, "secret123", "abc", "abc");
        assertEquals(screen.getString(R.string.error_length_password), error(screen, R.string.hint_new_password));
        fill(screen, "secret123", "rahasia99", "rahasia98");
        assertEquals(screen.getString(R.string.invalid_confirm_password), error(screen, R.string.hint_confirm_password));

        fill(screen, "salah123", "rahasia99", "rahasia99");
        waitUntil(() -> "Password lama salah".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertEquals("secret123", backend.state.byPhone("081234567890").password);
    }

    /** A change answered after the screen was closed shows nothing from the closed screen. */
    @Test
    public void aChangeAnsweredAfterTheScreenClosedShowsNothing() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        ActivityController<ChangePasswordActivity> screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup();
        fill(screen.get(), "secret123", "rahasia99", "rahasia99");
        screen.pause().stop().destroy();
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
