package com.dallarel.android.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.dallarel.android.model.Gamification;
import com.dallarel.android.view.balanceMutation.BalanceMutationActivity;
import com.dallarel.android.view.dgw.ProductDGWActivity;
import com.dallarel.android.view.drone.info.NonPilotInfoActivity;
import com.dallarel.android.view.drone.job.JobListActivity;
import com.dallarel.android.view.drone.list.DroneListActivity;
import com.dallarel.android.view.gamification.GamificationActivity;
import com.dallarel.android.view.main.home.HomeFragment;
import com.dallarel.android.view.order.OrderFragment;
import com.dallarel.android.view.point.PoinkuActivity;
import com.dallarel.android.view.ppob.MultifinanceProviderActivity;
import com.dallarel.android.view.ppob.bpjs.BPJSActivity;
import com.dallarel.android.view.ppob.mobiledata.PaketDataActivity;
import com.dallarel.android.view.ppob.pgn.PGNActivity;
import com.dallarel.android.view.ppob.pln.PLNActivity;
import com.dallarel.android.view.ppob.product.pdam.PDAMActivity;
import com.dallarel.android.view.ppob.product.telkom.provider.TelkomProviderActivity;
import com.dallarel.android.view.ppob.pulsa.MobilePostpaidActivity;
import com.dallarel.android.view.ppob.pulsa.PulsaActivity;
import com.dallarel.android.view.scan.bill.create.CreateBillActivity;
import com.dallarel.android.view.topup.main.TopupMainActivity;
import com.dallarel.android.view.transfer.TransferBalanceActivity;
import com.dallarel.android.view.withdraw.agen.qrcode.ScanCodeActivity;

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

/** The main screen of a logged-in user: its four tabs, the home menu and its dialogs, the home header and banner. */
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
    }

    /** Opens the main screen and waits until its home menu shows the entry. */
    private void open(String entry) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Poll.until(() -> Views.withText(home(), entry));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the tab and answers which tab screen shows. */
    private Class<?> tab(int id) {
        main.findViewById(id).performClick();
        return shown();
    }

    /** The one tab screen that shows (failing when two show). */
    private Class<?> shown() {
        ShadowLooper.idleMainLooper();
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isVisible()) continue;
            assertNull(fragment + " shows over " + shown, shown);
            shown = fragment.getClass();
        }
        return shown;
    }

    private View home() {
        return main.findViewById(R.id.main_menu_rv);
    }

    private Intent next() {
        return Poll.until(() -> shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void fourTabsShowTheirScreens() {
        // The bundled offline menu shows first; the backend's menu replaces it.
        open("Beli Drone");
        assertEquals(OrderFragment.class, tab(R.id.tab_order));
        assertEquals(AccountFragment.class, tab(R.id.tab_account));
        Poll.until(() -> Views.withText(main.getWindow().getDecorView(), "Test User"));
        assertEquals(NotificationFragment.class, tab(R.id.tab_notification));
        Poll.until(() -> Views.withText(main.getWindow().getDecorView(), "Selamat datang"));
        assertEquals(HomeFragment.class, tab(R.id.tab_home));
    }

    @Test
    public void aTabCommandShowsOnlyItsTab() {
        Intent command = new Intent(app, MainActivity.class).putExtra("type_command", "open_tab_account");
        main = Robolectric.buildActivity(MainActivity.class, command).setup().get();
        assertEquals(AccountFragment.class, shown());
    }

    @Test
    public void aRecreatedMainScreenShowsOneHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(HomeFragment.class, shown());
    }

    @Test
    public void homeMenuEntriesOpenTheirScreens() {
        open("Beli Drone");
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
        walkDialogs(2);

        // The agro shop first explains where it sells.
        Views.tap(home(), "Toko Tani");
        HomeFragment homeFragment = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        Poll.until(() -> homeFragment.getChildFragmentManager().findFragmentByTag("AgroBetaInfoDialo") instanceof AgroInfoDialogFragment);
    }

    /**
     * The menu dialogs' entries by the app's own slugs: the home entry and the entry in the offline
     * menu, then in the stand-in's; the screen the entry opens and an extra that screen reads.
     */
    private static final Object[][] ENTRIES = {
            {"Pulsa dan Tagihan", "Pulsa", "Pulsa & Tagihan", "Pulsa", PulsaActivity.class, "type", "type_transaction"},
            {"Pulsa dan Tagihan", "Paket Data", "Pulsa & Tagihan", "Paket Data", PaketDataActivity.class, "type", "type_transaction"},
            {"Pulsa dan Tagihan", "Token PLN", "Pulsa & Tagihan", "Token Listrik", PLNActivity.class, "data_type", "plnpre"},
            {"Pulsa dan Tagihan", "Tagihan PLN", "Pulsa & Tagihan", "Tagihan Listrik", PLNActivity.class, "data_type", "plnpost"},
            {"Pulsa dan Tagihan", "PDAM", "Pulsa & Tagihan", "PDAM", PDAMActivity.class, "type", "type_transaction"},
            {"Pulsa dan Tagihan", "BPJS", "Pulsa & Tagihan", "BPJS Kesehatan", BPJSActivity.class, "type", "type_transaction"},
            {"Pulsa dan Tagihan", "Telkom", "Pulsa & Tagihan", "Telkom", TelkomProviderActivity.class, "type", "type_transaction"},
            {"Pulsa dan Tagihan", "Multifinance", "Pulsa & Tagihan", "Angsuran", MultifinanceProviderActivity.class, "type", "type_transaction"},
            {"Pulsa dan Tagihan", "Seluler Pascabayar", "Pulsa & Tagihan", "Pascabayar", MobilePostpaidActivity.class, "type", "type_transaction"},
            {"Pulsa dan Tagihan", "PGN", "Pulsa & Tagihan", "Gas PGN", PGNActivity.class, "type", "type_transaction"},
            {"Menu Lain", "Top Up Saldo", "Lainnya", "Top Up Saldo", TopupMainActivity.class, null, null},
            {"Menu Lain", "Mutasi Saldo", "Lainnya", "Mutasi Saldo", BalanceMutationActivity.class, null, null},
            {"Menu Lain", "Transfer", "Lainnya", "Transfer Saldo", TransferBalanceActivity.class, null, null},
            {"Menu Lain", "Klaim Poin", "Lainnya", "Klaim Poin", PoinkuActivity.class, "type_command", "open_claim"},
            {"Menu Lain", "Scan", "Lainnya", "Scan", ScanCodeActivity.class, "scan_payment", true},
            {"Menu Lain", "Buat Tagihan", "Lainnya", "Buat Tagihan", CreateBillActivity.class, null, null},
    };

    /** Taps each entry of ENTRIES (column 0 the offline menu's, 2 the stand-in's) in its reopened dialog. */
    private void walkDialogs(int column) {
        // A verified account creates bills (others are asked to upgrade first).
        PrefsHelper.putString(app, "status_upgrade", "verified");
        for (Object[] entry : ENTRIES) {
            String label = (String) entry[column + 1];
            Views.tap(home(), (String) entry[column]);
            Poll.until(() -> ShadowDialog.getLatestDialog().isShowing());
            Views.entry(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).performClick();
            Intent intent = next();
            assertEquals(label, ((Class<?>) entry[4]).getName(), intent.getComponent().getClassName());
            if (entry[5] != null) assertEquals(label, entry[6], intent.getExtras().get((String) entry[5]));
        }
    }

    @Test
    public void theOfflineMenuOpensItsEntries() {
        // The backend sends no menu: the app keeps its bundled one.
        backend.state.list("menus").clear();
        open("Menu Lain");
        walkDialogs(0);
    }

    @Test
    public void theHeaderOpensTopUpPoinkuAndTheGame() {
        PrefsHelper.putString(app, "Points", "1250");
        backend.state.list("gamification").add(Map.of("phone", "081234567890", "available", true, "total", 3));
        open("Beli Drone");
        View header = main.getSupportFragmentManager().getFragments().get(0).requireView();
        Poll.until(() -> Views.withText(header, "500.000"));
        Views.tap(header, "500.000");
        assertEquals(TopupMainActivity.class.getName(), next().getComponent().getClassName());
        Views.tap(header, "1.250 poin");
        assertEquals(PoinkuActivity.class.getName(), next().getComponent().getClassName());
        Poll.until(() -> Views.withText(header, "3 Kunci"));
        Views.tap(header, "3 Kunci");
        Intent game = next();
        assertEquals(GamificationActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(3, ((Gamification.Data) game.getSerializableExtra("gamification")).getTotal());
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

    @Test
    public void anUpdateOfMediumPriorityIsOffered() {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("latestVersionCode", 90);
        version.put("maxOutDateVersion", 5);
        version.put("priority", "medium");
        version.put("releaseNotes", "Perbaikan kecil");
        backend.state.list("app_references").add(Map.of("version", version));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The installed build is 89: one version behind, the dialog lets the user update later.
        Poll.until(() -> ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()).map(dialog -> dialog.getWindow().getDecorView())
                .anyMatch(dialog -> Views.withText(dialog, "Perbaikan kecil") != null && Views.withText(dialog, "Nanti") != null));
    }
}
