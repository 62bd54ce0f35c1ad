package com.dallarel.android.view.gold;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static com.dallarel.android.BalanceTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import app.gold.main.MainGoldFragment;
import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.R;
import com.dallarel.android.view.gold.buysell.BuySellGoldActivity;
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
 * prices from the stand-in; buying opens for a verified account only. The screens opened are declared.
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

    @Test
    public void showsTheGoldAndPricesAndOpensTheBuying() {
        BalanceTestSupport.signIn(backend);
        View main = open();
        assertTrue(texts(main), texts(main).contains("Rp 2.375.000"));
        assertTrue(texts(main), texts(main).contains("1.000.000"));
        withText(main, "Beli Emas").performClick();
        Intent buy = shadowOf((android.app.Activity) main.getContext()).getNextStartedActivity();
        assertEquals(BuySellGoldActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("buy", buy.getStringExtra("type"));
        assertNotNull(declared(buy));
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
