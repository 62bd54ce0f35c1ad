/*
 * Row model for one nominal in a PpobList.Data.Datappob list. The item's status decides whether
 * the row is active, and that choice sets the price text, both colours, the inactive overlay's
 * visibility and whether clicks reach the listener. setItem swaps the item and calls notifyChange.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;

import app.util.AppUtils;

public class PpobNominalViewModel extends BaseObservable {

    public Context context;
    public NominalSelectListener listener;
    public PpobList.Data.Datappob item;

    public interface NominalSelectListener {

        void onNominalSelected();
    }

    public PpobNominalViewModel(Context context, NominalSelectListener listener, PpobList.Data.Datappob item) {
        this.context = context;
        this.listener = listener;
        this.item = item;
    }

    public void setItem(PpobList.Data.Datappob item) {
        this.item = item;
        notifyChange();
    }

    /**
     * The overlay is visible exactly when isActive is false, including when there is no item.
     */
    public int getInactiveVisibility() {
        return isActive() ? View.GONE : View.VISIBLE;
    }

    public String getName() {
        return  item.getName();
    }

    public String getPriceText() {
        //Display undetermined price as 0
        if(!isActive() || item.getPrice() == null || item.getPrice().isEmpty())
            return "Rp 0";
        // Every ".00" is removed before formatting, so "12500.00" is passed to formatNumber as
        // "12500" with the pattern "#,###,###".
        return  "Rp " + AppUtils.formatNumber(item.getPrice().replace(".00", ""), "#,###,###");
    }

    public int getTextColor() {
        // Active rows use charcoal_grey_two and inactive rows use cloudy_blue.
        return isActive() ? context.getResources().getColor(R.color.charcoal_grey_two) :
                context.getResources().getColor(R.color.cloudy_blue);
    }

    public int getAccentColor() {
        return  isActive() ? context.getResources().getColor(R.color.colorPrimary) :
                context.getResources().getColor(R.color.cloudy_blue);
    }

    public boolean isActive() {
        // Only the exact, case-sensitive status "active" counts. A null item or null status means
        // inactive.
        return item == null || item.getStatus() == null ? false : item.getStatus().equals("active");
    }

    public void onItemNominalClick(View view) {
        // Inactive rows ignore clicks. The listener is told only that a selection happened, not
        // which item.
        if (listener != null && isActive()) {
            listener.onNominalSelected();
        }
    }
}
