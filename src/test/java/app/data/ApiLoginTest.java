package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dallarel.android.model.Login;
import com.dallarel.android.util.error.NoConnectivityException;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's API client against the backend stand-in: PIN login, the account read back, refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiLoginTest {

    private Backend backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        api = ApiFactory.createApi(ApplicationProvider.getApplicationContext());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Login login(String pin) {
        return api.loginWithPin("081234567890", pin, null, "android", null, "2.27", null, null, null,
                null, null, null, null, null, null).blockingFirst();
    }

    @Test
    public void logsInWithPinAndReadsTheAccountBack() {
        Login login = login("123456");
        assertEquals("success", login.getStatus());
        // The app keeps the token as "Bearer <access_token>" and sends it as Authorization.
        Login account = api.getUser("Bearer " + login.getData().getAccess_token()).blockingFirst();
        assertEquals("success", account.getStatus());
        assertEquals("Test User", account.getData().getFullname());
        assertEquals("081234567890", account.getData().getPhone_number());
        assertEquals("500000", account.getData().getBalance());
    }

    @Test
    public void wrongPinAndUnknownTokenAreRefusedWithTheServersMessage() {
        Login login = login("000000");
        assertEquals("error", login.getStatus());
        assertEquals("Nomor telepon atau PIN salah", login.getMessage());
        assertNull(login.getData());
        assertEquals("error", api.getUser("Bearer nope").blockingFirst().getStatus());
    }

    @Test
    public void requestWithoutNetworkFailsWithNoConnectivity() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        TestObserver<Login> call = api.getUser("Bearer x").test();
        call.awaitTerminalEvent();
        call.assertError(NoConnectivityException.class);
    }
}
