/*
 * Loads a paged list of categories from ApiService and exposes the request state to data binding
 * through three visibility flags and an error message. loadCategories sets the loading state,
 * sends the request on the application's subscribe scheduler and handles the reply on the main
 * thread. There onNext or onError settles which of list, error or loading is shown. Successful
 * pages accumulate in the categories list, which is handed to the attached CategoryView through
 * getValue(), and the retry handler starts again from page 1.
 */
package app.cart.detail;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.cart.view.CategoryView;
import app.data.ApiService;
import app.viewmodel.GenericDisposableViewModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Category;
import com.dallarel.android.model.response.CategoriesResponse;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

@Deprecated
public class CategoryListViewModel extends GenericDisposableViewModel<CategoryView> {

    public Context context;

    public final ApiService api;

    public List<Category> categories;

    public final MyApplication application;

    /**
     * Each holds View.VISIBLE or View.GONE; they start with only the loading indicator shown, so
     * the screen shows a spinner until the first reply arrives.
     */
    public ObservableInt listVisibility;
    public ObservableInt loadingVisibility;
    public ObservableInt errorVisibility;

    public ObservableField<String> errorMessage;

    public CategoryListViewModel(Context context, ApiService api, MyApplication application) {
        this.context = context;
        this.api = api;
        this.application = application;
        this.categories = new ArrayList<>();
        listVisibility = new ObservableInt(View.GONE);
        errorVisibility = new ObservableInt(View.GONE);
        loadingVisibility = new ObservableInt(View.VISIBLE);
        errorMessage = new ObservableField<>("");
    }

    /**
     * page is 1-based: page 1 replaces the current list and higher pages append to it.
     */
    public void loadCategories(final int page) {
        loadingVisibility.set(View.VISIBLE);
        errorVisibility.set(View.GONE);
        // The list is hidden only on a first load with nothing cached; on later pages the rows
        // already loaded stay on screen under the loading indicator.
        if (page == 1 && categories.size() == 0) {
            listVisibility.set(View.GONE);
        } else {
            listVisibility.set(View.VISIBLE);
        }

        String token = PrefsHelper.getString(context, "Token");
        // Requests 10 items of the given page, sorted by "populer" in DESC order, with the token
        // stored under "Token", and keeps the returned disposable in getDisposables(). The true
        // passed to observeOn makes RxJava deliver an error only after items already queued.
        getDisposables().add(api.getCategories(
                token,
                null,
                String.valueOf(10),
                String.valueOf(page),
                "populer",
                "DESC",
                null
        ).subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<CategoriesResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingVisibility.set(View.GONE);
                        listVisibility.set(View.GONE);
                        errorVisibility.set(View.VISIBLE);
                        errorMessage.set("Terjadi Kesalahan");

                        Timber.e(e, e.getMessage());
                    }

                    @Override
                    public void onNext(CategoriesResponse response) {
                        if (response == null) {
                            listVisibility.set(View.GONE);
                            loadingVisibility.set(View.GONE);
                            errorVisibility.set(View.VISIBLE);

                            errorMessage.set("Terjadi Kesalahan");
                        } else if (response.getStatus() != null && !response.getStatus().equals("success")) {
                            listVisibility.set(View.GONE);
                            loadingVisibility.set(View.GONE);
                            errorVisibility.set(View.VISIBLE);

                            errorMessage.set(response.getMessage());
                        } else if (getCategories(CategoryListViewModel.this).size() == 0 && (response.getData() == null || response.getData().size() == 0)) {
                            listVisibility.set(View.GONE);
                            loadingVisibility.set(View.GONE);
                            errorVisibility.set(View.VISIBLE);

                            errorMessage.set("Tidak ada data");
                        } else {
                            // the first page replaces what was loaded before
                            if (page == 1)
                                getCategories(CategoryListViewModel.this).clear();
                            if (response.getData() != null)
                                getCategories(CategoryListViewModel.this).addAll(response.getData());

                            loadingVisibility.set(View.GONE);
                            errorVisibility.set(View.GONE);
                            listVisibility.set(View.VISIBLE);

                            getValue().showCategories(getCategories(CategoryListViewModel.this));
                        }
                    }
                }));
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect what later pages
     * append to.
     */
    public static List getCategories(CategoryListViewModel viewModel) {
        return viewModel.categories;
    }

    public void onRetryBtnClick(View view) {
        loadCategories(1);
    }
}
