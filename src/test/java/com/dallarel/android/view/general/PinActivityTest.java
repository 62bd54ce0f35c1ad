package com.dallarel.android.view.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import backend.State;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.Poll;
import com.dallarel.android.R;
import com.dallarel.android.view.main.MainActivity;

import common.util.prefs.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/**
 * The PIN screen as the home screen opens it for an account without a PIN: the code sent by SMS,
 * then the new PIN twice.
 */
@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Backend backend;
    private State.Account account;
    private PinActivity pin;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = backend.state.byPhone("081234567890");
        account.pin = null;
        account.token = "t-user";
        PrefsHelper.putString(app, "Token", "Bearer t-user");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MaterialDialog prompt = Poll.until(PinActivityTest::shownDialog);
        assertEquals("Pengaturan PIN Baru", prompt.getTitleView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Intent opened = Poll.until(() -> shadowOf(main).getNextStartedActivity());
        pin = Robolectric.buildActivity(PinActivity.class, opened).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void enterPin(String value) {
        Poll.until(() -> pin.binding.pinEntry.isShown());
        pin.binding.pinEntry.setText(value);
        ShadowLooper.idleMainLooper();
        pin.binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theCodeThenTheNewPinTwiceSetThePin() {
        String code = Poll.until(() -> code());
        assertTrue(pin.binding.phoneInput.isShown());
        pin.binding.phoneInput.setText(code);
        enterPin("864200");
        enterPin("864200");

        MaterialDialog done = Poll.until(PinActivityTest::shownDialog);
        assertEquals("Pin berhasil di set.", done.getContentView().getText().toString());
        assertEquals("864200", account.pin);
    }

    @Test
    public void aWrongCodeAndUnlikePinsAreRefused() {
        Poll.until(() -> code());
        pin.binding.phoneInput.setText("0000".equals(code()) ? "1111" : "0000");
        MaterialDialog refused = Poll.until(PinActivityTest::shownDialog);
        assertEquals("Kode verifikasi salah", refused.getContentView().getText().toString());
        refused.dismiss();

        pin.binding.phoneInput.setText(code());
        enterPin("864200");
        enterPin("864201");
        assertEquals(pin.getString(R.string.error_pin_confirmation), pin.presenter.errorMessage.get());
        assertEquals(null, account.pin);
    }

    /** The message dialog on screen (the progress dialog aside), or null. */
    private static MaterialDialog shownDialog() {
        return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (MaterialDialog) ShadowDialog.getLatestDialog() : null;
    }

    private String code() {
        for (Map<String, Object> otp : backend.state.list("otp")) {
            if ("081234567890".equals(otp.get("phone"))) return (String) otp.get("code");
        }
        return null;
    }
}
