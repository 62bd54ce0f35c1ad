package com.dallarel.android.view.account;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.field;
import static com.dallarel.android.view.account.AccountScreens.fragment;
import static com.dallarel.android.view.account.AccountScreens.idle;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.materialDialog;
import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.openAccountTab;
import static com.dallarel.android.view.account.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.R;
import com.dallarel.android.view.main.MainActivity;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.verification.AccountFragment;
import backend.Backend;
import backend.State;
import common.util.prefs.PrefsHelper;

/** The profile edit, opened from the account tab's menu: name, username and birthday saved to the account. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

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

    /** The edit screen as the account tab's "Edit Profil" entry opens it. */
    static EditProfileActivity openEditProfile() {
        MainActivity main = openAccountTab();
        return open(started(() -> clickText(fragment(main, AccountFragment.class).requireView(), "Edit Profil")));
    }

    private static void save(EditProfileActivity edit) {
        clickText(edit.getWindow().getDecorView(), edit.getString(R.string.label_save));
    }

    @Test
    public void theChangedNameUsernameAndBirthdayAreSaved() {
        EditProfileActivity edit = openEditProfile();
        assertEquals("Test User", field(edit, R.string.fullname).getText().toString());
        field(edit, R.string.fullname).setText("Budi Santoso");
        field(edit, R.string.hint_username).setText("budi");
        field(edit, R.string.id_card_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().init(1990, 2, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1990-03-15", field(edit, R.string.id_card_dob).getText().toString());
        save(edit);

        MaterialDialog done = materialDialog();
        assertEquals(edit.getString(R.string.success_edit_profile), done.getContentView().getText().toString());
        State.Account account = backend.state.byPhone("081234567890");
        assertEquals("Budi Santoso", account.name);
        assertEquals("budi", account.username);
        assertEquals("1990-03-15", account.birthday);
        assertEquals("Budi Santoso", PrefsHelper.getString(ApplicationProvider.getApplicationContext(), "Name"));
        done.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(edit.isFinishing());
    }

    @Test
    public void emptyOrSpacedFieldsAreRefusedAndATakenUsernameShowsTheServersMessage() {
        backend.state.byPhone("081234567890").birthday = "1990-03-15";
        State.Account other = new State.Account();
        other.phone = "081255556666";
        other.username = "budi";
        backend.state.accounts.add(other);
        EditProfileActivity edit = openEditProfile();

        field(edit, R.string.fullname).setText("");
        save(edit);
        assertEquals(edit.getString(R.string.empty_fullname), ShadowToast.getTextOfLatestToast());
        field(edit, R.string.fullname).setText("Budi Santoso");
        field(edit, R.string.hint_username).setText("budi s");
        save(edit);
        assertEquals(edit.getString(R.string.error_space_username), ShadowToast.getTextOfLatestToast());

        field(edit, R.string.hint_username).setText("Budi");
        save(edit);
        MaterialDialog refused = materialDialog();
        assertEquals(edit.getString(R.string.failed), refused.getTitleView().getText().toString());
        assertEquals("Username sudah dipakai", refused.getContentView().getText().toString());
        assertEquals("Test User", backend.state.byPhone("081234567890").name);
    }
}
