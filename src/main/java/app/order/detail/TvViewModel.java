/*
 * Drives a product detail screen. It fetches a product's detail, a product list and the cart
 * contents from ApiService, each with the token stored in PrefsHelper under "Token". It publishes
 * the results into observable fields or into ProductDetailView callbacks. Every request runs on
 * the application's subscribe scheduler, is observed on the main thread and is added through
 * getDisposables so it can be disposed later. Button handlers open the option dialog, the share
 * dialog or CartActivity. Confirming the option dialog reloads the cart so the badge count is
 * refreshed.
 */
package app.order.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.cart.view.ConfirmationListener;
import app.data.ApiService;
import app.dialogs.ProductOptionDialog;
import app.dialogs.ShareDialog;
import app.util.AppUtils;
import app.viewmodel.DisposableViewModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Images;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.DetailProduct;
import com.dallarel.android.model.response.ProductsResponse;
import com.dallarel.android.view.ecommerce.CartActivity;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import common.util.prefs.PrefsHelper;

public class TvViewModel extends DisposableViewModel {
    public MyApplication application;
    public ProductDetailView view;
    /**
     * Starts empty and is replaced only by a non-empty image list from bindProduct.
     */
    public List<Images> images = new ArrayList<>();
    public ApiService apiService;

    public ObservableField<String> productName;
    public ObservableField<String> priceText;
    public ObservableField<String> variationHint;
    public ObservableField<String> cityHint;
    public ObservableField<String> description;
    public ObservableField<String> moreLabel;
    /**
     * cartBadgeText and cartBadgeVisibility are kept in step by updateCartBadge.
     */
    public ObservableField<String> cartBadgeText;
    public ObservableInt shopVisibility;
    public ObservableInt variationVisibility;
    public ObservableInt cartBadgeVisibility;

    /**
     * Stores the collaborators and creates the disposable container. It then builds the fields
     * before init starts the cart request, so the badge fields exist before any response can reach
     * them.
     */
    public TvViewModel(ApiService apiService, MyApplication application, Context context, ProductDetailView view) {
        this.apiService = apiService;
        this.application = application;
        this.context = context;
        this.view = view;

        this.disposables = new CompositeDisposable();

        initFields();

        init();
    }

    // Static accessors used from the anonymous callbacks.
    public static Context getErrorContext(TvViewModel viewModel) {
        // Each of these context accessors returns the same context field; they differ only in
        // name.
        return viewModel.context;
    }

    public static Context getResourceContext(TvViewModel viewModel) {
        return viewModel.context;
    }

    public static Context getIntentContext(TvViewModel viewModel) {
        return viewModel.context;
    }

    public static Context getActivityContext(TvViewModel viewModel) {
        return viewModel.context;
    }

    public static Context getCartContext(TvViewModel viewModel) {
        return viewModel.context;
    }

    public static ProductDetailView getView(TvViewModel viewModel) {
        return viewModel.view;
    }

    /**
     * Gives every observable field its starting value: hint texts, an empty description, a badge
     * of "0", and GONE for shop, variation and badge visibility. It is called once from the
     * constructor, and it is final, so subclasses cannot override it.
     */
    public final void initFields() {
        productName = new ObservableField<>();
        priceText = new ObservableField<>();
        variationHint = new ObservableField<>("Pilih Ukuran, Warna");
        cityHint = new ObservableField<>("Pilih Kota");
        description = new ObservableField<>("");
        cartBadgeText = new ObservableField<>("0");
        shopVisibility = new ObservableInt(View.GONE);
        moreLabel = new ObservableField<>("Selengkapnya");
        variationVisibility = new ObservableInt(View.GONE);
        cartBadgeVisibility = new ObservableInt(View.GONE);
        new ObservableField<>(false);
    }

    /**
     * Callbacks to the hosting screen. loadProducts and onDownloadBtnClick check for a null view
     * before they call it.
     */
    public interface ProductDetailView {
        void onImagesLoaded(List<Images> files);
        void onProductsLoaded(List<Product> products);
        void onDownload();
    }

    public void loadProducts() {

        // observeOn with delayError true delivers items before any error. subscribeWith returns
        // the observer itself, so that observer is what gets added to the disposables.
        getDisposables().add(apiService.getProducts(PrefsHelper.getString(context, "Token"), null, null, null, "populer", "DESC", null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<ProductsResponse>() {

                    @Override
                    public void onComplete() {
                        Timber.d("products success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the screen shows no message.
                        Timber.e(e, e.getMessage());
                    }

                    @Override
                    public void onNext(ProductsResponse response) {
                        if (response == null) {
                            Timber.d("products response null");
                            return;
                        }

                        // A non-success status is dropped silently, while an empty data list shows
                        // a toast.
                        if (!response.getStatus().equals("success")) {
                            return;
                        }

                        if (response.getData() == null || response.getData().size() == 0) {
                            Toast.makeText(getCartContext(TvViewModel.this), "products data null", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The result is delivered only when a view is attached.
                        if (getView(TvViewModel.this) != null)
                            getView(TvViewModel.this).onProductsLoaded(response.getData());
                    }
                }));
    }

    /**
     * Fetches the cart and turns its product count into the badge. Errors, and empty or failed
     * responses, leave the badge unchanged.
     */
    public void loadCart() {
        getDisposables().add(apiService.getCart(PrefsHelper.getString(context, "Token"))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<CartResponse>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CartResponse response) {
                        if (response == null)
                            return;

                        // A null status passes this check, so only an explicit non-success status
                        // is rejected.
                        if (response.getStatus() != null && !response.getStatus().equalsIgnoreCase("success"))
                            return;

                        if (response.getData() == null || response.getData().size() == 0)
                            return;

                        // AppUtils.countProducts derives the count from the shop list;
                        // refreshCartBadge then caps the count and shows it.
                        int count = AppUtils.countProducts(response.getData());
                        refreshCartBadge(TvViewModel.this, count);
                    }
                }));
    }

    /**
     * Fetches one product by id and binds it when the status is success and data is present. Any
     * error shows the no-connection toast.
     */
    public void loadProductDetail(String id) {
        getDisposables().add(apiService.getProductDetail(PrefsHelper.getString(context, "Token"), id)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<DetailProduct>() {
                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error: " + e);
                        // Every failure, not only a network one, shows this same message.
                        Toast.makeText(getErrorContext(TvViewModel.this), getResourceContext(TvViewModel.this).getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(DetailProduct products) {
                        Timber.d("Success " + products.getStatus());
                        if (products.getStatus().equals("success") && products.getData() != null) {
                            bindProduct(products.getData());
                        }
                    }
                }));
    }

    /**
     * Renders description as HTML. After binding, bindProduct has stored "-" in place of an empty
     * description, so there is always some text to show.
     */
    public CharSequence getDescriptionText() {
        return Html.fromHtml(description.get());
    }

    /**
     * Copies a product into the screen fields. A null product is still stored, but every field
     * keeps its previous value.
     */
    public void bindProduct(Product aProduct) {
        product = aProduct;

        if (product != null) {
            // A null name keeps the previous name.
            if (product.getName() != null) {
                productName.set(product.getName());
            }
            // The price is formatted by AppUtils.formatInt with the grouping pattern and prefixed
            // with "Rp ", which has no dot, unlike the checkout screens.
            priceText.set("Rp " + AppUtils.formatInt(product.getPrice(), "#,###,###"));
            if (!TextUtils.isEmpty(product.getDescription())) {
                description.set(product.getDescription());
            } else {
                description.set("-");
            }
            // The view is told about the new images before images is replaced. A null or empty
            // list keeps the old images.
            if (product.getImages() != null && product.getImages().size() > 0) {
                view.onImagesLoaded(product.getImages());
                images = product.getImages();
            }

            product.getId();

            // The variation row is shown whether or not the product has variations.
            if (product.getVariations() != null && product.getVariations().size() != 0) {
                variationVisibility.set(View.VISIBLE);
            } else {
                variationVisibility.set(View.VISIBLE);
                product.getId();
            }

            notifyChange();
        }
    }

    public void onShowMoreDescriptionButtonClick(View view) {
    }

    /**
     * Assumes context is an Activity; if it is not, the cast throws ClassCastException.
     */
    public void onBackClick(View view) {
        ((Activity) context).finish();
    }

    /**
     * Starts CartActivity with the clicked view's context rather than the stored one.
     */
    public void onCartClick(View view) {
        Intent intent = new Intent(view.getContext(), CartActivity.class);
        view.getContext().startActivity(intent);
    }

    /** Runs from the constructor: the cart badge is loaded as the screen opens. */
    public final void init() {
        loadCart();
    }

    /** Shares the product's name and price as text. */
    public final void share() {
        // With no product bound, the shared text is empty. Otherwise it is the name, a space, and
        // the price text as currently displayed.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, product == null ? "" : product.getName() + " " + priceText.get());
        // Wrapping the intent in a chooser makes the user pick the target app each time.
        context.startActivity(Intent.createChooser(intent, "Bagikan"));
    }

    /**
     * Static entry point used from the cart callback; it forwards to updateCartBadge.
     */
    public static void refreshCartBadge(TvViewModel viewModel, int count) {
        viewModel.updateCartBadge(count);
    }

    /**
     * Shows the count capped at 99, so 150 gives "99". A count of zero or less resets the text to
     * "0" and hides the badge.
     */
    public final void updateCartBadge(int count) {
        if (count > 0) {
            cartBadgeText.set(String.valueOf(Math.min(count, 99)));
            cartBadgeVisibility.set(View.VISIBLE);
        } else {
            cartBadgeText.set("0");
            cartBadgeVisibility.set(View.GONE);
        }
    }

    /**
     * These tell ProductOptionDialog which button opened it; the same product is passed in every
     * case.
     */
    private static final String BTN_BUY_NOW = "btn_buy_now";
    private static final String BTN_ADD_TO_CART = "btn_add_to_cart";
    private static final String BTN_VARIATION = "btn_variation";

    /**
     * Forwards to the view only when one is attached.
     */
    public void onDownloadBtnClick(View view) {
        ProductDetailView detailView = this.view;
        if (detailView != null) {
            detailView.onDownload();
        }
    }

    public void onVariationClick(View view) {
        showOptionDialog(BTN_VARIATION);
    }

    public void onAddToCartClick(View view) {
        showOptionDialog(BTN_ADD_TO_CART);
    }

    public void onBuyNowClick(View view) {
        showOptionDialog(BTN_BUY_NOW);
    }

    /**
     * Needs context to be an AppCompatActivity, because the dialog is shown through its fragment
     * manager. Confirming the dialog reloads the cart so the badge is refreshed, while cancelling
     * it opens CartActivity.
     */
    public final void showOptionDialog(String type) {
        ProductOptionDialog dialog = ProductOptionDialog.newInstance(product, type);
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "DialogOptionProduct");
        dialog.setListener(new ConfirmationListener() {
            @Override
            public void onConfirm() {
                loadCart();
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(getIntentContext(TvViewModel.this), CartActivity.class);
                getActivityContext(TvViewModel.this).startActivity(intent);
            }
        });
    }

    /**
     * Can be dismissed by touching outside; either network shares through the system chooser.
     */
    public void onShowDialogClick(View view) {
        ShareDialog dialog = new ShareDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onFacebookClick() {
                share();
            }

            @Override
            public void onTwitterClick() {
                share();
            }
        });
    }
}
