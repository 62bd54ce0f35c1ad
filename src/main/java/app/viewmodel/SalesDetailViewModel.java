/*
 * Formats one line of a sales record: the quantity in pieces, the name with its unit price, and a
 * subtotal equal to unit price times quantity.
 */
package app.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import com.dallarel.android.model.SalesHistory;

public class SalesDetailViewModel extends BaseObservable {

    public SalesHistory.Data.History.Detail detail;

    public SalesDetailViewModel(Context ctx, SalesHistory.Data.History.Detail detail){
        this.detail = detail;
    }

    public void setDetail(SalesHistory.Data.History.Detail detail){
        this.detail = detail;
        notifyChange();
    }

    public String getQtyText(){
        return detail.getQty()+" pcs";
    }

    public String getDescriptionText(){
        return detail.getDisplay_name()+"\n@ Rp "+ AppUtils.formatNumber(detail.getPrice(),"#,###,###");
    }

    public String getSubtotalText(){
        // ".00" is removed before parsing, so "12500.00" with quantity 3 gives 12500 and a
        // subtotal of 37500. Any other decimal part, such as "12500.50", throws
        // NumberFormatException, and very large values overflow int.
        int price = Integer.valueOf(detail.getPrice().replace(".00",""));
        int subtotal = price * detail.getQty();
        return "Rp "+ AppUtils.formatNumber(""+subtotal,"#,###,###");
    }
}
