/*
 * Backs the payment activity. handleIntent reads the payment type and tells the view whether to
 * show the prepaid or postpaid layout. requestPayment sends a promo code with price and phone to
 * the server check; after the user acknowledges success, it passes the promo data and code to the
 * view's onPromoApplied. loadReferences fetches server references into the shared
 * ReportConfig.referenceData, which the confirmation presenter reads to choose between PIN entry
 * and the payment chooser. Both requests are held in pendingRequests so release can stop them.
 */
package app.ui.payment;

import android.content.Context;
import android.content.Intent;

import app.callback.OnSuccessListener;
import app.login.LoginPresenter;
import app.util.AppUtils;
import app.util.ReportConfig;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.PromoCode;
import com.dallarel.core.data.entity.References;

import common.util.prefs.PrefsHelper;

import util.logging.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class PaymentPresenterImpl extends LoginPresenter implements PaymentPresenter {

    public PaymentView view;

    public String typePayment;

    /**
     * Holds this presenter's network subscriptions apart from the base class's; clear disposes
     * them but leaves the container usable for later requests.
     */
    private final CompositeDisposable pendingRequests = new CompositeDisposable();

    /**
     * Basic constructor for {@link PaymentPresenterImpl}.
     * The context must implement {@link PaymentView}.
     */
    public PaymentPresenterImpl(final Context context) {
        super(context);

        setContext(context);
        // The cast fails with ClassCastException unless the activity implements PaymentView.
        view = (PaymentView) context;
    }

    /**
     * Release all of resources & reset disposables.
     */
    public void release() {
        disposeSubscriptions();
        // Disposes in-flight promo and reference requests so their callbacks no longer reach the
        // view.
        pendingRequests.clear();
    }

    /**
     * Load references of server data.
     */
    public void loadReferences() {
        // The saved "Token" preference is sent with the request.
        Observable<References> request = MyApplication.requireInstance().getComponent()
                .getAppReferences(PrefsHelper.getString(context, "Token"));

        subscribeReferences(request);
    }

    /**
     * Handle every of intent data
     *
     * @param intent of results
     */
    public void handleIntent(final Intent intent) {
        resetDisposables();
        resetState();

        typePayment = intent.getStringExtra("typePayment");

        // Without a payment type no layout can be chosen, so the screen is left.
        if (typePayment == null) {
            view.onBackPressed();
            return;
        }

        routeByType(typePayment);
    }

    /**
     * Route current activity view based on passed payment type.
     *
     * @param typePayment type of the selected payment menu.
     */
    public void routeByType(String typePayment) {
        // Pulsa, data and game vouchers use the prepaid layout and the listed bill types use the
        // postpaid one; any other value changes nothing.
        switch (typePayment) {
            case "pulsa":
                view.showPrepaid();
                break;
            case "data":
                view.showPrepaid();
                break;
            case "plnprabayar":
                view.showPostpaid();
                break;
            case "plnpascabayar":
                view.showPostpaid();
                break;
            case "pdam":
                view.showPostpaid();
                break;
            case "bpjskesehatan":
                view.showPostpaid();
                break;
            case "multifinance":
                view.showPostpaid();
                break;
            case "pgn":
                view.showPostpaid();
                break;
            case "telkom":
                view.showPostpaid();
                break;
            case "tvpost":
                view.showPostpaid();
                break;
            case "mobilepostpaid":
                view.showPostpaid();
                break;
            case "gamevoucher":
                view.showPrepaid();
                break;
        }
    }

    @Override
    public void requestPayment(String code, String phone, double price) {
        // Token, code, price and phone are passed in that order; the code is also kept so
        // onPromoApplied receives it.
        Observable<PromoCode> request = MyApplication.requireInstance().getComponent()
                .checkPpobPromoCode(PrefsHelper.getString(context, "Token"), code, price, phone);

        subscribePromo(request, code);
    }

    /**
     * Subscribe all of promo observables.
     *
     * @param request of {@link Observable}
     */
    public final void subscribePromo(Observable<PromoCode> request, final String code) {
        // A loading indicator is raised before subscribing; onNext and onError each hide it, and
        // onComplete only logs.
        getView().setFlag(getString(R.string.loading), false);

        // Work runs on the application's subscribe scheduler and results return on the main
        // thread, where the view can be touched.
        pendingRequests.add(request.subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PromoCode>() {
                    @Override
                    public void onComplete() {
                        Logger.log("Complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows the same failure message as a null response.
                        Logger.log("Error" + e.toString());
                        getView().hideProgressDialog();
                        getView().showConfirm("Gagal", "Kode promo tidak ditemukan dalam periode ini", "OK");
                    }

                    @Override
                    public void onNext(final PromoCode promo) {
                        getView().hideProgressDialog();

                        if (promo == null) {
                            getView().showConfirm("Gagal", "Kode promo tidak ditemukan dalam periode ini", "OK");
                            return;
                        }

                        // Only code 200 applies the promo; any other code shows the server's
                        // message. The discount is parsed to a Double before formatting, so "5000"
                        // is passed on as "5000.0".
                        if (promo.getCode() == 200) {
                            Double price = Double.valueOf(promo.getData().getDiscount());
                            String priceText = "" + price;

                            getView().showDialog(
                                    "Sukses",
                                    "Kode promo berhasil diterapkan, anda akan mendapatkan potongan harga sebesar Rp " +
                                            AppUtils.formatNumber(priceText, "#,###,###"), "OK", null, new OnSuccessListener() {
                                        @Override
                                        public void onSuccess() {
                                            // The promo is applied only after the success dialog
                                            // is acknowledged, not when the response arrives.
                                            view.onPromoApplied(promo.getData(), code);
                                        }
                                    });
                        } else {
                            getView().showConfirm("Gagal", promo.getMessage(), "OK");
                        }
                    }
                }));
    }

    /**
     * Subscribe all of references observables.
     *
     * @param request of {@link Observable}
     */
    public final void subscribeReferences(Observable<References> request) {
        getView().setFlag(getString(R.string.loading), false);

        pendingRequests.add(request.subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<References>() {
                    @Override
                    public void onComplete() {
                        Logger.log("Complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("Error" + e.toString());
                        getView().hideProgressDialog();

                        view.showPaymentFailed();
                    }

                    @Override
                    public void onNext(final References references) {
                        getView().hideProgressDialog();

                        // A null response, a non-200 code or missing data each report failure and
                        // leave the stored references unchanged.
                        if (references == null) {
                            view.showPaymentFailed();
                            return;
                        }

                        if (references.getCode() != 200) {
                            view.showPaymentFailed();
                            return;
                        }

                        if (references.getData() == null) {
                            view.showPaymentFailed();
                            return;
                        }

                        // Shared field read by ConfirmationPresenterImpl.buildPinIntent to decide
                        // whether direct payment is enabled.
                        ReportConfig.referenceData = references.getData();

                        view.showPaymentFailed();
                    }
                }));
    }

    /**
     * Hook run before a new intent is handled; there is no state to reset yet.
     */
    public final void resetState() {
    }

    /**
     * Get presenter will used for two-way binding view.
     *
     * @return {@link PaymentPresenterImpl}
     */
    @Override
    public PaymentPresenterImpl getPresenter() {
        return this;
    }
}
