/*
 * Loads products page by page, either for a category or for a search query, and reports the result
 * to a ProductView and to three binding visibility flags. applyFilter records mode, category,
 * query, page and sort settings in fields before dispatching, so the retry handler and the
 * response callbacks can read them back. Each load sets the loading state, sends api.getProducts
 * on the application's subscribe scheduler and handles the reply on the main thread, where page 1
 * replaces the products list and later pages append to it. Both loaders share the same branch
 * logic and differ only in the slug and query they send.
 */
package app.cart.detail;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableInt;

import app.cart.view.ProductView;
import app.data.ApiService;
import app.databinding.AdapterItem;
import app.viewmodel.GenericDisposableViewModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Category;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.response.ProductsResponse;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class ProductListViewModel extends GenericDisposableViewModel<ProductView> implements AdapterItem {

    public Context context;

    public ApiService api;

    public List<Product> products;

    public final MyApplication application;

    public ObservableInt listVisibility;
    public ObservableInt loadingVisibility;
    public ObservableInt errorVisibility;

    /**
     * Filter state written by applyFilter; page is 1-based and pageSize sets every request to 10
     * items unless the field is changed.
     */
    public int mode;
    public Category category;
    public String query;
    public int page = 1;
    public int pageSize = 10;
    public String sortBy;
    public String sortOrder;

    public ProductListViewModel(Context context, ApiService api, MyApplication application) {
        this.context = context;
        this.api = api;
        this.application = application;

        listVisibility = new ObservableInt(View.GONE);
        errorVisibility = new ObservableInt(View.GONE);
        loadingVisibility = new ObservableInt(View.VISIBLE);

        products = new ArrayList<>();
    }

    public static List getProducts(ProductListViewModel viewModel) {
        return viewModel.products;
    }

    /**
     * The callbacks call this when the reply arrives, so they see the current page field rather
     * than the page the request was sent with.
     */
    public static int getPage(ProductListViewModel viewModel) {
        return viewModel.page;
    }

    /**
     * Keeps the last mode, category, query and sort settings but returns to the first page, so the
     * list is replaced once data arrives.
     */
    public void onRetryBtnClick(View view) {
        page = 1;
        applyFilter(mode, category, query, page, sortBy, sortOrder);
    }

    public void applyFilter(int mode, Category category, String query, int page, String sortBy, String sortOrder) {
        this.mode = mode;
        this.category = category;
        this.query = query;
        this.page = page;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;

        // 0 lists a category, 1 runs a search
        switch (mode) {
            // A mode other than 0 or 1 matches no case, so the settings are stored but nothing is
            // loaded.
            case 0 :
                loadCategoryProducts(category);
                break;
            case 1 :
                Timber.d("hal search");
                loadSearchProducts(query);
                break;
        }

    }

    /**
     * Only calls notifyChange, which makes data binding read every bound property again.
     */
    public void showMessage(String message) {
        notifyChange();
    }

    public final void loadSearchProducts(final String query) {
        loadingVisibility.set(View.VISIBLE);
        errorVisibility.set(View.GONE);
        // As in the category loader, the list stays visible during loading unless this is a first
        // page with nothing loaded.
        if (page == 1 && products.size() == 0)
            listVisibility.set(View.GONE);
        else
            listVisibility.set(View.VISIBLE);

        // The view receives the query before the request is sent.
        getValue().showProductError(query);

        String token = PrefsHelper.getString(context, "Token");
        // Sends the token stored under "Token", no category slug, pageSize and page as strings,
        // the stored sort settings and the query, and keeps the disposable in getDisposables().
        getDisposables().add(api.getProducts(
                token,
                null,
                String.valueOf(pageSize),
                String.valueOf(page),
                sortBy,
                sortOrder,
                query
        ).subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<ProductsResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingVisibility.set(View.GONE);
                        listVisibility.set(View.GONE);
                        errorVisibility.set(View.VISIBLE);

                        Timber.e(e, e.getMessage());
                        showMessage("Terjadi Kesalahan");
                    }

                    @Override
                    public void onNext(ProductsResponse response) {
                        // A null reply is only logged, so the loading indicator stays shown.
                        if (response == null) {
                            Timber.d("response null");
                        } else if (response.getStatus() != null && !response.getStatus().equals("success")) {
                            loadingVisibility.set(View.GONE);
                            listVisibility.set(View.GONE);
                            errorVisibility.set(View.VISIBLE);

                            showMessage(response.getMessage());
                        } else if ((getPage(ProductListViewModel.this) == 1 || getProducts(ProductListViewModel.this).size() == 0) && (response.getData() == null || response.getData().size() == 0)) {
                            getProducts(ProductListViewModel.this).clear();
                            getValue().showEmptyProducts();
                            showMessage("Produk tidak ditemukan");
                            loadingVisibility.set(View.GONE);
                            errorVisibility.set(View.VISIBLE);
                            listVisibility.set(View.GONE);
                        } else  {
                            // On page 1 the list is cleared and the view is told through
                            // showEmptyProducts before the new data is added and passed to
                            // showProducts.
                            if (getPage(ProductListViewModel.this) == 1) {
                                getProducts(ProductListViewModel.this).clear();
                                getValue().showEmptyProducts();
                            }

                            if (response.getData() != null)
                                getProducts(ProductListViewModel.this).addAll(response.getData());

                            loadingVisibility.set(View.GONE);
                            errorVisibility.set(View.GONE);
                            listVisibility.set(View.VISIBLE);

                            // The whole accumulated list is passed, not only the page that just
                            // arrived.
                            getValue().showProducts(getProducts(ProductListViewModel.this));
                        }
                    }
                }));
    }

    /**
     * Stores the category even when it is rejected below, so a retry goes through the same check
     * with it.
     */
    public final void loadCategoryProducts(final Category category) {
        this.category = category;

        // Without a non-empty slug no request is sent and the error state is shown at once.
        if (category == null || category.getSlug() == null || category.getSlug().isEmpty()) {
            loadingVisibility.set(View.GONE);
            errorVisibility.set(View.VISIBLE);
            listVisibility.set(View.GONE);
            return;
        }

        loadingVisibility.set(View.VISIBLE);
        errorVisibility.set(View.GONE);
        if (page == 1 && products.size() == 0)
            listVisibility.set(View.GONE);
        else
            listVisibility.set(View.VISIBLE);

        // The view receives the category name before the request is sent.
        getValue().showProductError(category.getName());

        Timber.d("page:" + String.valueOf(page));

        String token = PrefsHelper.getString(context, "Token");
        // The same request as the search loader, but filtered by the category slug and sent with
        // no query.
        getDisposables().add(api.getProducts(
                token,
                category.getSlug(),
                String.valueOf(pageSize),
                String.valueOf(page),
                sortBy,
                sortOrder,
                null
        ).subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<ProductsResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingVisibility.set(View.GONE);
                        listVisibility.set(View.GONE);
                        errorVisibility.set(View.VISIBLE);

                        showMessage("Terjadi Kesalahan");

                        Timber.e(e, e.getMessage());
                    }

                    @Override
                    public void onNext(ProductsResponse response) {
                        // Reply handling matches loadSearchProducts branch for branch, including
                        // the null reply that is only logged.
                        if (response == null) {
                            Timber.d("products data null");
                        } else if (response.getStatus() != null && !response.getStatus().equals("success")) {
                            loadingVisibility.set(View.GONE);
                            listVisibility.set(View.GONE);
                            errorVisibility.set(View.VISIBLE);

                            showMessage(response.getMessage());
                        } else if ((getPage(ProductListViewModel.this) == 1 || getProducts(ProductListViewModel.this).size() == 0) && (response.getData() == null || response.getData().size() == 0)) {
                            getProducts(ProductListViewModel.this).clear();
                            getValue().showEmptyProducts();
                            showMessage("Produk tidak ditemukan");
                            loadingVisibility.set(View.GONE);
                            errorVisibility.set(View.VISIBLE);
                            listVisibility.set(View.GONE);
                        } else {
                            if (getPage(ProductListViewModel.this) == 1) {
                                getProducts(ProductListViewModel.this).clear();
                                getValue().showEmptyProducts();
                            }

                            if (response.getData() != null)
                                getProducts(ProductListViewModel.this).addAll(response.getData());

                            loadingVisibility.set(View.GONE);
                            errorVisibility.set(View.GONE);
                            listVisibility.set(View.VISIBLE);

                            getValue().showProducts(getProducts(ProductListViewModel.this));
                        }
                    }
                }));
    }
}
