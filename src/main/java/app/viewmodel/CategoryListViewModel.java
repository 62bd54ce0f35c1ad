/*
 * Drives a category-and-product screen. loadCategories, loadProducts and loadCart each send one
 * ApiService request with the token stored under "Token", run it on the application's subscribe
 * scheduler and handle the result on the main thread. Each subscription is added to the inherited
 * disposables, so dispose() cancels pending requests before it drops the context. Results go to
 * the CategoryProductView returned by getValue(). The categories from the last accepted load are
 * kept so the see-more click can pass them on.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ClaimCallback;
import app.cart.view.CategoryProductView;
import app.data.ApiService;
import app.util.AppUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.CategoriesResponse;
import com.dallarel.android.model.response.ProductsResponse;
import com.dallarel.android.view.ecommerce.SearchableActivity;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class CategoryListViewModel extends GenericDisposableViewModel<CategoryProductView> implements ClaimCallback {

    public Context context;
    public final MyApplication app;
    public final ApiService api;

    /**
     * Set only by a successful, non-empty category load, so it stays null until one arrives and
     * keeps the old value when a later load is rejected.
     */
    public CategoriesResponse categories;

    private List<Product> products = new ArrayList<>();

    private ObjectMapper mapper = new ObjectMapper();

    /**
     * Sent as the page-size string on every product request, for example "10".
     */
    public int pageSize = 10;

    public CategoryListViewModel(Context context, ApiService api, MyApplication app) {
        this.context = context;
        this.api = api;
        this.app = app;
    }

    /**
     * After this runs, anything that dereferences context, such as onSearchViewClick, throws a
     * NullPointerException.
     */
    public final void clearContext() {

        context = null;
    }

    @Override
    public void dispose() {
        // Pending subscriptions are cancelled first, so their callbacks stop before the context
        // they depend on is cleared.
        super.dispose();
        clearContext();
    }

    public void loadCategories() {
        // The six null arguments leave the request's optional filters unset. Passing true to
        // observeOn holds back an error until items already queued have been delivered.
        getDisposables().add(api.getCategories(PrefsHelper.getString(context, "Token"), null, null, null, null, null, null)
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<CategoriesResponse>() {
                    @Override
                    public void onComplete() {
                        Timber.d("category success");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, throwable.getMessage());
                    }

                    @Override
                    public void onNext(CategoriesResponse response) {
                        if(response == null) {
                            Timber.d("categories response null");
                            return;
                        }

                        // Unlike the other two loads, this check requires a non-null status and is
                        // case-sensitive, so "SUCCESS" is dropped here.
                        if (!response.getStatus().equals("success")) return;

                        // A missing or empty list leaves both the stored categories and the view
                        // unchanged.
                        if ((response.getData() == null) || (response.getData().size() == 0)) {
                            Timber.d("Categories null");
                            return;
                        }

                        categories = response;

                        // Reached only after all three checks pass, so the view never receives an
                        // empty category list.
                        getValue().showCategoryList(response.getData());
                    }
                }));
    }

    /**
     * Requests the given page, sorted by "populer" in "DESC" order. For example, page 3 asks for
     * items 21 to 30 when pageSize is 10.
     */
    public void loadProducts(int page) {
        Timber.d("page: " + page);
        getDisposables().add(api.getProducts(PrefsHelper.getString(context, "Token"),
                null,
                String.valueOf(pageSize),
                String.valueOf(page),
                "populer",
                "DESC",
                null)
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<ProductsResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // Each failure path clears the view's loading flag. The success path
                        // leaves it unchanged.
                        getValue().setLoading(false);
                        Timber.e(throwable, throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ProductsResponse response) {
                        if(response == null) {
                            Timber.d("response products null");
                            getValue().setLoading(false);
                            return;
                        }

                        // A null status is treated as success here, so only an explicit
                        // non-success status is rejected.
                        if((response.getStatus() != null) && (!response.getStatus().equals("success"))) {
                            Timber.d(response.getMessage());
                            getValue().setLoading(false);
                            return;
                        }

                        if(response.getData() == null || response.getData().size() == 0) {
                            Timber.d("product data null");
                            getValue().setLoading(false);
                            return;
                        }

                        getValue().showProducts(response.getData());
                    }
                }));
    }

    /**
     * Shows the number of products in the cart. Errors, non-success statuses and empty carts are
     * ignored, so the view keeps whatever count it showed before.
     */
    public void loadCart() {
        getDisposables().add(api.getCart(PrefsHelper.getString(context, "Token"))
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<CartResponse>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(CartResponse response) {
                        if(response == null) return;
                        // Compared ignoring case, so "Success" is accepted.
                        if((response.getStatus() != null) && (!response.getStatus().equalsIgnoreCase("success"))) return;
                        if(response.getData() == null || response.getData().size() == 0) return;
                        // The badge number is computed by AppUtils.countProducts from the cart
                        // entries, not taken from the list size.
                        getValue().showProductCount(AppUtils.countProducts(response.getData()));
                    }
                }));
    }

    public void onSearchViewClick(View view) {
        // The clicked view is not used. The context must still be set, so this fails after
        // dispose.
        context.startActivity(new Intent(context, SearchableActivity.class));
    }

    public void onSeeMoreCategoryClick(View view) {
        // Passes the stored response, which is null if no category load has succeeded yet.
        getValue().onAllCategoryClick(categories);
    }
}
