/*
 * Tile model for one PpobList.Data entry. It shows the brand name and an icon resource that
 * AppUtils.getGameVoucherLogo looks up from that name, and a click calls the listener with no
 * arguments. setData calls notifyChange so both values are re-read.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dallarel.android.model.PpobList;

import app.util.AppUtils;

public class PpobBrandViewModel extends BaseObservable {

    public PpobList.Data data;
    public BrandSelectListener listener;

    public interface BrandSelectListener {
        void onBrandClick();
    }

    public PpobBrandViewModel(Context context, BrandSelectListener listener, PpobList.Data data) {
        this.listener = listener;
        this.data = data;
    }

    public void setData(PpobList.Data data) {
        this.data = data;
        notifyChange();
    }

    @Bindable
    public int getBrandIcon() {
        // The icon follows getBrand, so with null data the lookup receives an empty string.
        return AppUtils.getGameVoucherLogo(getBrand());
    }

    public String getBrand() {
        return data == null ? "" : data.getBrand();
    }

    public void onItemBrandClick(View view) {
        // With a null listener the click does nothing.
        if (listener != null) {
            listener.onBrandClick();
        }
    }
}
