package com.dallarel.android.view.ppob.game;

import android.content.Intent;

import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;

/** Game vouchers from the main screen's "Pulsa & Tagihan": a game, the phone to send to and a nominal go to confirmation. */
@RunWith(RobolectricTestRunner.class)
public class VoucherGameActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aGamesNominalForThePhoneIsConfirmed() {
        VoucherGameActivity activity = Robolectric.buildActivity(VoucherGameActivity.class, fromBillsMenu("Voucher Game")).setup().get();
        waitUntil(() -> texts(activity.binding.voucherRv).contains("Free Fire"));
        clickRow(activity.binding.voucherRv, "Free Fire");
        waitUntil(() -> texts(activity.binding.voucherRv).contains("Free Fire 100 Diamonds"));
        activity.binding.searchInput.setText("081234567890");
        clickRow(activity.binding.voucherRv, "Free Fire 100 Diamonds");

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("gamevoucher", intent.getStringExtra("typePayment"));
        assertEquals("081234567890", intent.getStringExtra("noHP"));
        assertEquals("Free Fire 100 Diamonds", ((PpobList.Data.Datappob) intent.getSerializableExtra("data")).getName());
    }

    @Test
    public void aGamePickedAfterTheListReloadsIsTheOneConfirmed() {
        VoucherGameActivity activity = Robolectric.buildActivity(VoucherGameActivity.class, fromBillsMenu("Voucher Game")).setup().get();
        waitUntil(() -> texts(activity.binding.voucherRv).contains("Mobile Legends"));
        clickRow(activity.binding.voucherRv, "Mobile Legends");
        backend.state.list("ppob_products").removeIf(sku -> "Mobile Legends".equals(sku.get("brand")));
        activity.onBackPressed();
        waitUntil(() -> texts(activity.binding.voucherRv).contains("Free Fire") && !texts(activity.binding.voucherRv).contains("Mobile Legends"));
        clickRow(activity.binding.voucherRv, "Free Fire");
        waitUntil(() -> texts(activity.binding.voucherRv).contains("Free Fire 100 Diamonds"));
        activity.binding.searchInput.setText("081234567890");
        clickRow(activity.binding.voucherRv, "Free Fire 100 Diamonds");

        assertEquals("Free Fire 100 Diamonds", ((PpobList.Data.Datappob) next(activity).getSerializableExtra("data")).getName());
    }
}
