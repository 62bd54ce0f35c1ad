package app.checkout;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import app.data.ApiService;
import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.response.AreaResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads one level of areas for the address form: provinces (page type 1), the cities of a province
 * (2) or the districts of a city (3), and hands them to the listener.
 */
public class AreaListViewModel extends BaseObservable {

    public interface AreaLoadListener {
        void onCompleteLoadAtrea(List<AreaResponse.Item> items);
    }

    public final Context context;
    public final int pageType;
    public final AreaLoadListener listener;
    public List<AreaResponse.Item> items = new ArrayList<>();
    public ObservableInt loadingVisibility = new ObservableInt(View.GONE);
    public String provinceId;
    public String cityId;

    public AreaListViewModel(Context context, int pageType, AreaLoadListener listener) {
        this.context = context;
        this.pageType = pageType;
        this.listener = listener;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void loadAreas() {
        MyApplication app = MyApplication.from(context);
        ApiService api = app.getComponent();
        String token = PrefsHelper.getString(context, "Token");
        Observable<AreaResponse> request;
        if (pageType == 2) {
            request = api.getCities(token, provinceId);
        } else if (pageType == 3) {
            request = api.getDistricts(token, cityId);
        } else {
            request = api.getProvinces(token, null);
        }
        loadingVisibility.set(View.VISIBLE);
        request.subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<AreaResponse>() {
                    @Override
                    public void onNext(AreaResponse response) {
                        if (response.getData() != null) {
                            items = response.getData();
                            listener.onCompleteLoadAtrea(items);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingVisibility.set(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        loadingVisibility.set(View.GONE);
                    }
                });
    }
}
