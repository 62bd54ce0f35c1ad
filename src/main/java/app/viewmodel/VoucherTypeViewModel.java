/*
 * Maps a voucher type code to a title and a visibility. Type 1 gets "Jenis Voucher", any other
 * code gets "Nominal Voucher", and only type 2 shows the view. setType calls notifyChange.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;

public class VoucherTypeViewModel extends BaseObservable {

    public int voucherType = -1;

    public VoucherTypeViewModel(int voucherType) {
        this.voucherType = voucherType;
    }

    public void setType(int voucherType) {
        this.voucherType = voucherType;
        notifyChange();
    }

    public int getVisibility() {
        // Type 2 is the only visible case. Types 1, -1 and all others hide the view.
        if(voucherType == 2) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public String getTitle() {
        return voucherType == 1 ? "Jenis Voucher" : "Nominal Voucher";
    }
}
