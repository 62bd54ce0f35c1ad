package com.dallarel.android.view.topup.promo;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A top-up voucher code: a valid one adds its amount to the balance and opens the result; a wrong or used one is refused on the form. */
@RunWith(RobolectricTestRunner.class)
public class TopUpPromoActivityTest {

    private Backend backend;
    private State.Account account;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        account = BalanceTestSupport.signIn(backend);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private TopUpPromoActivity submit(String code) {
        TopUpPromoActivity activity = Robolectric.buildActivity(TopUpPromoActivity.class).setup().get();
        activity.binding.inputField.setText(code);
        ((app.databinding2.TopUpBinding) activity.binding).topUpButton.performClick();
        return activity;
    }

    @Test
    public void aVoucherAddsItsAmountToTheBalance() {
        TopUpPromoActivity activity = submit("SALDO50RB");
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("50000", next.getStringExtra("result_amount"));
        assertEquals(550000, account.balance);
    }

    @Test
    public void aWrongOrUsedCodeIsRefused() {
        TopUpPromoActivity wrong = submit("NOSUCHCODE");
        until(() -> texts(wrong.binding.getRoot()).contains("Kode promo tidak valid"));
        submit("SALDO50RB");
        TopUpPromoActivity used = submit("SALDO50RB");
        until(() -> texts(used.binding.getRoot()).contains("Kode promo sudah digunakan"));
        assertEquals(550000, account.balance);
    }
}
