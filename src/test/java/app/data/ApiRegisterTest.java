package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.Register;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login screen's calls through the app's API client, as RegisterController makes them: the
 * phone check, the verification code, the user name and referral checks, registration with a PIN,
 * the PIN reset, and the PIN login after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRegisterTest {

    private Backend backend;
    private ApiService api;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        context = ApplicationProvider.getApplicationContext();
        api = ApiFactory.createApi(context);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Login identify(String phone) {
        String session = DeviceSession.newSessionId();
        return api.identifyPhoneNumber(DeviceSession.buildToken(context, session), session, phone).blockingFirst();
    }

    /** The code the stand-in sent to the phone (what the user reads from the SMS). */
    private String sentCode(String phone, String type) {
        for (Map<String, Object> otp : backend.state.list("otp")) {
            if (phone.equals(otp.get("phone")) && type.equals(otp.get("purpose"))) return (String) otp.get("code");
        }
        throw new AssertionError("no code sent to " + phone);
    }

    private Login login(String phone, String pin) {
        return api.loginWithPin(phone, pin, null, "android", "imei", "2.27", null, null, null,
                null, null, null, null, null, null).blockingFirst();
    }

    @Test
    public void newNumberRegistersWithAPinAndLogsIn() {
        String phone = "081299990000";
        Login check = identify(phone);
        assertEquals("success", check.getStatus());
        assertEquals(204, check.getCode());

        Login wrong = api.verifyOtpCode(phone, "99999", "register").blockingFirst();
        assertEquals("error", wrong.getStatus());
        assertEquals("Kode verifikasi salah", wrong.getMessage());
        assertEquals("success", api.verifyOtpCode(phone, sentCode(phone, "register"), "register").blockingFirst().getStatus());

        assertEquals("error", api.validateUsername("abc").blockingFirst().getStatus());
        assertEquals("success", api.validateUsername("sinta9999").blockingFirst().getStatus());
        Login referral = api.validateReferralCode("TESTUSER01").blockingFirst();
        assertEquals("Test User", referral.getData().getFullname());
        assertEquals("error", api.validateReferralCode("NOSUCHCODE").blockingFirst().getStatus());

        Register register = api.registerWithPin("sinta9999", "Sinta Dewi", phone, "TESTUSER01", "246810", null,
                "android", "imei", "2.27", null, null, null, null, null, null, null, null).blockingFirst();
        assertEquals("success", register.getStatus());
        assertNotNull(register.getData().getAccess_token());
        assertEquals("sinta9999", register.getData().getUsername());
        assertEquals(10, register.getData().getReferral_code().length());
        assertTrue(register.getData().getRoles().isEmpty());

        // The verified code is used up, the name and number are taken, and the PIN logs in.
        assertEquals("error", api.validateUsername("sinta9999").blockingFirst().getStatus());
        assertEquals(200, identify(phone).getCode());
        Login login = login(phone, "246810");
        assertEquals("success", login.getStatus());
        assertEquals("Sinta Dewi", login.getData().getFullname());
        assertEquals("error", login(phone, "111111").getStatus());
    }

    @Test
    public void registrationIsRefusedWithoutAVerifiedNumberOrWithABadPin() {
        String phone = "081277770000";
        identify(phone);
        Register unverified = api.registerWithPin("andi77777", "Andi", phone, null, "123456", null,
                "android", "imei", "2.27", null, null, null, null, null, null, null, null).blockingFirst();
        assertEquals("error", unverified.getStatus());
        assertEquals("Nomor telepon belum diverifikasi", unverified.getMessage());

        api.verifyOtpCode(phone, sentCode(phone, "register"), "register").blockingFirst();
        Register badPin = api.registerWithPin("andi77777", "Andi", phone, null, "12ab", null,
                "android", "imei", "2.27", null, null, null, null, null, null, null, null).blockingFirst();
        // A message naming the PIN sends the app back to the create-PIN step.
        assertTrue(String.valueOf(badPin.getMessage()).toLowerCase().contains("pin"));
    }

    @Test
    public void forgottenPinIsResetAfterTheCodeAndLogsIn() {
        String phone = "081234567890";
        assertEquals(200, identify(phone).getCode());
        assertEquals("error", api.resetPin(phone, "654321").blockingFirst().getStatus());

        assertEquals("success", api.generateOtpCode(phone, "pin").blockingFirst().getStatus());
        assertEquals("error", api.generateOtpCode(phone, "register").blockingFirst().getStatus());
        assertEquals("success", api.verifyOtpCode(phone, sentCode(phone, "pin"), "pin").blockingFirst().getStatus());
        assertEquals("success", api.resetPin(phone, "654321").blockingFirst().getStatus());

        assertEquals("error", login(phone, "123456").getStatus());
        Login login = login(phone, "654321");
        assertEquals("success", login.getStatus());
        assertTrue(login.getData().getPin_set());
        assertNotNull(login.getData().getRoles());
    }
}
