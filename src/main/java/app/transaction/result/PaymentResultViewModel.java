/*
 * Holds a payment result's title and formatted price for binding, and on submit always asks the
 * view for the default result screen.
 */
package app.transaction.result;

import androidx.databinding.ObservableField;

import app.util.AppUtils;
import app.viewmodel.GenericDisposableViewModel;

public final class PaymentResultViewModel extends GenericDisposableViewModel<ResultView> {

    private ObservableField<String> title;
    private ObservableField<String> price;

    public PaymentResultViewModel() {
        this.title = new ObservableField("");
        this.price = new ObservableField("");
        new ObservableField("");
    }

    /**
     * Both fields start empty and change only here; the price is stored as "Rp " followed by
     * whatever AppUtils.formatThousands returns for the raw string.
     */
    public final void setResult(String title, String price) {
        this.title.set(title);
        this.price.set("Rp " + AppUtils.formatThousands(price));
    }

    public final void submit() {
        this.getValue().showDefaultResult();
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<String> getPrice() {
        return this.price;
    }
}
