/*
 * Row model for one item detail. It shows the trimmed item code and display name, and a click
 * passes the detail to the listener. The context argument is not stored. setDetail reuses the
 * model for another row and calls notifyChange so every binding re-reads.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.Item;

public class ItemDetailViewModel extends BaseObservable {

    public Item.Data.Detail detail;
    public DetailSelectListener listener;

    public interface DetailSelectListener {
        void onDetailSelected(Item.Data.Detail detail);
    }

    public ItemDetailViewModel(Context context, DetailSelectListener listener, Item.Data.Detail detail) {
        this.listener = listener;
        this.detail = detail;
    }

    public void setDetail(Item.Data.Detail detail) {
        this.detail = detail;
        notifyChange();
    }

    public String getItemCode() {
        return detail.getItem_code().trim();
    }

    public String getDisplayName() {
        return detail.getDisplay_name().trim();
    }

    public void onItemClick(View view) {
        // The listener is not null-checked, so a model built with a null listener throws when
        // clicked.
        listener.onDetailSelected(detail);
    }
}
