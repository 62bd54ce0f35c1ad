/*
 * Wraps one InfoConfirmation as a data-binding list row. The constructor and setConfirmation both
 * copy its key and value into two observable string fields, and setConfirmation also calls
 * notifyChange so bound views refresh when the row is reused.
 */
package app.melsato.confirmation;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.databinding.AdapterItem;

import com.dallarel.android.model.InfoConfirmation;

public class ConfirmationItem extends BaseObservable implements AdapterItem {

    public InfoConfirmation confirmation;
    public ObservableField<String> key = new ObservableField<>("");
    public ObservableField<String> value = new ObservableField<>("");

    public ConfirmationItem(Context context, InfoConfirmation confirmation) {
        this.confirmation = confirmation;
        populateFields();
    }

    public void setConfirmation(InfoConfirmation confirmation) {
        this.confirmation = confirmation;
        populateFields();
        notifyChange();
    }

    /**
     * Reads straight from confirmation, so a non-null model must be set before this runs.
     */
    public final void populateFields() {
        key.set(confirmation.getKey());
        value.set(confirmation.getValue());
    }
}
