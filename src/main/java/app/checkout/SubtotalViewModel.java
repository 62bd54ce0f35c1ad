/*
 * Formats the three amounts of a SubtotalCheckout into "Rp. "-prefixed strings: subtotal,
 * getPengiriman into shippingCost, and total. It copies the amounts as given and computes none of
 * them.
 */
package app.checkout;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.util.AppUtils;

import com.dallarel.android.model.SubtotalCheckout;

public class SubtotalViewModel extends BaseObservable {
    public ObservableField<String> subtotal = new ObservableField<>("Rp. 0");
    public ObservableField<String> shippingCost = new ObservableField<>("Rp. 0");
    public ObservableField<String> total = new ObservableField<>("Rp. 0");

    /**
     * Until bind runs, each field reads "Rp. 0".
     */
    public void bind(SubtotalCheckout subtotalCheckout) {
        subtotal.set("Rp. " + AppUtils.formatNumber(String.valueOf(subtotalCheckout.getSubtotal()), "#,###,###"));
        shippingCost.set("Rp. " + AppUtils.formatNumber(String.valueOf(subtotalCheckout.getPengiriman()), "#,###,###"));
        total.set("Rp. " + AppUtils.formatNumber(String.valueOf(subtotalCheckout.getTotal()), "#,###,###"));
    }
}
