package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import backend.State;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.response.UpgradeAccountResponse;
import com.dallarel.core.data.entity.References;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules the account jobs rest on, through the app's API client against the backend stand-in:
 * the password change needs the old password, the reset and a new phone number need the OTP sent,
 * the upgrade request keeps its photos and answers its status, the referral texts are served.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiAccountTest {

    private static final String TOKEN = "Bearer t-user";

    private Backend backend;
    private ApiService api;
    private State.Account user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        api = ApiFactory.createApi(ApplicationProvider.getApplicationContext());
        user = backend.state.byPhone("081234567890");
        user.token = "t-user";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String otpSentTo(String phone) {
        for (Map<String, Object> otp : backend.state.list("otp")) {
            if (phone.equals(otp.get("phone"))) return (String) otp.get("code");
        }
        return null;
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        Login refused = api.editPassword(TOKEN, "wrong", "newpass1", "newpass1").blockingFirst();
        assertEquals(400, refused.getCode());
        assertEquals("Password lama salah", refused.getMessage());
        assertEquals("secret123", user.password);

        assertEquals(200, api.editPassword(TOKEN, "secret123", "newpass1", "newpass1").blockingFirst().getCode());
        assertEquals("newpass1", user.password);
    }

    @Test
    public void passwordResetNeedsTheOtpSentToTheAccountsPhone() {
        assertEquals("Nomor HP tidak terdaftar", api.generateResetPasswordOtp("081200000000").blockingFirst().getMessage());
        assertEquals("success", api.generateResetPasswordOtp("081234567890").blockingFirst().getStatus());
        String code = otpSentTo("081234567890");
        String wrong = code.equals("000000") ? "111111" : "000000";

        assertEquals("Kode OTP salah", api.verifyResetPasswordOtp(wrong, "081234567890").blockingFirst().getMessage());
        assertEquals("success", api.verifyResetPasswordOtp(code, "081234567890").blockingFirst().getStatus());
        assertEquals(200, api.resetPassword(code, "081234567890", "fresh123", "fresh123").blockingFirst().getCode());
        assertEquals("fresh123", user.password);
        // The code is used up with the reset.
        assertEquals("Kode OTP salah", api.resetPassword(code, "081234567890", "other123", "other123").blockingFirst().getMessage());
    }

    @Test
    public void aNewPhoneNumberWaitsForItsOtpWithTheEdit() {
        Login same = api.editUser(TOKEN, "budi", "Budi Santoso", "", "081234567890", "1990-03-15").blockingFirst();
        assertEquals(200, same.getCode());
        Login read = api.getUser(TOKEN).blockingFirst();
        assertEquals("budi", read.getData().getUsername());
        assertEquals("1990-03-15", read.getData().getBirthday());
        assertEquals("user@example.com", read.getData().getEmail());

        Login asked = api.editUser(TOKEN, "budi", "Budi S", "", "081255556666", "1990-03-15").blockingFirst();
        assertEquals(201, asked.getCode());
        assertEquals("success", asked.getStatus());
        assertEquals("Budi Santoso", user.name);
        assertEquals("Kode OTP salah", api.editPhoneNumber(TOKEN, "x", "081255556666").blockingFirst().getMessage());

        Login confirmed = api.editPhoneNumber(TOKEN, otpSentTo("081255556666"), "081255556666").blockingFirst();
        assertEquals("success", confirmed.getStatus());
        assertEquals("081255556666", confirmed.getData().getPhone_number());
        assertEquals("Budi S", confirmed.getData().getFullname());
    }

    private MultipartBody.Part photo(String name) {
        return MultipartBody.Part.createFormData(name, name + ".jpg",
                RequestBody.create(MediaType.parse("image/*"), name.getBytes(StandardCharsets.UTF_8)));
    }

    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private UpgradeAccountResponse submit(String nik) {
        return api.submitUpgradeRequest(TOKEN, photo("photo_identity"), photo("photo_face"), photo("photo_signature"),
                text(nik), text("Test User"), text("Bandung"), text("1990-03-15"), text("Laki-laki"), text("Jl. Merdeka 1"),
                text("001"), text("002"), text("Jawa Barat"), text("Bandung"), text("Coblong"), text("Dago")).blockingFirst();
    }

    @Test
    public void theUpgradeRequestKeepsItsPhotosAndAnswersItsStatus() {
        user.statusUpgrade = null;
        assertNull(api.getUpgradeRequestInfo(TOKEN).blockingFirst().getData());
        UpgradeAccountResponse refused = submit("1234");
        assertEquals(400, refused.getCode());
        assertEquals("NIK tidak valid", refused.getMessage());

        UpgradeAccountResponse sent = submit("3273012345678901");
        assertEquals("success", sent.getStatus());
        assertEquals("waiting", sent.getData().getStatus());
        Map<String, Object> stored = backend.state.list("upgrade_requests").get(0);
        assertArrayEquals("photo_face".getBytes(StandardCharsets.UTF_8), (byte[]) stored.get("photo_face"));
        assertEquals("3273012345678901", stored.get("identity_number"));
        assertEquals("waiting", api.getUser(TOKEN).blockingFirst().getData().getStatus_upgrade());

        user.statusUpgrade = "rejected";
        stored.put("message", "Foto KTP tidak terbaca");
        UpgradeAccountResponse.Data data = api.getUpgradeRequestInfo(TOKEN).blockingFirst().getData();
        assertEquals("rejected", data.getStatus());
        assertEquals("Foto KTP tidak terbaca", data.getMessage());
    }

    @Test
    public void referralTextsAndCodeAreServed() {
        References references = api.getAppReferences(TOKEN).blockingFirst();
        assertEquals("Cara mengajak teman", references.getData().getReference().getReferralDetailTitle());
        assertEquals("TESTUSER01", api.getUser(TOKEN).blockingFirst().getData().getReferral_code());
        assertEquals("Unable to authenticate with invalid API key and token.",
                api.getUpgradeRequestInfo("Bearer nope").blockingFirst().getMessage());
    }
}
