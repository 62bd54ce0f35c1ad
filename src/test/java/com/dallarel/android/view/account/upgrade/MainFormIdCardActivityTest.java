package com.dallarel.android.view.account.upgrade;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.field;
import static com.dallarel.android.view.account.AccountScreens.materialDialog;
import static com.dallarel.android.view.account.AccountScreens.waitUntil;
import static com.dallarel.android.view.account.AccountScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.dallarel.android.R;
import com.dallarel.android.model.UpgradeAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The ID card form of the upgrade: the profile step, then the address step, handed back as "data". */
@RunWith(RobolectricTestRunner.class)
public class MainFormIdCardActivityTest {

    /** Fills the profile step (born 5 March 1990, a woman) and continues. */
    public static void fillProfile(MainFormIdCardActivity form, String nik) {
        field(form, R.string.id_card_number).setText(nik);
        field(form, R.string.id_card_name).setText("Budi Santoso");
        field(form, R.string.id_card_pob).setText("Bandung");
        form.findViewById(R.id.date_layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.radio_women).performClick();
        clickText(form.getWindow().getDecorView(), form.getString(R.string.continue_label));
    }

    /** Fills the address step (the street as given) and saves. */
    public static void fillAddress(MainFormIdCardActivity form, String street) {
        field(form, R.string.id_card_address).setText(street);
        field(form, R.string.id_card_rt).setText("003");
        field(form, R.string.id_card_rw).setText("007");
        field(form, R.string.id_card_province).setText("Jawa Barat");
        field(form, R.string.id_card_city).setText("Bandung");
        field(form, R.string.id_card_subdistrict).setText("Coblong");
        field(form, R.string.id_card_village).setText("Dago");
        clickText(form.getWindow().getDecorView(), form.getString(R.string.label_save));
    }

    private static MainFormIdCardActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainFormIdCardActivity.class)
                .putExtra("image", new File("IMG_KTP.jpg"));
        return Robolectric.buildActivity(MainFormIdCardActivity.class, intent).setup().get();
    }

    private static void assertShows(MainFormIdCardActivity form, int message) {
        waitUntil(() -> withText(form.getWindow().getDecorView(), form.getString(message)) != null);
    }

    @Test
    public void theFilledFormGoesBackAsTheUpgradeData() {
        MainFormIdCardActivity form = open();
        fillProfile(form, "3201234567890001");
        fillAddress(form, "Jl. Merdeka 10");

        assertTrue(form.isFinishing());
        UpgradeAccountInfo data = (UpgradeAccountInfo) shadowOf(form).getResultIntent().getSerializableExtra("data");
        assertEquals("3201234567890001", data.getNik());
        assertEquals("Budi Santoso", data.getName());
        assertEquals("1990-03-05", data.getDob());
        assertEquals("Perempuan", data.getGender());
        assertEquals("Jl. Merdeka 10", data.getAddress());
        assertEquals("Dago", data.getVillage());
    }

    @Test
    public void aShortNikOrAnEmptyAddressIsRefusedAndBackAsksBeforeLeaving() {
        MainFormIdCardActivity form = open();
        fillProfile(form, "32012345");
        assertShows(form, R.string.error_less_id_number);
        // Material holds a snackbar queued behind a shown one weakly, and a collection loses it: the first goes first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        fillProfile(form, "3201234567890001");
        fillAddress(form, "");
        assertShows(form, R.string.error_empty_address);
        assertFalse(form.isFinishing());

        form.onBackPressed();
        waitUntil(() -> field(form, R.string.id_card_number).isShown());
        form.onBackPressed();
        materialDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(form.isFinishing());
    }
}
