package app.checkout;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.response.ShipmentResponse;

import java.util.List;

/**
 * The shipping services of one shop at checkout: which one is selected, and the save that hands
 * it back.
 */
public class ShippingOptionViewModel extends BaseObservable {

    public interface ShippingSelectListener {
        void onTapSimpan(ShipmentResponse.Shipping shipping);
    }

    public final ShippingSelectListener listener;
    public final List<ShipmentResponse.Shipping> options;
    public final String address;
    /** The shop's index in the checkout. */
    public final int position;
    /** The selected service's index in options, -1 for none. */
    public int selectedIndex = -1;

    public ShippingOptionViewModel(Context context, ShippingSelectListener listener,
            List<ShipmentResponse.Shipping> options, String address, int position,
            ShipmentResponse.Shipping selected) {
        this.listener = listener;
        this.options = options;
        this.address = address;
        this.position = position;
        if (selected != null) {
            for (int i = 0; i < options.size(); i++) {
                if (options.get(i).getName().equals(selected.getName())) {
                    selectedIndex = i;
                }
            }
        }
    }

    public void selectOption(int index) {
        selectedIndex = index;
    }

    public void onTapSimpan(View view) {
        if (selectedIndex >= 0) {
            listener.onTapSimpan(options.get(selectedIndex));
        }
    }
}
