/*
 * Read-only display of one temporary order line: the item code, the name, and the price and
 * quantity strings with digit grouping. setOrder swaps the order and notifies every bound getter.
 */
package app.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.util.AppUtils;

import com.dallarel.android.model.db.TempOrder;

public class TempOrderViewModel extends BaseObservable {
    public TempOrder order;

    public TempOrderViewModel(Context ctx, TempOrder order ){
        this.order = order;
    }


    public void setOrder(TempOrder order){
        this.order= order;
        notifyChange();
    }

    public String getItemCode(){
        return order.getItem_code();
    }

    public String getDisplayName(){
        return order.getDisplay_name();
    }

    public String getPriceText(){
        return AppUtils.formatNumber(order.getPrice(),"#,###,###");
    }

    public String getQuantityText(){
        return  AppUtils.formatNumber(order.getQuantity(),"#,###,###");
    }
}
