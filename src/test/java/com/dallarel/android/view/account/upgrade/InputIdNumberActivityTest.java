package com.dallarel.android.view.account.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** The ID number form of the upgrade: its name and NIK rules, and what it hands back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputIdNumberActivityTest {

    private InputIdNumberActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InputIdNumberActivity.class);
        intent.putExtra("image", new File("IMG_KTP.jpg"));
        intent.putExtra("nik", "");
        intent.putExtra("fullname", "Budi Santoso");
        return Robolectric.buildActivity(InputIdNumberActivity.class, intent).setup().get();
    }

    private void save(Activity activity, String name, String nik) {
        ((EditText) activity.findViewById(R.id.full_name_et)).setText(name);
        ((EditText) activity.findViewById(R.id.id_number_et)).setText(nik);
        activity.findViewById(R.id.save_id_number_btn).performClick();
    }

    private CharSequence error(Activity activity, int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    @Test
    public void anEmptyOrShortNameOrNikIsRefusedWithItsMessage() {
        InputIdNumberActivity activity = open();
        save(activity, " ", "3201234567890001");
        assertEquals("Nama tidak boleh kosong", error(activity, R.id.full_name_til));
        save(activity, "Bu", "3201234567890001");
        assertEquals(activity.getString(R.string.error_fullname_less), error(activity, R.id.full_name_til));
        save(activity, "Budi Santoso", "");
        assertEquals("NIK tidak boleh kosong", error(activity, R.id.id_number_til));
        save(activity, "Budi Santoso", "32012345");
        assertEquals(activity.getString(R.string.error_less_id_number), error(activity, R.id.id_number_til));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aValidNameAndNikGoBackToTheCaller() {
        InputIdNumberActivity activity = open();
        assertEquals("Budi Santoso", ((EditText) activity.findViewById(R.id.full_name_et)).getText().toString());
        save(activity, "Budi Santoso", "3201234567890001");
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("3201234567890001", shadow.getResultIntent().getStringExtra("id_number"));
        assertEquals("Budi Santoso", shadow.getResultIntent().getStringExtra("full_name"));
    }
}
