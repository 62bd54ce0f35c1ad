/*
 * Bindable row model for one PPOB list entry. It shows a status overlay when the entry is not
 * active, derives a logo resource from the entry's name, and forwards taps to the listener only
 * for active entries.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.ClaimCallback;
import app.util.AppUtils;

import com.dallarel.android.model.PpobList;

public class PpobItemViewModel extends BaseObservable implements ClaimCallback {
    public ItemClickListener listener;
    public PpobList.Data.Datappob item;

    public PpobItemViewModel(Context context, ItemClickListener listener,
                             PpobList.Data.Datappob item){
        this.listener = listener;
        this.item = item;
    }

    public void setItem(PpobList.Data.Datappob item){
        this.item = item;
        notifyChange();
    }

    public int getStatusVisibility(){
        // A missing item or status counts as not active, like the empty name in getItemName.
        if (item != null && "active".equals(item.getStatus())){
            return View.GONE;
        } else return View.VISIBLE;
    }

    /**
     * The logo int comes from AppUtils.getFinanceLogo applied to the item name, which is the empty
     * string when item is null.
     */
    @Bindable
    public int getNameValue(){
        return AppUtils.getFinanceLogo(getItemName());
    }

    public String getItemName() {
        if (item == null) return "";
        return item.getName();
    }

    public String getDisplayName(){
        return getItemName();
    }

    /**
     * The overlay visibility serves as the active check: GONE means active, so inactive rows
     * ignore taps. A null listener is also skipped.
     */
    public void onClick(View view) {
        if (getStatusVisibility() == View.GONE){
            if (listener != null) listener.onClick();
        }
    }

    public interface ItemClickListener {
        void onClick();
    }
}
