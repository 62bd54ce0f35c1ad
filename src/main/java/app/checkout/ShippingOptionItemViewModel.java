/*
 * Represents one selectable shipping option in a list. bind fills the price label and the delivery
 * estimate from a ShipmentResponse.Shipping, and select and deselect flip the selected flag. A tap
 * reports the bound option together with its fixed index. The row does not select itself on a tap;
 * the listener decides which rows to select or deselect.
 */
package app.checkout;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.dallarel.android.model.response.ShipmentResponse;

public class ShippingOptionItemViewModel extends BaseObservable {

    public interface ShippingOptionListener {
        void onSelect(ShipmentResponse.Shipping shipping, int index);
    }

    public ShipmentResponse.Shipping shipping;
    public ObservableField<String> label;
    public ObservableField<String> estimate;
    public ShippingOptionListener listener;
    public ObservableField<Boolean> selected;
    public int index;

    public ShippingOptionItemViewModel(ShippingOptionListener listener, int index) {
        this.listener = listener;
        label = new ObservableField<>("");
        estimate = new ObservableField<>("");
        selected = new ObservableField<>(false);
        this.index = index;
    }

    public void bind(ShipmentResponse.Shipping shipping) {
        this.shipping = shipping;
        // Example: name REG and price 9000 give "REG : Rp 9000", with no grouping of the number.
        label.set(shipping.getName() + " : " + "Rp " + shipping.getPrice());
        estimate.set("diterima dalam " + shipping.getEstimate());
    }

    public void select() {
        selected.set(true);
    }

    public void deselect() {
        selected.set(false);
    }

    public void onTapItemCell(View view) {
        listener.onSelect(shipping, this.index);
    }
}
