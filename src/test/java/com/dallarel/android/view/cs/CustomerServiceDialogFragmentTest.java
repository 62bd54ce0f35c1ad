package com.dallarel.android.view.cs;

import static com.dallarel.android.view.dgw.SalesScreens.click;
import static com.dallarel.android.view.dgw.SalesScreens.texts;
import static com.dallarel.android.view.dgw.SalesScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The customer-service sheet the screens show: its contacts from the backend, each opening its channel. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceDialogFragmentTest {

    private Backend backend;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View show() {
        CustomerServiceDialogFragment sheet = CustomerServiceDialogFragment.newInstance();
        sheet.show(host.getSupportFragmentManager(), "cs");
        waitFor(() -> sheet.getView() != null && texts(sheet.getView()).contains("WhatsApp CS"));
        return sheet.getView();
    }

    @Test
    public void theContactsOpenTheDialerAndWhatsApp() {
        View sheet = show();
        click(sheet, "Telepon CS");
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertEquals("+620000000001", dial.getData().getSchemeSpecificPart());
        assertNull(host.getSupportFragmentManager().findFragmentByTag("cs"));

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(host.getPackageManager()).installPackage(whatsApp);
        click(show(), "WhatsApp CS");
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+620000000002", chat.getData().toString());
    }
}
