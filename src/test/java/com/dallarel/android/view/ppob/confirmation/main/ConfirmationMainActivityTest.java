package com.dallarel.android.view.ppob.confirmation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.ppob.PayScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;

/** Paying for a purchase: the confirmation, the PIN step and the result. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationMainActivityTest {

    private Backend backend;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = PayScreens.logIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void phoneCreditIsPaidFromTheBalanceWithThePin() {
        ConfirmationMainActivity confirmation = Robolectric.buildActivity(ConfirmationMainActivity.class, PayScreens.pulsaConfirmation(backend, "2")).setup().get();
        PayScreens.waitUntil(() -> PayScreens.shows(confirmation, "Rp 11.500"));
        PayScreens.withText(confirmation, "Bayar sekarang").performClick();

        PinActivity pin = PayScreens.open(confirmation, PinActivity.class);
        pin.binding.pinEntry.setText("123456");

        ResultStateActivity result = PayScreens.open(pin, ResultStateActivity.class);
        assertEquals("success", result.resultType);
        assertTrue(PayScreens.shows(result, "Pembelian Telkomsel 10000 berhasil"));
        assertEquals(500000 - 11500, account.balance);
        PayScreens.withText(result, "Selesai").performClick();
        assertEquals("com.dallarel.android.view.main.MainActivity", PayScreens.nextStarted(result).getComponent().getClassName());
    }

    @Test
    public void aWrongPinIsAskedAgainAndTooLittleBalanceFails() {
        ConfirmationMainActivity confirmation = Robolectric.buildActivity(ConfirmationMainActivity.class, PayScreens.pulsaConfirmation(backend, "2")).setup().get();
        PayScreens.waitUntil(() -> PayScreens.shows(confirmation, "Bayar sekarang"));
        PayScreens.withText(confirmation, "Bayar sekarang").performClick();
        PinActivity pin = PayScreens.open(confirmation, PinActivity.class);

        pin.binding.pinEntry.setText("111111");
        PayScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog refused = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("PIN tidak sesuai", refused.getContentView().getText().toString());
        refused.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(pin.isFinishing());
        PayScreens.waitUntil(() -> pin.binding.pinEntry.getText().length() == 0);

        account.balance = 5000;
        for (char digit : "123456".toCharArray()) pin.binding.pinEntry.append(String.valueOf(digit));
        ResultStateActivity result = PayScreens.open(pin, ResultStateActivity.class);
        assertEquals("failed", result.resultType);
        assertTrue(PayScreens.shows(result, "Saldo anda tidak cukup"));
        assertEquals(5000, account.balance);
    }

    @Test
    public void aGasBillAnsweredByItsInquiryIsPaidWithThePin() {
        Inquiry.Data bill = MyApplication.requireInstance().getComponent()
                .inquiryPpob("t-user", "pgn", null, "0110000001", "081234567890", null).blockingFirst().getData();
        // As the gas screen opens the confirmation of an answered inquiry (PGNActivity.onTransactionSuccess).
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ConfirmationMainActivity.class)
                .putExtra("type", "type_transaction").putExtra("typePayment", "pgn")
                .putExtra("noPelanggan", bill.getTranslate().getCustomer_name()).putExtra("inquiry", bill);
        ConfirmationMainActivity confirmation = Robolectric.buildActivity(ConfirmationMainActivity.class, intent).setup().get();
        PayScreens.waitUntil(() -> PayScreens.shows(confirmation, "Bayar Sekarang"));
        assertTrue(PayScreens.shows(confirmation, "0110000001"));
        assertTrue(PayScreens.shows(confirmation, "Rp 97.500"));
        PayScreens.withText(confirmation, "Bayar Sekarang").performClick();

        PinActivity pin = PayScreens.open(confirmation, PinActivity.class);
        pin.binding.pinEntry.setText("123456");
        ResultStateActivity result = PayScreens.open(pin, ResultStateActivity.class);
        assertEquals("success", result.resultType);
        assertEquals(500000 - 97500, account.balance);
    }

    /** The promo dialog of the confirmation, its code typed and applied. */
    private static void applyPromo(ConfirmationMainActivity confirmation, String code) {
        confirmation.firstFragment.binding.cardLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static MaterialDialog answer() {
        PayScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPromoCodeTakesItsDiscountOffAndAnUnknownOneIsRefused() {
        ConfirmationMainActivity confirmation = Robolectric.buildActivity(ConfirmationMainActivity.class, PayScreens.pulsaConfirmation(backend, "2")).setup().get();
        PayScreens.waitUntil(() -> PayScreens.shows(confirmation, "Rp 11.500"));
        applyPromo(confirmation, "salah");
        MaterialDialog refused = answer();
        assertEquals("Kode promo tidak ditemukan dalam periode ini", refused.getContentView().getText().toString());
        refused.getActionButton(DialogAction.POSITIVE).performClick();

        applyPromo(confirmation, "hemat2000");
        PayScreens.waitUntil(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog applied = answer();
        assertTrue(applied.getContentView().getText().toString().endsWith("Rp 2.000"));
        applied.getActionButton(DialogAction.POSITIVE).performClick();
        PayScreens.waitUntil(() -> PayScreens.shows(confirmation, "Rp 9.500"));
        PayScreens.withText(confirmation, "Bayar sekarang").performClick();

        PinActivity pin = PayScreens.open(confirmation, PinActivity.class);
        pin.binding.pinEntry.setText("123456");
        PayScreens.open(pin, ResultStateActivity.class);
        assertEquals(500000 - 9500, account.balance);
        assertEquals("HEMAT2000", backend.state.list("ppob_transactions").get(0).get("promo_code"));
    }
}
