package app.agro.info;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static com.dallarel.android.view.ecommerce.ShopTesting.started;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import backend.Backend;

import com.dallarel.android.view.ecommerce.ShopTesting;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.main.home.HomeFragment;
import com.dallarel.android.view.telsarix.list.ListTelsaRixActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The agro shop's info sheet, shown by the home menu's agro entry until the user asks not to see
 * it again: the hub and its shops from the stand-in, then the products.
 */
@RunWith(RobolectricTestRunner.class)
public class AgroInfoDialogFragmentTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        ShopTesting.login(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theHubIsShownUntilDismissedForGoodThenTheProductsOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "Toko Tani"));
        click(root, "Toko Tani");
        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        View info = ((AgroInfoDialogFragment) home.getChildFragmentManager().findFragmentByTag("AgroBetaInfoDialo")).requireView();
        assertTrue(shows(info, "Ambil pesanan Anda di toko terdekat."));
        assertTrue(shows(info, "Toko Tani Makmur"));

        click(info, "Jangan tampilkan lagi");
        click(info, "OK");
        started(main, ListTelsaRixActivity.class);
        click(root, "Toko Tani");
        started(main, ListTelsaRixActivity.class);
    }
}
