package com.dallarel.android.view.topup.promo;

import static com.dallarel.android.BalanceTestSupport.started;
import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.topup.main.TopupMainActivity;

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

    /** The promo screen as the top-up screen opens it once it has a location; the code typed and the shown button tapped. */
    private TopUpPromoActivity submit(String code) {
        TopupMainActivity main = Robolectric.buildActivity(TopupMainActivity.class).setup().get();
        main.onLocationUpdated();
        TopUpPromoActivity activity = Robolectric.buildActivity(TopUpPromoActivity.class, started(main, TopUpPromoActivity.class)).setup().get();
        activity.binding.inputField.setText(code);
        TextView button = withText(activity.binding.getRoot(), "Gunakan");
        assertNotNull("the button shows", button);
        button.performClick();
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
        assertNotNull(withText(wrong.binding.getRoot(), "Gunakan"));
        submit("SALDO50RB");
        TopUpPromoActivity used = submit("SALDO50RB");
        until(() -> texts(used.binding.getRoot()).contains("Kode promo sudah digunakan"));
        assertEquals(550000, account.balance);
    }
}
