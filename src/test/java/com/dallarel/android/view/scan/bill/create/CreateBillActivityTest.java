package com.dallarel.android.view.scan.bill.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;

import app.dialogs.UpdateChecker;
import app.util.ReportConfig;

import com.dallarel.android.view.ppob.PayScreens;
import com.dallarel.android.view.scan.bill.detail.DetailBillActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Asking for a payment: a bill of an amount, shown as its QR code. */
@RunWith(RobolectricTestRunner.class)
public class CreateBillActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        PayScreens.logIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aBillOfAnAmountIsShownAsItsQrCode() {
        CreateBillActivity create = Robolectric.buildActivity(CreateBillActivity.class).setup().get();
        create.binding.usernameInput.setText("125000");
        PayScreens.waitUntil(() -> "125.000".equals(create.binding.usernameInput.getText().toString()));
        create.binding.submitButton.performClick();

        DetailBillActivity detail = PayScreens.open(create, DetailBillActivity.class);
        Map<String, Object> invoice = backend.state.list("invoices").get(0);
        assertEquals("125000", invoice.get("amount"));
        assertEquals(invoice.get("code"), detail.getIntent().getStringExtra("code"));
        PayScreens.waitUntil(() -> detail.binding.qrImageView.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) detail.binding.qrImageView.getDrawable()).getBitmap());
    }

    @Test
    public void anAmountOverTheServersMaximumIsRefused() {
        CreateBillActivity create = Robolectric.buildActivity(CreateBillActivity.class).setup().get();
        // The server's references, as the home screen loads them at its start.
        new UpdateChecker(create, null).getEmulatorRestriction();
        PayScreens.waitUntil(() -> ReportConfig.referenceData != null);

        create.binding.usernameInput.setText("2500000");
        PayScreens.waitUntil(() -> PayScreens.shows(create, "Batas maksimal tagihan sebesar 2.000.000"));
        assertFalse(create.binding.submitButton.isEnabled());
        create.binding.usernameInput.setText("2000000");
        PayScreens.waitUntil(() -> create.binding.submitButton.isEnabled());
    }
}
