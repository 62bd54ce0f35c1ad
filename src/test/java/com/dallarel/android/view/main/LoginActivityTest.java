package com.dallarel.android.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import backend.State;

import com.dallarel.android.Poll;
import com.dallarel.android.R;
import com.dallarel.android.view.main.auth.AuthResultInfoActivity;

import common.util.prefs.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The login screen the introduction opens: a PIN login, a registration, and what they refuse. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Backend backend;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Types into the step's text field and taps its continue button. */
    private void submit(String text) {
        login.binding.secondInput.setText(text);
        login.binding.firstPinInput.performClick();
    }

    /**
     * Types the phone number and waits for the step it leads to. With the permission granted the
     * screen checks the phone twice (its permission check and Dexter's both ask), and each answer
     * redraws the step: both are let in before the next input.
     */
    private void submitPhone(String phone) {
        submit(phone);
        Poll.until(() -> login.presenter.step != 1);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the PIN field, types the PIN and, where the step has one, taps its continue button. */
    private void enterPin(String pin, boolean withContinue) {
        Poll.until(() -> login.binding.labelInput.isShown());
        login.binding.labelInput.setText(pin);
        ShadowLooper.idleMainLooper();
        if (withContinue) {
            assertTrue(login.binding.secondPinInput.isShown() && login.binding.secondPinInput.isEnabled());
            login.binding.secondPinInput.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    private Intent nextScreen() {
        return Poll.until(() -> shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneAndPinLogInAndOpenTheMainScreen() {
        submitPhone("081234567890");
        enterPin("123456", false);

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("Bearer " + backend.state.byPhone("081234567890").token, PrefsHelper.getString(login, "Token"));
    }

    @Test
    public void newNumberRegistersThroughItsStepsAndShowsTheResult() {
        submitPhone("081299990000");
        String code = Poll.until(() -> code("081299990000"));
        Poll.until(() -> login.binding.thirdInput.isShown());
        login.binding.thirdInput.setText(code);
        Poll.until(() -> login.presenter.step == 3);
        submit("Budi Santoso");
        Poll.until(() -> login.presenter.step == 4 ? true : null);
        submit("budisantoso");
        Poll.until(() -> login.presenter.step == 5);
        submit("");
        enterPin("246810", true);
        enterPin("246810", true);

        Intent result = nextScreen();
        assertEquals(AuthResultInfoActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("success", result.getStringExtra("type_view"));
        State.Account account = backend.state.byPhone("081299990000");
        assertEquals("Budi Santoso", account.name);
        assertEquals("246810", account.pin);
        assertEquals("Bearer " + account.token, PrefsHelper.getString(login, "Token"));

        AuthResultInfoActivity info = Robolectric.buildActivity(AuthResultInfoActivity.class, result).setup().get();
        info.findViewById(R.id.ok_success_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountWithoutPinSetsOneAfterTheCodeAndLogsIn() {
        State.Account account = new State.Account();
        account.name = "Sari";
        account.phone = "081277778888";
        account.token = "t-sari";
        backend.state.accounts.add(account);

        submitPhone("081277778888");
        String code = Poll.until(() -> code("081277778888"));
        Poll.until(() -> login.binding.thirdInput.isShown());
        login.binding.thirdInput.setText(code);
        enterPin("135790", true);
        enterPin("135791", true);
        assertEquals(login.getString(R.string.error_pin_confirmation), login.binding.messageText.getText().toString());
        enterPin("135790", true);

        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("135790", account.pin);
    }

    @Test
    public void shortPhoneAndWrongPinAreRefused() {
        login.binding.secondInput.setText("0812");
        assertFalse(login.binding.firstPinInput.isEnabled());

        submitPhone("081234567890");
        enterPin("111111", false);
        Poll.until(() -> login.binding.messageText.getText().length() > 0);
        assertEquals("Nomor telepon atau PIN salah", login.binding.messageText.getText().toString());
        assertEquals(View.VISIBLE, login.binding.errorLayout.getVisibility());
    }

    private String code(String phone) {
        for (Map<String, Object> otp : backend.state.list("otp")) {
            if (phone.equals(otp.get("phone"))) return (String) otp.get("code");
        }
        return null;
    }
}
