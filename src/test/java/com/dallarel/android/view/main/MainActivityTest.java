package com.dallarel.android.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.account.verification.AccountFragment;
import app.agro.info.AgroInfoDialogFragment;
import app.home.BannerDialogFragment;
import app.notification.ui.NotificationFragment;

import backend.Backend;

import com.dallarel.android.Poll;
import com.dallarel.android.R;
import com.dallarel.android.Views;
import com.dallarel.android.view.dgw.ProductDGWActivity;
import com.dallarel.android.view.drone.info.NonPilotInfoActivity;
import com.dallarel.android.view.drone.job.JobListActivity;
import com.dallarel.android.view.drone.list.DroneListActivity;
import com.dallarel.android.view.main.home.HomeFragment;
import com.dallarel.android.view.order.OrderFragment;
import com.dallarel.android.view.ppob.pulsa.PulsaActivity;
import com.dallarel.android.view.transfer.TransferBalanceActivity;

import common.util.prefs.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

/** The main screen of a logged-in user: its four tabs, the home menu and the home banner. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.state.byPhone("081234567890").token = "t-user";
        PrefsHelper.putString(app, "Token", "Bearer t-user");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bundled offline menu shows first; the backend's menu replaces it.
        Poll.until(() -> Views.withText(home(), "Beli Drone"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the tab and answers which tab screen shows. */
    private Class<?> tab(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment.getClass();
        }
        return null;
    }

    private View home() {
        return main.findViewById(R.id.main_menu_rv);
    }

    private Intent next() {
        return Poll.until(() -> shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void fourTabsShowTheirScreens() {
        assertEquals(OrderFragment.class, tab(R.id.tab_order));
        assertEquals(AccountFragment.class, tab(R.id.tab_account));
        Poll.until(() -> Views.withText(main.getWindow().getDecorView(), "Test User"));
        assertEquals(NotificationFragment.class, tab(R.id.tab_notification));
        Poll.until(() -> Views.withText(main.getWindow().getDecorView(), "Selamat datang"));
        assertEquals(HomeFragment.class, tab(R.id.tab_home));
    }

    @Test
    public void homeMenuEntriesOpenTheirScreens() {
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("Beli Drone", DroneListActivity.class);
        screens.put("Pekerjaan Drone", JobListActivity.class);
        screens.put("Pelatihan Drone", NonPilotInfoActivity.class);
        screens.put("Produk DGW", ProductDGWActivity.class);
        for (Map.Entry<String, Class<?>> entry : screens.entrySet()) {
            Views.tap(home(), entry.getKey());
            assertEquals(entry.getValue().getName(), next().getComponent().getClassName());
        }

        // The grouped entries open the menu dialog; each of its entries opens its screen.
        Views.tap(home(), "Pulsa & Tagihan");
        Poll.until(() -> ShadowDialog.getLatestDialog().isShowing());
        Views.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pulsa");
        Intent pulsa = next();
        assertEquals(PulsaActivity.class.getName(), pulsa.getComponent().getClassName());
        assertEquals("type_transaction", pulsa.getStringExtra("type"));
        Views.tap(home(), "Lainnya");
        Poll.until(() -> ShadowDialog.getLatestDialog().isShowing());
        Views.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Transfer Saldo");
        assertEquals(TransferBalanceActivity.class.getName(), next().getComponent().getClassName());

        // The agro shop first explains where it sells.
        Views.tap(home(), "Toko Tani");
        HomeFragment homeFragment = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        Poll.until(() -> homeFragment.getChildFragmentManager().findFragmentByTag("AgroBetaInfoDialo") instanceof AgroInfoDialogFragment);
    }

    @Test
    public void anAvailableBannerShowsOverTheHomeScreen() {
        String url = backend.url() + "promo";
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", 1);
        banner.put("url", url);
        banner.put("is_available", 1);
        banner.put("is_temporary_banner", 0);
        backend.state.list("interstitial_banners").add(banner);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        HomeFragment homeFragment = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        BannerDialogFragment shown = Poll.until(() ->
                (BannerDialogFragment) homeFragment.getChildFragmentManager().findFragmentByTag(BannerDialogFragment.TAG));
        assertEquals(url, shown.url);
    }
}
