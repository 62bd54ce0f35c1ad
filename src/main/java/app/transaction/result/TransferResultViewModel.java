/*
 * Holds a transfer result's title, amount and fee for binding, and on submit always sends the view
 * to the default result screen.
 */
package app.transaction.result;

import androidx.databinding.ObservableField;

import app.util.AppUtils;
import app.viewmodel.GenericDisposableViewModel;

public final class TransferResultViewModel  extends GenericDisposableViewModel<ResultView> {

    private ObservableField<String> title;
    private ObservableField<String> price;
    private ObservableField<String> fee;

    public TransferResultViewModel() {
        this.title = new ObservableField("");
        this.price = new ObservableField("");
        this.fee = new ObservableField("");
        new ObservableField("");
    }

    /**
     * Amount and fee go through the same formatting, each stored as "Rp " plus the output of
     * AppUtils.formatThousands; all three fields stay empty until this is called.
     */
    public final void setResult(String title, String price, String fee) {
        this.title.set(title);
        this.price.set("Rp " + AppUtils.formatThousands(price));
        this.fee.set("Rp " + AppUtils.formatThousands(fee));
    }

    /**
     * The view returned by getValue must be non-null here, since it is called without a check.
     */
    public final void submit() {
        this.getValue().showDefaultResult();
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<String> getPrice() {
        return this.price;
    }

    public final ObservableField<String> getFee() {
        return this.fee;
    }
}
