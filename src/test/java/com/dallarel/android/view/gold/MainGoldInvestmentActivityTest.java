package com.dallarel.android.view.gold;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import app.databinding2.ActivityBuySellGoldBinding;
import app.databinding2.ActivityGoldBuySellConfirmationBinding;
import app.gold.main.MainGoldFragment;
import app.storage.prefs.AppPreferences;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.R;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.gold.buysell.BuySellGoldActivity;
import com.dallarel.android.view.gold.confirmation.BuySellConfirmationActivity;
import com.dallarel.android.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The gold screen, reached by the main screen's "open_gold" command: the account's gold and today's
 * prices from the stand-in; buying opens for a verified account only, and a buy paid with the PIN
 * returns here with the new gold. The screens opened are declared.
 */
@RunWith(RobolectricTestRunner.class)
public class MainGoldInvestmentActivityTest {

    private Backend backend;
    private State.Account user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = backend.state.byPhone("081234567890");
        backend.state.list("gold_balance").add(Map.of("phone", user.phone, "gram", 2.5));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private View open() {
        MainGoldInvestmentActivity activity = Robolectric.buildActivity(MainGoldInvestmentActivity.class).setup().get();
        View main = BalanceTestSupport.fragment(activity, MainGoldFragment.class).requireView();
        until(() -> texts(main).contains("2.5 gram"));
        return main;
    }

    /** The manifest's screen for the intent (a device starts no other), or null. */
    private static ResolveInfo declared(Intent intent) {
        return ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(intent, 0);
    }

    @Test
    public void theMainScreensGoldCommandOpensTheGoldHistory() {
        BalanceTestSupport.signIn(backend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("type_command", "open_gold")).setup().get();
        shadowOf(main).getNextStartedActivity(); // the home tab's request for the location comes first
        Intent gold = shadowOf(main).getNextStartedActivity();
        assertEquals(MainGoldInvestmentActivity.class.getName(), gold.getComponent().getClassName());
        assertNotNull(declared(gold));
        MainGoldInvestmentActivity activity = Robolectric.buildActivity(MainGoldInvestmentActivity.class, gold).setup().get();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** The result the finished screen set, handed back to the screen that started it for a result. */
    private static void returnResult(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    @Test
    public void buyingWithTheRightPinReturnsToTheRefreshedGoldPage() {
        BalanceTestSupport.signIn(backend);
        View main = open();
        assertTrue(texts(main), texts(main).contains("Rp 2.375.000"));
        assertTrue(texts(main), texts(main).contains("1.000.000"));
        MainGoldInvestmentActivity gold = (MainGoldInvestmentActivity) main.getContext();
        withText(main, "Beli Emas").performClick();
        Intent buy = shadowOf(gold).getNextStartedActivity();
        assertEquals(BuySellGoldActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("buy", buy.getStringExtra("type"));
        assertNotNull(declared(buy));

        BuySellGoldActivity buying = Robolectric.buildActivity(BuySellGoldActivity.class, buy).setup().get();
        until(() -> new AppPreferences(buying).getGoldPriceBuy() == 1000000.0);
        ((ActivityBuySellGoldBinding) buying.getBinding()).inputText.setText("0.25");
        ((ActivityBuySellGoldBinding) buying.getBinding()).mboundView8.performClick();
        Intent confirm = BalanceTestSupport.started(buying, BuySellConfirmationActivity.class);
        BuySellConfirmationActivity confirmation = Robolectric.buildActivity(BuySellConfirmationActivity.class, confirm).setup().get();
        ((ActivityGoldBuySellConfirmationBinding) confirmation.getBinding()).mboundView6.performClick();
        Intent pinScreen = BalanceTestSupport.started(confirmation, PinActivity.class);
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, pinScreen).setup().get();

        pin.binding.pinEntry.setText("111111");
        until(() -> "PIN tidak sesuai".equals(pin.presenter.errorMessage.get()));
        assertFalse(pin.isFinishing());
        assertEquals(500000, user.balance);

        pin.binding.pinEntry.setText("123456");
        until(pin::isFinishing);
        assertNull(shadowOf(pin).getNextStartedActivity());
        returnResult(confirmation, pinScreen, pin);
        returnResult(buying, confirm, confirmation);
        returnResult(gold, buy, buying);
        until(() -> texts(main).contains("2.75 gram"));
        assertTrue(texts(main), texts(main).contains("Rp 2.612.500"));
        assertEquals(250000, user.balance);
    }

    @Test
    public void anAccountNotYetVerifiedIsAskedToUpgrade() {
        user.statusUpgrade = "waiting";
        BalanceTestSupport.signIn(backend);
        View main = open();
        withText(main, "Jual Emas").performClick();
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().startsWith("Upgrade akun anda"));
        assertNull(shadowOf((android.app.Activity) main.getContext()).getNextStartedActivity());
    }
}
