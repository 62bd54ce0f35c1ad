/*
 * Wraps one agro shop record for list display. Its name is copied into one observable field, and a
 * second field joins the address and distance with a bullet and a km suffix.
 */
package agro.shop.list;

import androidx.databinding.ObservableField;

import com.dallarel.android.model.telsarix.AgroShopModel;

public final class AgroShopItemViewModel {

    public final AgroShopModel.AgroShopData.AgroShop shop;
    public final ObservableField<String> name;
    public final ObservableField<String> address;

    public AgroShopItemViewModel(AgroShopModel.AgroShopData.AgroShop item) {
        super();
        this.shop = item;
        this.name = new ObservableField<>(shop.getName());
        // Example: address "X" and distance 3 give "X • 3km". Both texts are built once at
        // construction, so later changes to the shop record do not show.
        this.address = new ObservableField<>(shop.getAddress() + " \u2022 " + shop.getDistance() + "km");
    }

    public final ObservableField<String> getName() {
        return this.name;
    }

    public final ObservableField<String> getAddress() {
        return this.address;
    }
}
