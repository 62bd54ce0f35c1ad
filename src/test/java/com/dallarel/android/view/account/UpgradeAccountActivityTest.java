package com.dallarel.android.view.account;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.draw;
import static com.dallarel.android.view.account.AccountScreens.fragment;
import static com.dallarel.android.view.account.AccountScreens.idle;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.openAccountTab;
import static com.dallarel.android.view.account.AccountScreens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;
import com.dallarel.android.view.account.camera.CameraSignatureActivity;
import com.dallarel.android.view.account.camera.UpgradeCameraActivity;
import com.dallarel.android.view.account.camera.UpgradeCameraSelfieActivity;
import com.dallarel.android.view.account.result.UpgradeAccountResultActivity;
import com.dallarel.android.view.account.upgrade.MainFormIdCardActivity;
import com.dallarel.android.view.account.upgrade.MainFormIdCardActivityTest;
import com.dallarel.android.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import app.account.verification.AccountFragment;
import backend.Backend;
import common.util.prefs.PrefsHelper;

/**
 * The upgrade to a verified account from the account tab: the ID card photo and its form, the selfie
 * and the signature (each taken on its camera screen, on the camera stand-in, and handed back as the
 * path of the photo it saved), then the upload of all three to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAccountActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        logIn(backend);
        backend.state.byPhone("081234567890").statusUpgrade = null;
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Takes the photo on the camera screen that the intent opens; what the screen hands back. */
    private static Intent shoot(Intent camera) {
        Activity screen = open(camera);
        draw(screen);
        screen.findViewById(R.id.capture_image_btn).performClick();
        idle();
        screen.findViewById(R.id.use_photo_btn).performClick();
        return shadowOf(screen).getResultIntent();
    }

    private static byte[] saved(Intent photo) throws IOException {
        return Files.readAllBytes(Path.of(photo.getStringExtra("image_path")));
    }

    @Test
    public void theThreePhotosAndTheIdCardDataAreSentForVerification() throws IOException {
        MainActivity main = openAccountTab();
        UpgradeAccountActivity upgrade = open(started(() ->
                clickText(fragment(main, AccountFragment.class).requireView(), "Upgrade Akun")));

        Intent idCamera = started(() -> upgrade.findViewById(R.id.id_card_photo_btn).performClick());
        assertEquals(UpgradeCameraActivity.class.getName(), idCamera.getComponent().getClassName());
        Intent idCard = shoot(idCamera);
        Intent formIntent = started(() -> receive(upgrade, idCamera, idCard));
        assertEquals(MainFormIdCardActivity.class.getName(), formIntent.getComponent().getClassName());
        MainFormIdCardActivity form = open(formIntent);
        MainFormIdCardActivityTest.fillProfile(form, "3201234567890001");
        MainFormIdCardActivityTest.fillAddress(form, "Jl. Merdeka 10");
        receive(upgrade, formIntent, shadowOf(form).getResultIntent());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.stepper_0_after).getVisibility());

        Intent selfieCamera = started(() -> upgrade.findViewById(R.id.self_photo_btn).performClick());
        assertEquals(UpgradeCameraSelfieActivity.class.getName(), selfieCamera.getComponent().getClassName());
        Intent selfie = shoot(selfieCamera);
        receive(upgrade, selfieCamera, selfie);
        Intent signatureCamera = started(() -> upgrade.findViewById(R.id.signature_photo_btn).performClick());
        assertEquals(CameraSignatureActivity.class.getName(), signatureCamera.getComponent().getClassName());
        Intent signature = shoot(signatureCamera);
        receive(upgrade, signatureCamera, signature);

        Intent result = started(() -> upgrade.findViewById(R.id.upload_document_btn).performClick());
        assertEquals(UpgradeAccountResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("waiting", backend.state.byPhone("081234567890").statusUpgrade);
        Map<String, Object> request = backend.state.list("upgrade_requests").get(0);
        assertEquals("3201234567890001", request.get("identity_number"));
        assertEquals("Perempuan", request.get("gender"));
        assertEquals("Dago", request.get("kelurahan"));
        assertArrayEquals(saved(idCard), (byte[]) request.get("photo_identity"));
        assertArrayEquals(saved(selfie), (byte[]) request.get("photo_face"));
        assertArrayEquals(saved(signature), (byte[]) request.get("photo_signature"));
        assertEquals("waiting", PrefsHelper.getString(ApplicationProvider.getApplicationContext(), "status_upgrade"));
    }

    @Test
    public void anUploadWithoutAllThreePhotosIsRefused() {
        UpgradeAccountActivity upgrade = Robolectric.buildActivity(UpgradeAccountActivity.class).setup().get();
        Intent selfieCamera = started(() -> upgrade.findViewById(R.id.self_photo_btn).performClick());
        receive(upgrade, selfieCamera, shoot(selfieCamera));
        upgrade.findViewById(R.id.upload_document_btn).performClick();
        assertEquals(upgrade.getString(R.string.upgrade_document_incomplete), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.state.list("upgrade_requests").size());
    }

    private static void receive(Activity activity, Intent request, Intent data) {
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }
}
