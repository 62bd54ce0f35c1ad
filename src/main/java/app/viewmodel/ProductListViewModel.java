/*
 * Requests products page by page for a ProductLoadingView, sorted by "populer" in descending
 * order, with pageSize items per request. Each page received is appended to products, and only
 * that page is passed to the view. The request's disposable joins the base class's container. The
 * view's loading flag is cleared on an error or a null, failed or empty reply; a successful page
 * only calls showProducts.
 */
package app.viewmodel;

import android.content.Context;

import app.databinding.AdapterItem;
import app.data.ApiService;
import app.cart.view.ProductLoadingView;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.response.ProductsResponse;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class ProductListViewModel extends GenericDisposableViewModel<ProductLoadingView> implements AdapterItem {
    public final ApiService repository;
    public final MyApplication application;
    public Context context;
    public List<Product> products;

    public ProductListViewModel(Context ctx, ApiService repository, MyApplication application){
        this.context = ctx;
        this.repository = repository;
        this.application = application;
        this.products = new ArrayList<>();
    }

    /**
     * The page number is sent as it is given. This class keeps no page counter, so the caller
     * picks the page, and asking for the same page twice appends its items twice.
     */
    public void loadPage(int page){
        Timber.d("page: "+page);
        getDisposables().add(repository.getProducts(
                PrefsHelper.getString(context,"Token"),
                null,
                String.valueOf(pageSize),
                String.valueOf(page),
                "populer",
                "DESC",
                null
        )
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<ProductsResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getValue().setLoading(false);
                        Timber.e(e, e.getMessage());
                    }

                    @Override
                    public void onNext(ProductsResponse r) {
                        if(r == null){
                            Timber.d("response products null");
                            getValue().setLoading(false);
                            return;
                        }
                        // A null status passes this check and goes on to the data check; only a
                        // non-null status other than "success" stops here.
                        if(r.getStatus() != null && !r.getStatus().equals("success")){
                            Timber.d(r.getMessage());
                            getValue().setLoading(false);
                            return;
                        }
                        if(r.getData() == null || r.getData().size() == 0){
                            Timber.d("product data null");
                            getValue().setLoading(false);
                            return;
                        }

                        // products builds up across calls. For example, two full pages of 300 give
                        // 600 entries, while the view receives only the 300 new ones.
                        products.addAll(r.getData());
                        getValue().showProducts(r.getData());
                    }
                }));
    }

    /**
     * Read each time loadPage builds a request, so a change applies from the next call.
     */
    public int pageSize = 300;
}
