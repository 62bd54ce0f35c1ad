package com.dallarel.android.view.account;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.field;
import static com.dallarel.android.view.account.AccountScreens.layoutWithHint;
import static com.dallarel.android.view.account.AccountScreens.materialDialog;
import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.started;
import static com.dallarel.android.view.account.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The forgotten password: a code sent to the phone, then a new password set with it (no session needed). */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void setPassword(ResetPasswordActivity reset, String password, String confirmation) {
        field(reset, R.string.hint_new_password).setText(password);
        field(reset, R.string.hint_confirm_password).setText(confirmation);
        clickText(reset.getWindow().getDecorView(), reset.getString(R.string.label_save));
    }

    @Test
    public void theCodeSentToThePhoneLetsANewPasswordBeSet() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        field(forgot, R.string.hint_phone_number).setText("081234567890");
        Intent otpIntent = started(() -> forgot.findViewById(R.id.resetPasswordButton).performClick());
        assertEquals(ChangeSettingConfirmationActivity.class.getName(), otpIntent.getComponent().getClassName());
        assertEquals("changePassword", otpIntent.getStringExtra("type"));
        assertTrue(forgot.isFinishing());

        ChangeSettingConfirmationActivity otp = open(otpIntent);
        String code = (String) backend.state.list("otp").get(0).get("code");
        Intent resetIntent = started(() -> otp.binding.pinEntry.setText(code));
        assertEquals(code, resetIntent.getStringExtra("codeOtp"));
        assertEquals("081234567890", resetIntent.getStringExtra("Phone"));
        assertTrue(otp.isFinishing());

        ResetPasswordActivity reset = open(resetIntent);
        setPassword(reset, "rahasia99", "rahasia99");
        waitUntil(reset::isFinishing);
        assertEquals(reset.getString(R.string.success_change_password), ShadowToast.getTextOfLatestToast());
        assertEquals("rahasia99", backend.state.byPhone("081234567890").password);
    }

    @Test
    public void anEmptyOrUnknownPhoneAShortPasswordAndAnUnverifiedCodeAreRefused() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.findViewById(R.id.resetPasswordButton).performClick();
        assertEquals(forgot.getString(R.string.empty_phone), ShadowToast.getTextOfLatestToast());
        field(forgot, R.string.hint_phone_number).setText("089900001111");
        forgot.findViewById(R.id.resetPasswordButton).performClick();
        assertEquals("Nomor HP tidak terdaftar", materialDialog().getContentView().getText().toString());

        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ResetPasswordActivity.class)
                .putExtra("codeOtp", "123456").putExtra("Phone", "081234567890");
        ResetPasswordActivity reset = open(intent);
        setPassword(reset, "abc", "abc");
        assertEquals(reset.getString(R.string.error_length_password),
                layoutWithHint(reset.getWindow().getDecorView(), reset.getString(R.string.hint_new_password)).getError());
        setPassword(reset, "rahasia99", "rahasia99");
        waitUntil(() -> "Kode OTP salah".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("secret123", backend.state.byPhone("081234567890").password);
    }
}
