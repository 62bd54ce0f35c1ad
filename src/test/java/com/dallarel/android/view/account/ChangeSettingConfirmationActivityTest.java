package com.dallarel.android.view.account;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.field;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.materialDialog;
import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import common.util.prefs.PrefsHelper;

/** The OTP step of a profile edit to a new phone number: the code sent to the number confirms the edit. */
@RunWith(RobolectricTestRunner.class)
public class ChangeSettingConfirmationActivityTest {

    private static final String NEW_PHONE = "081299998888";
    private Backend backend;
    private EditProfileActivity edit;
    private Intent confirmation;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        logIn(backend);
        backend.state.byPhone("081234567890").birthday = "1990-03-15";
        edit = EditProfileActivityTest.openEditProfile();
        field(edit, R.string.hint_phone_number).setText(NEW_PHONE);
        confirmation = started(() -> clickText(edit.getWindow().getDecorView(), edit.getString(R.string.label_save)));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String codeSent() {
        return (String) backend.state.list("otp").get(0).get("code");
    }

    @Test
    public void theCodeSentToTheNewNumberConfirmsTheEdit() {
        assertEquals(ChangeSettingConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals(NEW_PHONE, confirmation.getStringExtra("Phone"));
        assertEquals("changeNoHP", confirmation.getStringExtra("type"));
        assertNotNull(backend.state.byPhone("081234567890"));

        ChangeSettingConfirmationActivity otp = open(confirmation);
        otp.binding.pinEntry.setText(codeSent());
        MaterialDialog done = materialDialog();
        assertEquals(otp.getString(R.string.success_edit_profile), done.getContentView().getText().toString());
        assertNull(backend.state.byPhone("081234567890"));
        assertEquals("Test User", backend.state.byPhone(NEW_PHONE).name);
        assertEquals(NEW_PHONE, PrefsHelper.getString(ApplicationProvider.getApplicationContext(), "Phone"));

        done.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertTrue(otp.isFinishing());
        shadowOf(edit).receiveResult(confirmation, Activity.RESULT_OK, null);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        ChangeSettingConfirmationActivity otp = open(confirmation);
        otp.binding.pinEntry.setText(String.format("%06d", (Integer.parseInt(codeSent()) + 1) % 1000000));
        MaterialDialog refused = materialDialog();
        assertEquals(otp.getString(R.string.failed), refused.getTitleView().getText().toString());
        assertEquals("Kode OTP salah", refused.getContentView().getText().toString());
        assertNull(backend.state.byPhone(NEW_PHONE));
    }
}
