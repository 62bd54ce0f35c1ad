/*
 * Wraps one AreaResponse.Item for a data-bound list row: the item's name is copied into itemName
 * for display, and a tap hands the wrapped item back through AreaItemListener. setItem lets the
 * same row model be reused for another item, and it refreshes the name as it does.
 */
package app.checkout;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.dallarel.android.model.response.AreaResponse;

public class AreaItemViewModel extends BaseObservable {

    public AreaResponse.Item item;
    public ObservableField<String> itemName;
    public AreaItemListener listener;

    public interface AreaItemListener {
        void onClickItem(AreaResponse.Item item);
    }

    public AreaItemViewModel(Context context, AreaResponse.Item item, AreaItemListener listener) {
        this.item = item;
        itemName = new ObservableField<>("");
        itemName.set(this.item.getName());
        this.listener = listener;
    }

    public void setItem(AreaResponse.Item item) {
        this.item = item;
        itemName.set(this.item.getName());
    }

    public void onClickItem(View view) {
        listener.onClickItem(item);
    }
}
