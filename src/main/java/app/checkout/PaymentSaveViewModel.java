/*
 * Backs a save button: a tap logs a debug line and then forwards to
 * PaymentSaveListener.onSaveRequested. enabled starts true, and nothing in this class changes it.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import timber.log.Timber;

public class PaymentSaveViewModel extends BaseObservable {

    public interface PaymentSaveListener {
        void onSaveRequested();
    }

    public ObservableField<Boolean> enabled = new ObservableField<>(true);
    public PaymentSaveListener listener;

    public PaymentSaveViewModel(Context context, PaymentSaveListener listener) {
        this.listener = listener;
    }

    public void onTapSimpan(View view) {
        Timber.d("should do business logic simpan payment ");
        listener.onSaveRequested();
    }
}
