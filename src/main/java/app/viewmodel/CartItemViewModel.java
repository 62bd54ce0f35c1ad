/*
 * Backs one product row in a shopping cart. bind copies the product's price, quantity and checked
 * flag into observable fields. The plus and minus buttons lock the row through enabled and send
 * the proposed quantity to the cart-quantity endpoint. A successful reply writes back the server's
 * quantity and price, re-notifies the bound text and passes the data to the listener. Checking a
 * row updates the product, the matching entry in the shop's product list and the shop's own
 * checked flag, then reports to the listener.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import app.util.AppUtils;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.UpdateQtyCartResponse;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class CartItemViewModel extends BaseObservable {

    public CartResponse.Product product;
    public CartResponse.Shop shop;

    /**
     * enabled works as a per-row lock: the buttons clear it before a request, and onComplete or
     * onError sets it again, so a second button request cannot start while one is pending.
     */
    public ObservableField<Boolean> selected;
    public ObservableField<Integer> quantity;
    public ObservableField<Integer> price;
    public ObservableField<Boolean> checked;
    public ObservableField<Boolean> enabled;

    /**
     * Reused by showToast so that a new message replaces the text of the current toast; it stays
     * null until showToast first creates one.
     */
    public Toast toast;

    public CartItemListener listener;

    public interface CartItemListener {
        public void onItemChecked(CartResponse.Product product, boolean checked, CartResponse.Shop shop);
        public void onQuantityUpdated(UpdateQtyCartResponse.Data data);
    }

    /**
     * Starting values before bind: quantity 1, price 0, not selected, unchecked and enabled. The
     * context is not kept.
     */
    public CartItemViewModel(Context context, CartItemListener listener){
        this.listener = listener;
        quantity = new ObservableField<>();
        quantity.set(1);
        price = new ObservableField<>();
        price.set(0);
        selected = new ObservableField<>();
        selected.set(false);
        enabled = new ObservableField<>();
        enabled.set(true);
        checked = new ObservableField<>();
        checked.set(false);
    }

    public void setSelected(boolean isSelected){
        selected.set(isSelected);
    }

    @Bindable
    public String getVariantText(){
        return product.getAttr();
    }

    public String getImageUrl(){
        return product.getImage();
    }

    @Bindable
    public String getProductName(){
        return product.getName() == null?"":product.getName();
    }

    @Bindable
    public String getPriceText(){
        return AppUtils.formatRupiah(String.valueOf(this.price.get()),"#,###,###");
    }

    /**
     * Called after a successful quantity reply so that the bound text, including the price, is
     * read again from the updated fields.
     */
    public final void refreshBindings(){
        // data-binding property ids
        notifyPropertyChanged(26);
        notifyPropertyChanged(7);
        notifyPropertyChanged(6);
    }



    /**
     * Only asks for a decrease when the quantity is above 1, so this button never requests 0. For
     * example, quantity 2 sends "1" and quantity 1 does nothing. Clicks are also ignored while a
     * request is pending.
     */
    public void onMinusQtyBtnClick(View v){
        if(quantity.get() > 1 && enabled.get()){
            enabled.set(false);
            updateQuantity(v.getContext(), String.valueOf(quantity.get() - 1));
        }
    }

    /**
     * There is no upper bound here; the server reply decides the final value. For example,
     * quantity 3 sends "4".
     */
    public void onPlusQtyBtnClick(View v){

        if(enabled.get()){
            enabled.set(false);
            updateQuantity(v.getContext(), String.valueOf(quantity.get()+1));
        }
    }

    /**
     * A null quantity string becomes 1; any other value is parsed, so non-numeric text throws
     * NumberFormatException. quantity, price and checked are ObservableFields and refresh their
     * own bindings, while property 6 is notified explicitly.
     */
    public void bind(CartResponse.Product p, CartResponse.Shop shop){
        this.product = p;
        this.shop = shop;
        price.set(p.getPrice());
        quantity.set(p.getQuantity() == null?1:Integer.parseInt(p.getQuantity()));
        checked.set(p.isChecked());
        notifyPropertyChanged(6);
    }

    /**
     * Sends newQuantity for this product's cart id with the stored token. The work runs on the
     * application's subscribe scheduler, and results come back on the main thread with errors
     * delayed behind values (the true flag). The local quantity changes only after a "success"
     * reply while a listener is set.
     */
    public final void updateQuantity(Context ctx, String newQuantity){
        MyApplication app = MyApplication.from(ctx);
        app.getComponent().updateCartQty(
                PrefsHelper.getString(ctx, "Token"),
                product.getCart_id(), newQuantity
        )
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(),true)
                .subscribe(new DisposableObserver<UpdateQtyCartResponse>() {
                    @Override
                    public void onComplete() {
                        enabled.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        enabled.set(true);
                        Timber.e(e, e.getMessage());
                        Toast.makeText(ctx,"Terjadi kesalahan...",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UpdateQtyCartResponse r) {
                        // A null or empty status shows an error toast. A non-empty status other
                        // than "success" leaves the row unchanged and shows no message.
                        if(r != null && r.getStatus() != null && !r.getStatus().isEmpty()){
                            if(r.getStatus().equals("success")){
                                if(listener != null){
                                    UpdateQtyCartResponse.Data data = r.getData();
                                    // The server's values replace the requested ones. For example,
                                    // if "5" was sent and the reply says 4, the row shows 4 and
                                    // the reply's price.
                                    quantity.set(data.getQuantity());
                                    price.set(data.getPrice());
                                    CartItemViewModel.this.refreshBindings();
                                    listener.onQuantityUpdated(r.getData());
                                }
                            }
                        }else {
                            Toast.makeText(ctx,"Terjadi kesalahan",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Does nothing when no listener is set. The flag is written to this product and to the first
     * shop product whose variation id matches case-insensitively. The shop flag then follows its
     * products: all checked sets it true, none checked sets it false, and a partial selection,
     * such as 2 of 3, leaves it as it was.
     */
    public void onCheckedChanged(View v, boolean checked){
        if(listener != null){
            this.checked.set(checked);
            product.setChecked(checked);
            for (CartResponse.Product p : shop.getProducts()) {
                if(product.getVariation_id().equalsIgnoreCase(p.getVariation_id())){
                    p.setChecked(checked);
                    break;
                }
            }

            int totalChecked = 0;
            for (CartResponse.Product p : shop.getProducts()) {
                if(p.isChecked()){
                    totalChecked++;
                }
            }

            if(totalChecked == shop.getProducts().size()){
                this.shop.setChecked(true);
            }else if(totalChecked == 0){
                this.shop.setChecked(false);
            }
            listener.onItemChecked(product, checked, shop);
        }

    }

    /**
     * Pushes the current local quantity to the server and does not clear enabled first. Any
     * failure (an error, a non-success status or an empty status) lowers the local quantity by one
     * when it is above 0. For example, 3 becomes 2.
     */
    public void syncQuantity(Context context){
        MyApplication app = MyApplication.from(context);
        app.getComponent().updateCartQty(
                PrefsHelper.getString(context, "Token"),
                product.getCart_id(),String.valueOf(quantity.get())
        )
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(),true)
                .subscribe(new DisposableObserver<UpdateQtyCartResponse>() {
                    @Override
                    public void onComplete() {
                        enabled.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        enabled.set(true);
                        if(quantity.get() > 0){
                            quantity.set(quantity.get() - 1);
                        }
                        Timber.e(e, e.getMessage());
                        Toast.makeText(context,"Terjadi kesalahan...",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UpdateQtyCartResponse r) {
                        if(r != null && r.getStatus() != null && !r.getStatus().isEmpty()){
                            if(r.getStatus().equals("success")){
                                if(listener != null){
                                    UpdateQtyCartResponse.Data data = r.getData();
                                    quantity.set(data.getQuantity());
                                    price.set(data.getPrice());
                                    CartItemViewModel.this.refreshBindings();
                                    listener.onQuantityUpdated(r.getData());
                                }
                            }else {
                                if(quantity.get() > 0){
                                    quantity.set(quantity.get() - 1);
                                }
                                // On a non-success status, the server's own message is shown
                                // through the reused toast.
                                showToast(context,r.getMessage());
                            }
                        }else {
                            if(quantity.get() > 0){
                                quantity.set(quantity.get() - 1);
                            }
                        }
                    }
                });
    }

    /**
     * isShown() is called only so that a null toast or a null view throws. In that case a new
     * toast is created; otherwise the existing toast gets the new text.
     */
    public void showToast(Context ctx, String message){
        try {
            toast.getView().isShown();
            toast.setText(message);
        } catch (Exception e) {
            toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
