/*
 * Shows the shopping cart grouped by shop and acts as the view for a CartViewModel that loads the
 * cart through the API service and calls back into this activity. Adapter events for checked
 * products, checked shops and quantity changes go straight to the view model. Its callbacks drive
 * the screen: showShops fills the list, onCartUpdated opens the total detail dialog, onCartLoaded
 * starts checkout, and showWarning ends the session. The delete menu item is captured when the
 * menu is prepared and shown or hidden through setLoadingVisible; deleting asks for confirmation
 * and then calls refreshCart.
 */
package com.dallarel.android.view.ecommerce;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ClaimCallback;
import app.adapter.CartShopAdapter;
import app.data.ApiService;
import app.databinding2.CartBinding;
import app.cart.detail.CartTotalDetailDialog;
import app.cart.detail.CartViewModel;
import app.cart.view.CartView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.UpdateQtyCartResponse;
import com.dallarel.android.view.ecommerce.checkout.CheckoutActivity;
import com.dallarel.android.view.main.LoginActivity;

import common.util.prefs.PrefsHelper;

import java.util.List;

public class CartActivity extends AppCompatActivity implements ClaimCallback, CartView, CartShopAdapter.CartShopListener {
    public CartViewModel presenter;
    public CartBinding binding;
    public CartShopAdapter adapter;
    public ProgressDialog progressDialog;
    public MenuItem deleteItem;

    @Override
    public void onCartUpdated(CartResponse cartResponse, Integer discount, String promoCode) {
        CartTotalDetailDialog.PromoDialogFragment
                .newInstance(cartResponse, discount, promoCode)
                .show(getSupportFragmentManager(),
                        CartTotalDetailDialog.PromoDialogFragment.getTAG());
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // deleteItem stays null until onPrepareOptionsMenu runs, so calls made before the menu
        // exists change nothing.
        if(deleteItem != null)
            deleteItem.setVisible(visible);
    }

    @Override
    public void dismissProgressDialog() {
        // The checks make a dismiss with no dialog on screen do nothing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void showShops(List<CartResponse.Shop> shops) {
        adapter.setData(shops);
        adapter.setListener(this);
    }

    @Override
    public void showMessage(String title, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title);
        builder.content(message);
        builder.positiveText("Ok");
        builder.onPositive((dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    public void onCheckout() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Masukkan Kode Promo");
        // These flags only ask the keyboard to capitalise words and sentences; the text reaches
        // the view model as typed.
        builder.inputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        builder.input(null, null, (dialog, input) -> {
            // Empty input only closes the dialog; any other text is passed to applyPromoCode after
            // the dialog is dismissed.
            if (input.toString().isEmpty()) {
                dialog.dismiss();
                return;
            }
            dialog.dismiss();
            presenter.applyPromoCode(input.toString());
        });
        builder.negativeText("Batal");
        builder.onNegative((dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    public void showProgressDialog() {
        // Show is skipped while the dialog is already on screen, so overlapping loads display it
        // once.
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onCartLoaded(CartResponse cartResponse, Integer discount, String promoCode) {
        Intent intent = new Intent(this, CheckoutActivity.class);
        // Checkout receives the cart, the discount and the promo code under "data", "promo_amount"
        // and "promo_code".
        intent.putExtra("data", cartResponse);
        intent.putExtra("promo_amount", discount);
        intent.putExtra("promo_code", promoCode);
        startActivity(intent);
    }

    @Override
    public void showWarning(String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Gagal");
        builder.content(message);
        builder.positiveText("Ok");
        builder.onPositive((dialog, which) -> {
            dialog.dismiss();
            // Each stored session and profile value is overwritten with an empty string before the
            // login screen opens.
            PrefsHelper.putString(this, "Token", "");
            PrefsHelper.putString(this, "USER_ID", "");
            PrefsHelper.putString(this, "Username", "");
            PrefsHelper.putString(this, "Name", "");
            PrefsHelper.putString(this, "Phone", "");
            PrefsHelper.putString(this, "Email", "");
            PrefsHelper.putString(this, "Birthday", "");
            PrefsHelper.putString(this, "Points", "");
            PrefsHelper.putString(this, "Balance", "");
            PrefsHelper.putString(this, "Roles", "");
            PrefsHelper.putString(this, "recent_keyword", "");

            Intent intent = new Intent(this, LoginActivity.class);
            // CLEAR_TASK with NEW_TASK removes the current task's activities, so back from the
            // login screen cannot return to the cart.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.show();
    }

    @Override
    public void onProductChanged(CartResponse.Product product, boolean isChecked, CartResponse.Shop shop) {
        presenter.onProductChecked(product, isChecked, shop);
    }

    @Override
    public void onShopChanged(CartResponse.Shop shop, boolean isChecked) {
        presenter.onShopChecked(shop, isChecked);
    }

    @Override
    public void onQtyUpdated(UpdateQtyCartResponse.Data data) {
        presenter.updateQuantity(data);
    }

    public final void setupRecyclerView() {
        adapter = new CartShopAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.refresh(false);
        // Nested scrolling is turned off so the list does not take part in nested scroll handling
        // with its parents.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        presenter = new CartViewModel(this, api, app);
        binding.setModel(presenter);
        presenter.setValue(this);
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Cart");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setupRecyclerView();
        // The progress dialog is built before loadCart so show and dismiss callbacks during the
        // first load find it.
        initProgressDialog();
        presenter.loadCart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button finishes directly and reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        if (item.getItemId() == R.id.action_delete) {
            confirmDelete();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        deleteItem = menu.findItem(R.id.action_delete);
        // Every time the menu is prepared the delete item is looked up again and hidden, so a menu
        // invalidation hides it until setLoadingVisible(true) runs again.
        setLoadingVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    public final void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    public final void confirmDelete() {
        // A selection whose total price is 0 opens no dialog; otherwise the dialog names how many
        // products are selected and its positive button calls refreshCart.
        if (presenter.getSelectedTotalPrice() == 0) return;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.delete);
        builder.content("Anda akan menghapus " + presenter.countSelectedProducts() + " produk dari keranjang belanja.");
        builder.positiveText("Hapus");
        builder.onPositive((dialog, which) -> presenter.refreshCart());
        builder.negativeText("Batal");
        builder.onNegative((dialog, which) -> dialog.cancel());
        builder.show();
    }
}
