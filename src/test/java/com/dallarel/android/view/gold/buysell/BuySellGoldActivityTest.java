package com.dallarel.android.view.gold.buysell;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.databinding2.ActivityBuySellGoldBinding;
import app.storage.prefs.AppPreferences;
import backend.Backend;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.model.response.GoldInquiryResponse;
import com.dallarel.android.view.gold.confirmation.BuySellConfirmationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying gold: the grams typed (or rupiah, swapped) are converted at today's price and priced by the
 * stand-in's inquiry; more than the balance is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BuySellGoldActivityTest {

    private Backend backend;
    private BuySellGoldActivity activity;
    private ActivityBuySellGoldBinding binding;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        BalanceTestSupport.signIn(backend);
        activity = Robolectric.buildActivity(BuySellGoldActivity.class, new Intent().putExtra("type", "buy")).setup().get();
        binding = (ActivityBuySellGoldBinding) activity.getBinding();
        until(() -> new AppPreferences(activity).getGoldPriceBuy() == 1000000.0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theGramsAreConvertedAndPricedForConfirmation() {
        binding.inputText.setText("0.25");
        until(() -> texts(binding.getRoot()).contains("250.000"));
        binding.mboundView8.performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuySellConfirmationActivity.class.getName(), confirm.getComponent().getClassName());
        GoldInquiryResponse.Data inquiry = (GoldInquiryResponse.Data) confirm.getSerializableExtra("inquiry");
        assertEquals(250000.0, Double.parseDouble(inquiry.getTotalPrice()), 0);
        assertEquals("pending", backend.state.list("gold_order").get(0).get("status"));
    }

    @Test
    public void theConverterTurnsRupiahIntoGrams() {
        binding.inputText.setText("0.25");
        binding.mboundView7.performClick();
        binding.inputText.setText("300000");
        until(() -> texts(binding.getRoot()).contains("|0.3|"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        binding.inputText.setText("0.75");
        binding.mboundView8.performClick();
        until(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Fragment alert = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("Saldo anda tidak cukup", alert.requireArguments().getString("message"));
        assertTrue(backend.state.list("gold_order").isEmpty());
    }
}
