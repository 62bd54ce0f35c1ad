package com.dallarel.android.view.transfer;

import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.databinding2.ActivityTransferBalanceBindingImpl;
import backend.Backend;
import backend.State;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.view.general.PinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A transfer of balance: the recipient's phone is checked on the stand-in, the amount against the
 * balance, the details confirmed, the PIN entered — and the balance moves to the recipient.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferBalanceActivityTest {

    private Backend backend;
    private State.Account user;
    private State.Account recipient;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = BalanceTestSupport.signIn(backend);
        recipient = BalanceTestSupport.agent(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ActivityTransferBalanceBindingImpl checked(TransferBalanceActivity form, String phone) {
        ActivityTransferBalanceBindingImpl binding = (ActivityTransferBalanceBindingImpl) form.binding;
        binding.queryInput.setText(phone);
        binding.primaryButton.performClick();
        return binding;
    }

    @Test
    public void theCheckedRecipientGetsTheAmountAfterThePin() {
        TransferBalanceActivity form = Robolectric.buildActivity(TransferBalanceActivity.class).setup().get();
        ActivityTransferBalanceBindingImpl binding = checked(form, recipient.phone);
        until(() -> binding.resultsContainer.getVisibility() == View.VISIBLE);
        binding.firstInput.setText("150000");
        binding.secondInput.setText("makan siang");
        binding.secondaryButton.performClick();
        until(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent details = shadowOf(form).getNextStartedActivity();
        assertEquals("Budi Santoso", details.getStringExtra("fullname"));
        assertEquals("150000", details.getStringExtra("amount"));

        TransferBalanceDetailActivity confirm = Robolectric.buildActivity(TransferBalanceDetailActivity.class, details).setup().get();
        withText(confirm, "Konfirmasi").performClick();
        Intent pin = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        PinActivity pinScreen = Robolectric.buildActivity(PinActivity.class, pin).setup().get();
        // A wrong PIN is refused and the screen stays open for another try.
        pinScreen.binding.pinEntry.setText("000000");
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(pinScreen.isFinishing());
        until(() -> pinScreen.binding.pinEntry.getText().length() == 0);
        assertEquals(500000, user.balance);
        pinScreen.binding.pinEntry.setText(user.pin);
        until(pinScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).getResultCode());
        assertEquals(350000, user.balance);
        assertEquals(250000, recipient.balance);

        shadowOf(confirm).receiveResult(pin, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, confirm.presenter.progressVisibility.get());
    }

    @Test
    public void anUnknownRecipientOrAnAmountLeavingLessThanTheMinimumIsRefused() {
        TransferBalanceActivity form = Robolectric.buildActivity(TransferBalanceActivity.class).setup().get();
        ActivityTransferBalanceBindingImpl binding = checked(form, "081200000000");
        until(() -> "Nomor penerima tidak terdaftar".contentEquals(binding.phoneErrorText.getText()));

        checked(form, recipient.phone);
        until(() -> binding.resultsContainer.getVisibility() == View.VISIBLE);
        binding.firstInput.setText("460000");
        binding.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Minimal sisa saldo harus sebesar 50.000", binding.amountErrorText.getText().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    private static View withText(Activity activity, String text) {
        return BalanceTestSupport.withText(activity.getWindow().getDecorView(), text);
    }
}
