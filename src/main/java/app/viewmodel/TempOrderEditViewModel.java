/*
 * Edits one temporary order line. Text-change callbacks write the price and the quantity into
 * order and notify the bindings. The delete button asks for confirmation, then removes the line
 * from the application's temporary order repository by item code. context must be able to show a
 * dialog.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.db.TempOrder;

public class TempOrderEditViewModel extends BaseObservable {

    public TempOrder order;
    public Context context;
    public ObservableField<String> priceInput;
    public ObservableField<String> quantityInput;

    /**
     * Dots are removed as grouping separators, so "12.500" becomes "12500". An empty value or
     * exactly "0" is stored as "1"; "00" passes unchanged.
     */
    public void onPriceChanged(CharSequence s, int start, int before, int count){
        String price = s.toString().replace(".","");
        if("0".equals(price) || price.isEmpty()){
            price = "1";
        }
        order.setPrice(price);
        notifyChange();
    }

    /**
     * Follows the same rule as the price: dots are removed, and an empty value or "0" becomes "1".
     */
    public void onQuantityChanged(CharSequence s, int start, int before, int count){
        String quantity = s.toString().replace(".","");
        if("0".equals(quantity) || quantity.isEmpty()){
            quantity = "1";
        }
        order.setQuantity(quantity);
        notifyChange();
    }

    public String getItemCode(){
        return order.getItem_code();
    }

    public String getDisplayName(){
        return order.getDisplay_name();
    }

    public void onDelete(View v){
        new AlertDialog.Builder(context)
                .setMessage("Hapus \""+order.getDisplay_name()+"\" dari daftar penjualan?")
                .setPositiveButton("Hapus", (dialog, which) ->{
                    // Runs only on the positive button; the order field itself is left in place
                    // after deletion.
                    MyApplication.requireInstance().getTempOrderRepo().delete(order.getItem_code());
                    notifyChange();
                }
                 )
                .setNegativeButton("Batal", (dialog, which) -> dialog.dismiss())
                .show();
    }

}
