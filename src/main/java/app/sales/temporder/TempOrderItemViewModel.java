/*
 * Backs one row of the temporary order list. It mirrors an order's code, name, quantity and price
 * into observable fields, and writes edited quantity and price back into the order. A delete is
 * confirmed in a dialog before the row position is reported to the adapter's listener. update
 * rebinds the row to another order, rebuilds the fields and notifies all bindings.
 */
package app.sales.temporder;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.databinding.AdapterItem;
import app.callback.OnSuccessListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.model.db.TempOrder;

public class TempOrderItemViewModel extends BaseObservable implements AdapterItem {

    public TempOrder order;
    public ObservableField<String> itemCode = new ObservableField<>("");
    public ObservableField<String> displayName = new ObservableField<>("");
    public ObservableField<String> quantityText = new ObservableField<>("");
    public ObservableField<String> priceText = new ObservableField<>("");
    public Context context;
    public TempOrderAdapter.ItemDeleteListener listener;
    public int position;
    private OnSuccessListener deleteAction;

    public TempOrderItemViewModel(Context context, TempOrder order, int position, TempOrderAdapter.ItemDeleteListener listener) {
        this.context = context;
        this.order = order;
        this.position = position;
        this.listener = listener;
        // confirmDelete reads the position and listener fields when it runs, so a row rebound
        // through update reports its new position.
        deleteAction = () -> {
            confirmDelete();
        };
        bindFields();
    }

    private void confirmDelete() {
        listener.onDelete(position);
    }

    private void bindFields() {
        itemCode.set(order.getItem_code());
        displayName.set(order.getDisplay_name());
        refreshPrice();
        refreshQuantity();
    }

    public void onQuantityChanged(CharSequence sequence, int start, int before, int count) {
        // Dots are stripped before storing, so "1.500" is saved as "1500"; the text is not checked
        // further.
        order.setQuantity(sequence.toString().replace(".", ""));
    }

    public void onPriceChanged(CharSequence sequence, int start, int before, int count) {
        order.setPrice(sequence.toString().replace(".", ""));
    }

    public void onDelete(View view) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Konfirmasi");
        builder.content("Hapus " + order.getDisplay_name() + " dari daftar penjualan?");
        // The dialog cannot be cancelled, so it closes only through its positive or negative
        // button.
        builder.cancelable(false);
        builder.positiveText("Hapus");
        builder.onPositive((dialog, which) -> deleteAction.onSuccess());
        builder.negativeText("Batal");
        builder.onNegative((dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    public void update(TempOrder order, int position, TempOrderAdapter.ItemDeleteListener listener) {
        this.order = order;
        this.position = position;
        this.listener = listener;
        this.deleteAction = () -> {
            confirmDelete();
        };
        bindFields();
        // notifyChange refreshes every bound property, since the whole order may have changed.
        notifyChange();
    }

    private void refreshPrice() {
        // Null and "0" both show as blank, so a zero price appears as an empty input rather than
        // 0.
        if (order.getPrice() == null) priceText.set("");
        else {
            if (order.getPrice().equals("0")) priceText.set("");
            else priceText.set(order.getPrice());
        }
    }

    private void refreshQuantity() {
        // Quantity uses the same rule: null or "0" shows as blank.
        if (order.getQuantity() == null) quantityText.set("");
        else {
            if (order.getQuantity().equals("0")) quantityText.set("");
            else quantityText.set(order.getQuantity());
        }
    }

}
