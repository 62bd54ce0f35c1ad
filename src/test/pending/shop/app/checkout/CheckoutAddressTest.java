package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import common.util.prefs.PrefsHelper;

import com.dallarel.android.model.Checkout;
import com.dallarel.android.model.response.AreaResponse;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.ShipmentResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The checkout's shipping address: areas from the server, the form's refusal, the shipment quote. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutAddressTest {

    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.state.accounts.get(0).token = "t";
        context = ApplicationProvider.getApplicationContext();
        PrefsHelper.putString(context, "Token", "Bearer t");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theCitiesOfTheChosenProvinceAreListed() throws Exception {
        List<AreaResponse.Item> listed = new ArrayList<>();
        AreaListViewModel model = new AreaListViewModel(context, 2, listed::addAll);
        model.setProvinceId("jawa-barat");
        model.loadAreas();
        await(() -> !listed.isEmpty());
        assertEquals("jawa-barat-Bandung", listed.get(0).getName());
    }

    @Test
    public void anIncompleteAddressIsRefusedAndACompleteOneGetsItsQuote() throws Exception {
        CartResponse.Product product = new com.fasterxml.jackson.databind.ObjectMapper().convertValue(
                java.util.Map.of("cart_id", "c1"), CartResponse.Product.class);
        CartResponse.Shop shop = new CartResponse.Shop();
        shop.setSlug("toko-tani");
        shop.setProducts(Arrays.asList(product));
        CartResponse cart = new CartResponse();
        cart.setData(Arrays.asList(shop));
        List<ShipmentResponse> quotes = new ArrayList<>();
        AddressFormViewModel form = new AddressFormViewModel(context, cart, null, (address, quote) -> quotes.add(quote));

        form.name.set("Test User");
        form.onSaveClick(null);
        assertEquals("Lengkapi alamat pengiriman", ShadowToast.getTextOfLatestToast());

        form.address.set("Jl. Merdeka 1");
        form.selectProvince("jawa-barat", "Jawa Barat");
        form.selectCity("bandung", "Bandung");
        form.selectDistrict("coblong", "Coblong");
        form.postalCode.set("40132");
        form.phone.set("081234567890");
        form.onSaveClick(null);
        await(() -> !quotes.isEmpty());
        assertEquals(2, quotes.get(0).getData().getShops().get(0).getShippings().size());
    }
}
