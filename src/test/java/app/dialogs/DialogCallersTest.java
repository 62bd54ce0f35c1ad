package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.home.banner.MediaChooserDialogFragment;
import app.ui.confirmation.ConfirmationFragment;

import backend.Backend;

import com.dallarel.android.Poll;
import com.dallarel.android.R;
import com.dallarel.android.Views;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.drone.job.apply.ApplyProjectActivity;
import com.dallarel.android.view.drone.pilot.apply.ApplyPilotActivity;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import common.util.prefs.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** The shared dialogs and fragments of the start part, opened by the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class DialogCallersTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.state.byPhone("081234567890").token = "t-user";
        PrefsHelper.putString(app, "Token", "Bearer t-user");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Fragment shown(AppCompatActivity activity, String tag) {
        return Poll.until(() -> activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void applyingForAProjectShowsItsInfoThenItsStatus() {
        Map<String, Object> pilot = new HashMap<>();
        pilot.put("id", "p1");
        pilot.put("phone_number", "081234567890");
        pilot.put("status", "active");
        backend.state.list("drone.pilots").add(pilot);
        Intent intent = new Intent(app, ApplyProjectActivity.class).putExtra("job_id", "j1");
        ApplyProjectActivity apply = Robolectric.buildActivity(ApplyProjectActivity.class, intent).setup().get();

        assertTrue(shown(apply, "InfoApplyProjectDialog") instanceof ApplyProjectInfoDialog);
        ((EditText) apply.findViewById(R.id.notes_et)).setText("Siap minggu depan");
        apply.findViewById(R.id.btn_send).performClick();
        assertTrue(shown(apply, "StatusApplyProjectDialog") instanceof ApplyProjectStatusDialog);
    }

    @Test
    public void addingADronePhotoToThePilotApplicationOpensTheMediaChooser() {
        ApplyPilotActivity apply = Robolectric.buildActivity(ApplyPilotActivity.class).setup().get();
        // The first step (the pilot's name and address) leads to the drone's step and its photos.
        ((EditText) apply.findViewById(R.id.full_name_et)).setText("Budi Santoso");
        ((EditText) apply.findViewById(R.id.address_et)).setText("Jl. Sawah 1, Karawang");
        Views.tap(apply.getWindow().getDecorView(), apply.getString(R.string.label_selanjutnya));
        RecyclerView photos = apply.findViewById(R.id.drone_image_rv);
        Poll.until(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();

        assertTrue(shown(apply, "MediaChooser") instanceof MediaChooserDialogFragment);
    }

    @Test
    public void aPurchaseOpensItsConfirmation() {
        PpobList.Data.Datappob product = new PpobList.Data.Datappob();
        product.setId("p-10");
        product.setName("Telkomsel 10.000");
        product.setPrice("10500.00");
        product.setAdm_fee("0");
        // The extras the phone credit screen puts when a product is chosen.
        Intent intent = new Intent(app, ConfirmationMainActivity.class)
                .putExtra("noHP", "081234567890").putExtra("type", "type_transaction")
                .putExtra("data", product).putExtra("operator", "Telkomsel").putExtra("typePayment", "pulsa");
        ConfirmationMainActivity confirmation = Robolectric.buildActivity(ConfirmationMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(confirmation.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof ConfirmationFragment);
        Poll.until(() -> Views.withText(confirmation.getWindow().getDecorView(), "Telkomsel 10.000"));
    }
}
