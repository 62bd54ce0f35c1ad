/*
 * One tappable row on the checkout screen, showing a title and an observable value. A tap is
 * routed to the CheckoutRowListener method that matches the title. position is assigned from
 * outside and is passed on only for the PENGIRIMAN and CATATAN rows.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public class CheckoutRowViewModel extends BaseObservable {

    public interface CheckoutRowListener {
        void onTapAddress();

        void onTapPayment();

        void onTapCatatan(int position);

        void onTapShipment(int position);
    }

    public CheckoutRowListener listener;
    public String title;
    public ObservableField<String> value;

    public int position;

    public CheckoutRowViewModel(Context context, String title, String value, CheckoutRowListener listener) {
        this.title = title;
        this.value = new ObservableField<>(value);
        this.listener = listener;
    }

    public void updateRow(String title, String value) {
        this.title = title;
        this.value.set(value);
    }

    public void onClickItem(View view) {
        // Dispatch compares the exact title text, so calling updateRow with a new title changes
        // which listener method fires. A title that matches none of the four does nothing.
        if (this.title.equals("ALAMAT")) {
            listener.onTapAddress();
        } else if (this.title.equals("METODE PEMBAYARAN")) {
            listener.onTapPayment();
        } else if (this.title.equals("PENGIRIMAN")) {
            listener.onTapShipment(position);
        } else if (this.title.equals("CATATAN")) {
            listener.onTapCatatan(position);
        }
    }
}
