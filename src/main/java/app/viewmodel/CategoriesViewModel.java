/*
 * Loads the category list and passes it to the attached CategoryListView. The request runs on the
 * application's scheduler, and its disposable joins the container from the base class. A
 * successful reply is kept in categories so that the see-more click can pass the full response on.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import app.databinding.AdapterItem;
import app.data.ApiService;
import app.cart.view.CategoryListView;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.CategoriesResponse;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class CategoriesViewModel extends GenericDisposableViewModel<CategoryListView> implements AdapterItem  {

    public final ApiService repository;
    public Context context;
    public CategoriesResponse categories;
    public final MyApplication application;

    public CategoriesViewModel(Context ctx, ApiService repository, MyApplication application){
        this.context = ctx;
        this.repository = repository;
        this.application = application;
    }

    /**
     * Every filter after the token is null, so only the token stored in preferences narrows the
     * request.
     */
    public void loadCategories(){
        getDisposables().add(repository.getCategories(
                PrefsHelper.getString(context,"Token"),
                null,
                null,
                null,
                null,
                null,
                null
        )
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(),true)
                .subscribeWith(new DisposableObserver<CategoriesResponse>() {
                    @Override
                    public void onComplete() {
                        Timber.d("category success");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, e.getMessage());
                    }

                    @Override
                    public void onNext(CategoriesResponse r) {
                        // A null reply, a non-success status or an empty list returns early.
                        // categories then keeps its previous value and nothing is shown.
                        if(r == null){
                            Timber.d("categories response null");
                            return;
                        }
                        if(!r.getStatus().equals("success")){
                            return;
                        }
                        if(r.getData() == null || r.getData().size() == 0){
                            Timber.d("Categories null");
                            return;
                        }
                        // Stored before the list is shown. Before the first successful load,
                        // onSeeMoreCategoryClick passes null.
                        categories = r;
                        getValue().showCategoryList(r.getData());
                    }
                }));
    }

    public void onSeeMoreCategoryClick(View v){
        getValue().onAllCategoryClick(categories);
    }
}
