package com.dallarel.android.view.point;

import static com.dallarel.android.view.dgw.SalesScreens.click;
import static com.dallarel.android.view.dgw.SalesScreens.logIn;
import static com.dallarel.android.view.dgw.SalesScreens.texts;
import static com.dallarel.android.view.dgw.SalesScreens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.dallarel.android.Poll;
import com.dallarel.android.R;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.main.LoginActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.ppob.PayScreens;
import com.dallarel.android.view.ppob.PpobTestSupport;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;
import com.dallarel.android.view.ppob.pulsa.PulsaActivity;

import common.util.prefs.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.State;

/**
 * The points screen as the home opens it: the balance the login answered, the point history tab, a
 * claim's detail, the claim tab and a claim of phone credit paid with the points.
 */
@RunWith(RobolectricTestRunner.class)
public class PoinkuActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = logIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePointHistoryOpensAClaimsDetail() {
        PoinkuActivity points = Robolectric.buildActivity(PoinkuActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PoinkuActivity.class)).setup().get();
        waitForText(points, "Pulsa 5.000");
        assertTrue(texts(points).contains("Bonus penjualan"));

        click(points, "Bonus penjualan");
        assertNull(shadowOf(points).getNextStartedActivity());
        click(points, "Pulsa 5.000");
        DetailPointHistoryActivity detail = Robolectric.buildActivity(DetailPointHistoryActivity.class,
                shadowOf(points).getNextStartedActivity()).setup().get();
        assertTrue(texts(detail).containsAll(List.of("CLM001", "081200000001")));
    }

    @Test
    public void theClaimCommandOpensTheClaimTab() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PoinkuActivity.class)
                .putExtra("type_command", "open_claim");
        PoinkuActivity points = Robolectric.buildActivity(PoinkuActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) points.findViewById(R.id.viewPager)).getCurrentItem());
        waitForText(points, "Voucher Belanja");
    }

    @Test
    public void theLoggedInAccountsPointsShowOnTheHomeAndInPoinku() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.secondInput.setText("081234567890");
        login.binding.firstPinInput.performClick();
        Poll.until(() -> login.binding.labelInput.isShown());
        // The phone is checked twice (the permission check and Dexter's); both answers redraw the step.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        long settled = System.currentTimeMillis() + 500;
        Poll.until(() -> System.currentTimeMillis() > settled);
        login.binding.labelInput.setText("123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                Poll.until(() -> shadowOf(login).getNextStartedActivity())).setup().get();

        // The seeded history: a bonus of 15.000 and a claim of 5.500.
        waitForText(main, "9.500 poin");
        click(main, "9.500 poin");
        PoinkuActivity points = Robolectric.buildActivity(PoinkuActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(texts(points).contains("9.500 poin"));
    }

    /** Poinku's claim tab (the login's points saved), its phone credit for the number typed, the product tapped. */
    private PulsaActivity claimPulsa(String product) {
        PayScreens.logIn(backend);
        PrefsHelper.putString(ApplicationProvider.getApplicationContext(), "Points", "9500");
        PoinkuActivity points = Robolectric.buildActivity(PoinkuActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PoinkuActivity.class)).setup().get();
        click(points, "Tukar Poin");
        waitForText(points, "Pulsa");
        click(points, "Pulsa");
        PulsaActivity pulsa = Robolectric.buildActivity(PulsaActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        pulsa.binding.phoneEditText.setText("081200000001");
        PpobTestSupport.waitUntil(() -> PpobTestSupport.texts(pulsa.binding.pulsaRecyclerView).contains(product));
        PpobTestSupport.clickRow(pulsa.binding.pulsaRecyclerView, product);
        return pulsa;
    }

    private ResultStateActivity payWithPin(PulsaActivity pulsa) {
        ConfirmationMainActivity confirmation = PayScreens.open(pulsa, ConfirmationMainActivity.class);
        PayScreens.waitUntil(() -> PayScreens.shows(confirmation, "6.500 Poin"));
        PayScreens.withText(confirmation, "Bayar sekarang").performClick();
        PinActivity pin = PayScreens.open(confirmation, PinActivity.class);
        pin.binding.pinEntry.setText("123456");
        return PayScreens.open(pin, ResultStateActivity.class);
    }

    @Test
    public void aPhoneCreditClaimTakesThePointsAndShowsInTheClaimAndPointHistories() {
        PulsaActivity tooDear = claimPulsa("Telkomsel 10000");
        assertEquals(tooDear.getString(R.string.error_point_not_enough), PpobTestSupport.dialogMessage());
        assertNull(shadowOf(tooDear).getNextStartedActivity());

        ResultStateActivity result = payWithPin(claimPulsa("Telkomsel 5000"));
        assertEquals("success", result.resultType);
        assertEquals(9500 - 6500, backend.state.byPhone("081234567890").points);

        Intent claims = new Intent(ApplicationProvider.getApplicationContext(), ListClaimPointHistoryActivity.class)
                .putExtra("customerId", "c1").putExtra("startDate", "2026-12-01").putExtra("endDate", "2026-12-31");
        waitForText(Robolectric.buildActivity(ListClaimPointHistoryActivity.class, claims).setup().get(), "Telkomsel 5000");
        waitForText(Robolectric.buildActivity(PoinkuActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PoinkuActivity.class)).setup().get(), "Telkomsel 5000");
    }

    @Test
    public void aClaimBeyondThePointsTheServerHoldsIsRefused() {
        State.Account account = backend.state.byPhone("081234567890");
        account.points = 1000;
        ResultStateActivity result = payWithPin(claimPulsa("Telkomsel 5000"));
        assertEquals("failed", result.resultType);
        assertTrue(PayScreens.shows(result, "Poin Anda tidak cukup"));
        assertEquals(1000, account.points);
        assertEquals(1, backend.state.list("claim_history").size());
    }
}
