/*
 * Backs an input form that starts with the given text and quantity. Tapping save passes the
 * current text and the stored quantity to PaymentInputListener.onSave.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class PaymentInputViewModel extends BaseObservable {

    public interface PaymentInputListener {
        void onSave(String text, int quantity);
    }

    public ObservableField<String> text;

    public PaymentInputListener listener;
    public int quantity;

    public PaymentInputViewModel(Context context, String text, int quantity, PaymentInputListener listener) {
        this.text = new ObservableField<>("");
        this.text.set(text);
        this.quantity = quantity;
        this.listener = listener;
    }

    public void onTapSimpan(View view) {
        // Nothing here changes quantity, so it is returned exactly as it was passed to the
        // constructor.
        listener.onSave(text.get(), quantity);
    }
}
