package app.checkout;

import static org.junit.Assert.assertEquals;

import com.dallarel.android.model.response.ShipmentResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Choosing a shop's shipping service at checkout: the service chosen before, and the save. */
public class ShippingOptionViewModelTest {

    private static ShipmentResponse.Shipping shipping(String name, int price) {
        ShipmentResponse.Shipping shipping = new ShipmentResponse.Shipping();
        shipping.setName(name);
        shipping.setPrice(price);
        return shipping;
    }

    private final List<ShipmentResponse.Shipping> options =
            Arrays.asList(shipping("JNE REG", 18000), shipping("JNE YES", 30000));
    private final List<ShipmentResponse.Shipping> saved = new ArrayList<>();

    @Test
    public void theServiceChosenBeforeIsSelectedAndAnotherTapIsSaved() {
        ShippingOptionViewModel model = new ShippingOptionViewModel(null, saved::add, options,
                "Jl. Merdeka 1", 1, shipping("JNE YES", 30000));
        assertEquals(1, model.selectedIndex);
        model.selectOption(0);
        model.onTapSimpan(null);
        assertEquals("JNE REG", saved.get(0).getName());
        assertEquals(1, model.position);
    }

    @Test
    public void saveWithNoServiceChosenHandsNothingBack() {
        ShippingOptionViewModel model = new ShippingOptionViewModel(null, saved::add, options, "", 0, null);
        model.onTapSimpan(null);
        assertEquals(0, saved.size());
        assertEquals(-1, model.selectedIndex);
    }
}
