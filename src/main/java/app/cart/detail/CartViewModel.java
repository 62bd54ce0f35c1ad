/*
 * Runs the cart screen: it fetches the cart with the token stored in prefs, keeps the returned
 * shops in shops, and exposes observable fields and @Bindable text getters that the layout reads.
 * Check events from the view first copy check flags into shops, through syncShopState or
 * checkAllProducts. They then recompute the all-checked flag, drop any applied promo, recompute
 * whether checkout is enabled, and call notifyBindings. Promo codes are validated by the server,
 * and applyPromo stores the discount that the total getters subtract. Each Rx call runs on the
 * application scheduler, delivers on the main thread, is kept in getDisposables(), and reports
 * back through the CartView returned by getValue().
 */
package app.cart.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.databinding.AdapterItem;
import app.data.ApiService;
import app.util.AppUtils;
import app.util.MonthGrouper;
import app.cart.view.CartView;
import app.viewmodel.GenericDisposableViewModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.PromoCodeResponse;
import com.dallarel.android.model.response.UpdateQtyCartResponse;
import com.dallarel.android.view.ecommerce.ShoppingActivity;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class CartViewModel extends GenericDisposableViewModel<CartView> implements AdapterItem {

    /**
     * Set by updateAllCheckedState: true only when every shop and every product in shops is
     * checked.
     */
    public ObservableField<Boolean> allChecked;
    /**
     * applyPromo always sets this and promoLayoutVisible to opposite values, so only one of the
     * discount row and the code entry shows.
     */
    public ObservableInt promoDiscountVisible;
    public ObservableInt promoLayoutVisible;

    /**
     * showDataLayout, showError and showLoadingLayout each make exactly one of these three layouts
     * VISIBLE and the other two GONE.
     */
    public ObservableInt loadingLayoutVisible;
    public ObservableInt errorLayoutVisible;
    public ObservableInt dataLayoutVisible;
    public ObservableField<String> errorMessage;
    public ObservableField<Boolean> checkoutEnabled;
    public MonthGrouper cartConverter;

    public final ApiService apiService;
    public final MyApplication application;
    public Context context;
    /**
     * Cleared when a cart load completes. Its size drives getSelectedCount and the checkout button
     * text, and its price sum is the amount sent with a promo check.
     */
    public List<CartResponse.Product> selectedProducts;
    /**
     * Replaced on each successful load; the products' checked flags stored here are the selection
     * that every total and count reads.
     */
    public List<CartResponse.Shop> shops;
    public ObservableField<String> selectAllLabel;
    public ObservableField<String> promoDiscountText;
    /**
     * Whole-rupiah discount from the last accepted promo, or 0 when none. Any selection or
     * quantity change resets it to 0 through applyPromo(false, null).
     */
    public ObservableField<Integer> discountAmount;
    /**
     * Holds a code only after the server accepts it; applyPromo(false, ...) clears it.
     */
    public String promoCode;

    public CartViewModel(Context context, ApiService apiService, MyApplication application) {
        this.context = context;
        this.apiService = apiService;
        this.application = application;

        initFields();
    }

    /**
     * Starting state: the data layout and the promo entry are visible, the discount row is hidden,
     * checkout is disabled, and the lists are empty. Every field must be set here before the
     * binding reads the getters.
     */
    public final void initFields() {
        allChecked = new ObservableField<>(false);
        loadingLayoutVisible = new ObservableInt(View.GONE);
        promoLayoutVisible = new ObservableInt(View.VISIBLE);
        promoDiscountVisible = new ObservableInt(View.GONE);
        errorLayoutVisible = new ObservableInt(View.GONE);
        selectAllLabel = new ObservableField<>("");
        errorMessage = new ObservableField<>("");
        promoDiscountText = new ObservableField<>("");
        discountAmount = new ObservableField<>(0);
        dataLayoutVisible = new ObservableInt(View.VISIBLE);
        checkoutEnabled = new ObservableField<>(false);
        selectedProducts = new ArrayList<>();
        cartConverter = new MonthGrouper();
        shops = new ArrayList<>();

        List<CartResponse.Product> selectedProducts = new ArrayList<>();
        promoCode = "";
    }

    /**
     * Shows the data layout, then fetches the cart. A null body, a non-success status or empty
     * data switches to an error state. Otherwise the shops are shown and stored, and onComplete
     * clears selectedProducts.
     */
    public void loadCart() {
        showDataLayout();
        getDisposables().add(
                apiService.getCart(PrefsHelper.getString(context, "Token"))
                        .subscribeOn(application.subscribeScheduler())
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribeWith(new DisposableObserver<CartResponse>() {
                            @Override
                            public void onNext(CartResponse cart) {
                                if (cart == null) {
                                    showError("Terjadi kesalahan");
                                    return;
                                }
                                // A null status is treated as success.
                                if (cart.getStatus() != null && !cart.getStatus().equalsIgnoreCase("success")) {
                                    // This exact authentication message is passed to the view as a
                                    // warning instead of switching to the error layout.
                                    if (cart.getMessage().equalsIgnoreCase("Unable to authenticate with invalid API key and token.")) {
                                        getValue().showWarning(cart.getMessage());
                                    } else {
                                        showError(cart.getMessage());
                                    }
                                    return;
                                }
                                if (cart.getData() == null || cart.getData().size() == 0) {
                                    showError("Tidak ada data");
                                    getValue().setLoadingVisible(false);
                                    return;
                                }

                                // activity_cart binds loadingLayoutVisible to the shop list.
                                showLoadingLayout();
                                getValue().showShops(cart.getData());
                                // Stored after the view gets the list; updateSelectAllLabel below
                                // reads shops through countProducts, so this order matters.
                                shops = cart.getData();

                                getValue().setLoadingVisible(true);
                                updateSelectAllLabel();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parse failures show a generic error layout;
                                // onComplete does not run after an error.
                                showError("Terjadi Kesalahan");
                            }

                            // called when the stream completes
                            @Override
                            public void onComplete() {
                                clearSelectedProducts();
                            }
                        })
        );
    }

    public final void notifyBindings() {
        notifyPropertyChanged(5);
        notifyPropertyChanged(18);
        notifyPropertyChanged(2);
        notifyPropertyChanged(20);
        notifyPropertyChanged(21);
    }

    public final void updateSelectAllLabel() {
        // Counts every product, checked or not: with shops of 3 and 2 products, the label reads
        // "Pilih semua produk (5)".
        selectAllLabel.set("Pilih semua produk (" + countProducts() + ")");
    }

    public final void showDataLayout() {
        dataLayoutVisible.set(View.VISIBLE);
        errorLayoutVisible.set(View.GONE);
        loadingLayoutVisible.set(View.GONE);
    }

    public final void showError(String errorMessage) {
        dataLayoutVisible.set(View.GONE);
        loadingLayoutVisible.set(View.GONE);
        errorLayoutVisible.set(View.VISIBLE);
        this.errorMessage.set(errorMessage);
    }

    public final void showLoadingLayout() {
        dataLayoutVisible.set(View.GONE);
        errorLayoutVisible.set(View.GONE);
        loadingLayoutVisible.set(View.VISIBLE);
    }

    /**
     * The product and isChecked arguments are not read; the state comes from the flags already set
     * inside shop, so the caller must update shop first.
     */
    public void onProductChecked(CartResponse.Product product, boolean isChecked, CartResponse.Shop shop) {
        syncShopState(shop);

        // A discount is computed for one selection, so any change in selection removes it.
        if (discountAmount.get() > 0) {
            applyPromo(false, null);
        }

        updateCheckoutState();

        notifyBindings();
    }

    public void onShopChecked(CartResponse.Shop shop, boolean isChecked) {
        syncShopState(shop);

        if (discountAmount.get() > 0) {
            applyPromo(false, null);
        }

        updateCheckoutState();

        notifyBindings();
    }

    /**
     * Finds shops by case-insensitive slug and copies the shop flag. Product flags are copied by
     * index only when both product lists have the same size; otherwise the stored products keep
     * their old flags.
     */
    public final void syncShopState(CartResponse.Shop shop) {
        for (CartResponse.Shop itemShop : shops) {
            if (itemShop.getSlug().equalsIgnoreCase(shop.getSlug())) {
                itemShop.setChecked(shop.isChecked());
                if (itemShop.getProducts().size() == shop.getProducts().size()) {
                    for (int i = 0; i < itemShop.getProducts().size(); i++) {
                        CartResponse.Product product = itemShop.getProducts().get(i);
                        product.setChecked(shop.getProducts().get(i).isChecked());
                    }
                }
            }
        }

        updateAllCheckedState();
        notifyBindings();
    }

    public final void updateAllCheckedState() {
        // Used as a flag: it starts at 1 and any unchecked product sets it to 0. With two checked
        // shops and one unchecked product the result is false. With no shops the result is true,
        // since 0 checked shops equals a size of 0.
        int countAllCheckedProduct = 1;
        int countAllCheckedShop = 0;
        for (CartResponse.Shop shop : shops) {
            if (shop.isChecked()) {
                countAllCheckedShop++;
            }
            for (CartResponse.Product product : shop.getProducts()) {
                if (!product.isChecked()) {
                    countAllCheckedProduct = 0;
                }
            }
        }
        if (countAllCheckedProduct != 0 && countAllCheckedShop == shops.size()) {
            allChecked.set(true);
        } else {
            allChecked.set(false);
        }
    }

    /**
     * Checkout is enabled when checked products have a non-zero price sum, or when
     * selectedProducts is non-empty. Checked products priced 0 with an empty selectedProducts
     * leave it disabled.
     */
    public void updateCheckoutState() {
        if (getSelectedTotalPrice() != 0) {
            checkoutEnabled.set(true);
        } else {
            checkoutEnabled.set(false);

            if (selectedProducts != null && selectedProducts.size() != 0) {
                checkoutEnabled.set(true);
            } else {
                checkoutEnabled.set(false);
            }
        }
    }

    /**
     * Leaves for checkout only when the checked products have a non-zero total; otherwise the view
     * shows an error.
     */
    public void onAddPromoLayoutClick(View view) {
        if (getSelectedTotalPrice() == 0) {
            getValue().showError("Tidak ada produk yang dipilih");
            return;
        }

        getValue().onCheckout();
    }

    /**
     * The clicked view must be a CheckBox; its new state is applied to every shop and product.
     */
    public void onCheckAllProduct(View view) {
        boolean isChecked = ((CheckBox) view).isChecked();
        checkAllProducts(isChecked);
        updateAllCheckedState();

        if (discountAmount.get() > 0) {
            applyPromo(false, null);
        }

        updateCheckoutState();

        // Flags changed in place in shops, so the list is handed to the view again to redraw the
        // rows.
        getValue().showShops(shops);
        notifyBindings();
    }

    /**
     * A shop with null or no products still gets its own flag set.
     */
    public final void checkAllProducts(Boolean isChecked) {
        for (CartResponse.Shop shop : shops) {
            shop.setChecked(isChecked);
            if (shop.getProducts() == null || shop.getProducts().size() == 0) {
                continue;
            }
            for (CartResponse.Product product : shop.getProducts()) {
                product.setChecked(isChecked);
            }
        }
    }

    /**
     * Wraps only the checked shops, as filtered by cartConverter, in a new CartResponse and passes
     * it with the current discount and code. Unlike onSubtotalLayoutClick, it does not check
     * checkoutEnabled first.
     */
    public void onCheckoutBtnClick(View view) {
        CartResponse cartResponse = new CartResponse();
        cartResponse.setData(cartConverter.filterCheckedShops(shops));

        getValue().onCartLoaded(cartResponse, discountAmount.get(), promoCode);
    }

    public void onStartShoppingBtnClick(View view) {
        Intent intent = new Intent(context, ShoppingActivity.class);
        context.startActivity(intent);
    }

    public void onSubtotalLayoutClick(View view) {
        // Recomputed first so the guard reflects the current selection and not a stale flag.
        updateCheckoutState();
        if (!checkoutEnabled.get()) {
            return;
        }

        CartResponse cartResponse = new CartResponse();
        cartResponse.setData(cartConverter.filterCheckedShops(shops));

        getValue().onCartUpdated(cartResponse, discountAmount.get(), promoCode);
    }

    public final void clearSelectedProducts() {
        selectedProducts.clear();
        updateCheckoutState();
        notifyBindings();
    }

    /**
     * Adds up the prices of checked products; a null price counts as 0 and quantity is not
     * multiplied in. Checked items at 10000 and 25000 give 35000.
     */
    public int getSelectedTotalPrice() {
        if (shops == null || shops.size() == 0) {
            return 0;
        }

        int selectedPrice = 0;
        for (CartResponse.Shop shop : shops) {
            if (shop.getProducts() == null || shop.getProducts().size() <= 0) {
                continue;
            }
            for (CartResponse.Product product : shop.getProducts()) {
                if (product.isChecked()) {
                    selectedPrice += product.getPrice() == null ? 0 : product.getPrice();
                }
            }
        }
        return selectedPrice;
    }

    /**
     * Deletes the checked cart items on the server, then reloads the cart on success. The progress
     * dialog is closed in onComplete, or in onError when the call fails.
     */
    public void refreshCart() {
        getValue().showProgressDialog();

        getDisposables().add(
                apiService.deleteCartItems(PrefsHelper.getString(context, "Token"), getCheckedCartIds())
                        .subscribeOn(application.subscribeScheduler())
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribeWith(new DisposableObserver<CartResponse>() {
                            @Override
                            public void onNext(CartResponse cartEntity) {
                                if (cartEntity == null) {
                                    // This early return, and the one for a failed status below,
                                    // leave the dialog to onComplete.
                                    Timber.d("no response");

                                    getValue().showError("Tidak mendapat respon dari server");
                                    return;
                                }
                                if (cartEntity.getStatus() != null && !cartEntity.getStatus().equalsIgnoreCase("success")) {
                                    getValue().showError(cartEntity.getMessage());
                                    return;
                                }

                                loadCart();
                            }

                            @Override
                            public void onError(Throwable e) {
                                getValue().dismissProgressDialog();
                                getValue().showError("Terjadi kesalahan");
                            }

                            // called when the stream completes
                            @Override
                            public void onComplete() {
                                getValue().dismissProgressDialog();
                            }
                        })
        );
    }

    /**
     * Counts all products whatever their checked state; a shop with null products adds nothing.
     */
    public int countProducts() {
        int productCount = 0;
        for (CartResponse.Shop shop : shops) {
            if (shop.getProducts() == null) {
                continue;
            }
            productCount += shop.getProducts().size();
        }
        return productCount;
    }

    public int countSelectedProducts() {
        if (shops == null || shops.size() == 0) {
            return 0;
        }

        int selectedProductCount = 0;
        for (CartResponse.Shop shop : shops) {
            if (shop.getProducts() == null || shop.getProducts().size() <= 0) {
                continue;
            }
            for (CartResponse.Product product : shop.getProducts()) {
                if (product.isChecked()) {
                    selectedProductCount += 1;
                }
            }
        }
        return selectedProductCount;
    }

    /**
     * Counts selectedProducts, not the checked flags in shops, so it can differ from
     * countSelectedProducts.
     */
    public int getSelectedCount() {
        return selectedProducts == null ? 0 : selectedProducts.size();
    }

    /**
     * Ids follow the order of shops, then products; this list is what refreshCart sends for
     * deletion.
     */
    public List<String> getCheckedCartIds() {
        List<String> cartIds = new ArrayList<>();
        for (CartResponse.Shop shop : shops) {
            for (CartResponse.Product product : shop.getProducts()) {
                if (product.isChecked()) {
                    cartIds.add(product.getCart_id());
                }
            }
        }
        return cartIds;
    }

    public final int sumProductPrices(List<CartResponse.Product> products) {
        int sum = 0;
        for (CartResponse.Product product : products) {
            sum += product.getPrice() == null ? 0 : product.getPrice();
        }
        return sum;
    }

    /**
     * Adds up prices over all products, checked or not. Prices 10000, 20000 and null give 30000.
     */
    public final int sumShopSubtotal(List<CartResponse.Shop> shops) {
        int sum = 0;
        for (CartResponse.Shop shop : shops) {
            if (shop.getProducts() == null || shop.getProducts().size() == 0) {
                continue;
            }
            for (CartResponse.Product product : shop.getProducts()) {
                int productPrice = product.getPrice() == null ? 0 : product.getPrice();
                // the quantity is parsed but not added into the sum
                int productQuantity = product.getQuantity() == null ? 0 : Integer.parseInt(product.getQuantity());

                sum += productPrice;
            }
        }
        return sum;
    }

    /**
     * A valid promo hides the code entry, shows the discount row, and stores total_discount
     * truncated to an int ("15000.75" becomes 15000). Any other call resets the discount to 0,
     * shows the entry again and clears promoCode.
     */
    public void applyPromo(boolean isValid, PromoCodeResponse.Promo promo) {
        if (isValid && promo != null) {
            promoLayoutVisible.set(View.GONE);
            promoDiscountVisible.set(View.VISIBLE);
            discountAmount.set((int) Double.parseDouble(promo.getTotal_discount()));
            promoDiscountText.set("Potongan harga sebesar Rp" + AppUtils.formatNumber(promo.getTotal_discount(), "#,###,###"));
        } else {
            discountAmount.set(0);
            promoLayoutVisible.set(View.VISIBLE);
            promoDiscountVisible.set(View.GONE);
            promoCode = "";
        }

        notifyBindings();
    }

    @Bindable
    public String getTotalAfterDiscountText() {
        // Uses the subtotal of all products: a 30000 subtotal with a 5000 discount is formatted
        // from 25000.
        return AppUtils.formatRupiah(String.valueOf(sumShopSubtotal(shops) - discountAmount.get()), "#,###,###");
    }

    @Bindable
    public String getSubtotalText() {
        return AppUtils.formatRupiah(String.valueOf(sumShopSubtotal(shops)), "#,###,###");
    }

    @Bindable
    public String getDiscountText() {
        return "-" + AppUtils.formatRupiah(String.valueOf(discountAmount.get()), "#,###,###");
    }

    @Bindable
    public String getCheckoutTotalText() {
        // With nothing checked it shows 0 instead of subtracting the discount, so a 5000 discount
        // with no selection still reads 0.
        if (getSelectedTotalPrice() == 0) {
            return AppUtils.formatRupiah(String.valueOf(getSelectedTotalPrice()), "#,###,###");
        } else {
            return AppUtils.formatRupiah(String.valueOf(getSelectedTotalPrice() - discountAmount.get()), "#,###,###");
        }
    }

    @Bindable
    public String getCheckoutButtonText() {
        // Zero selected gives plain "Checkout"; three gives "Checkout (3)".
        if (getSelectedCount() == 0) {
            return "Checkout";
        } else {
            return "Checkout" + " (" + getSelectedCount() + ")";
        }
    }

    /**
     * Sends the code, the price sum of selectedProducts and the fixed channel "ecommerce" through
     * the ApiService from application.getComponent(). Only a success status with data applies the
     * discount.
     */
    public void applyPromoCode(String promoCode) {
        ApiService apiServiceCart = application.getComponent();

        getValue().showProgressDialog();
        getDisposables().add(
                apiServiceCart.checkPromoCodeV2(PrefsHelper.getString(context, "Token"), promoCode,
                        String.valueOf(sumProductPrices(selectedProducts)), "ecommerce")
                        .subscribeOn(application.subscribeScheduler())
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribeWith(new DisposableObserver<PromoCodeResponse>() {

                            @Override
                            public void onNext(PromoCodeResponse response) {
                                if (response != null) {
                                    // A null response or a null or empty status changes nothing;
                                    // the dialog is still closed by onComplete.
                                    if (response.getStatus() != null && !response.getStatus().isEmpty()) {
                                        if (!response.getStatus().equals("success")) {
                                            getValue().showMessage("Gagal", response.getMessage());
                                            // A rejected code also resets any earlier discount.
                                            applyPromo(false, response.getData());
                                            return;
                                        }

                                        // Missing promo data shows a message but leaves any
                                        // earlier discount in place.
                                        if (response.getData() == null) {
                                            getValue().showMessage("Gagal", "Tidak ada data promo");
                                            return;
                                        }

                                        String message = "Kode promo berhasil diterapkan, anda akan mendapatkan potongan harga sebesar Rp" +
                                                AppUtils.formatNumber(response.getData().getTotal_discount(), "#,###,###");
                                        getValue().showMessage("Sukses", message);
                                        applyPromo(true, response.getData());
                                        // The qualified name is needed because the parameter hides
                                        // the field. This assignment comes after applyPromo(true,
                                        // ...) because that branch does not set promoCode.
                                        CartViewModel.this.promoCode = promoCode;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Completion does not follow an error, so the dialog is dismissed
                                // here as well as in onComplete().
                                applyPromo(false, null);
                                getValue().dismissProgressDialog();
                                getValue().showMessage("Gagal", "Terjadi kesalahan...");
                            }

                            // called when the stream completes
                            @Override
                            public void onComplete() {
                                getValue().dismissProgressDialog();
                            }
                        })
        );
    }

    /**
     * Matches products by case-insensitive variation id and copies in the new price and quantity.
     * The break ends only the inner loop, so a match in another shop is updated too. The promo is
     * always reset afterwards because the totals have changed.
     */
    public void updateQuantity(UpdateQtyCartResponse.Data data) {
        for (CartResponse.Shop shop : shops) {
            if (shop.getProducts() == null || shop.getProducts().size() == 0) {
                continue;
            }
            for (CartResponse.Product product : shop.getProducts()) {
                if (product.getVariation_id().equalsIgnoreCase(data.getVariation_id())) {
                    product.setPrice(data.getPrice());
                    product.setQuantity(String.valueOf(data.getQuantity()));
                    break;
                }
            }
        }

        applyPromo(false, null);
        notifyBindings();
    }
}
