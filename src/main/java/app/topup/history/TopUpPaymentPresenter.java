/*
 * Presenter for a top-up payment screen. bindIntent builds the Midtrans SDK, its transaction
 * callback and the customer details, shows the amount passed in the intent, and sets the enabled
 * and visibility flags from ReportConfig reference data. Each click handler sets paymentMethod and
 * calls requestTopUpCredit. The backend's payment_method then picks the next step: a payment-code
 * request followed by a history fetch, a backend charge followed by an SDK virtual-account
 * payment, or opening the history detail straight away. The history and paymentMethod fields carry
 * state between these async steps, so bindIntent must run before any click.
 */
package app.topup.history;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.ClaimCallback;
import app.login.LoginPresenter;
import app.util.AppUtils;
import app.util.ReportConfig;
import app.common.helper.ConfirmHelper;

import com.midtrans.sdk.corekit.callback.TransactionCallback;
import com.midtrans.sdk.corekit.core.LocalDataHandler;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.core.SdkCoreFlowBuilder;
import com.midtrans.sdk.corekit.core.TransactionRequest;
import com.midtrans.sdk.corekit.models.CustomerDetails;
import com.midtrans.sdk.corekit.models.ItemDetails;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.UserDetail;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.RequestTopUpCharge;
import com.dallarel.android.model.TopUpCharge;
import com.dallarel.android.model.TopUpCredit;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.model.TopUpHistoryItem;
import com.dallarel.core.data.entity.References;

import java.util.ArrayList;
import java.util.Arrays;

import common.util.prefs.PrefsHelper;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class TopUpPaymentPresenter extends LoginPresenter implements TopUpPresenter, ClaimCallback {

    /**
     * Log tag used by the Log.d calls in the SDK callback and payVirtualAccount.
     */
    public String tag = TopUpPaymentPresenter.class.getSimpleName();

    /**
     * Formatted amount shown on screen; requestTopUpCredit strips "Rp" and dots from it to get the
     * plain number sent to the backend.
     */
    public ObservableField<String> amountText;

    /**
     * Starts as true; updateMidtransVisibility overwrites it in bindIntent from the reference data
     * and the amount.
     */
    public ObservableField<Boolean> midtransEnabled;

    /**
     * Starts as VISIBLE; bindIntent replaces it with GONE or VISIBLE through
     * updateMidtransVisibility.
     */
    public ObservableField<Integer> midtransVisibility;

    /**
     * Starts as VISIBLE; bindIntent replaces it through updateDokuVisibility, using the same rules
     * as the midtrans pair.
     */
    public ObservableField<Integer> dokuVisibility;

    public ObservableField<Boolean> dokuEnabled;

    /**
     * Top-up record shared by the async steps: requestTopUpCredit or requestTransfer sets it,
     * requestCharge reads its total, and fetchTopUpHistory reads its id and then replaces it with
     * the fresh record.
     */
    public TopUpHistory.Data.History history;

    // midtrans
    public MidtransSDK midtransSdk;

    /**
     * Built in bindIntent through initTransactionCallback and passed to every SDK payment call in
     * payVirtualAccount.
     */
    public TransactionCallback transactionCallback;

    /**
     * Filled from preferences in initCustomerDetails; requestCharge copies its name and phone into
     * both the SDK request and the backend charge request.
     */
    public CustomerDetails customerDetails;

    /**
     * Null for outlet and plain transfer choices, or one of "bca", "bni", "mandiri", "permata",
     * "other" for virtual accounts; requestCharge stops when it is null, and payVirtualAccount
     * picks the SDK call from it.
     */
    public String paymentMethod = null;

    /**
     * Context cast to the navigator, so the context given to the constructor must implement
     * TopUpNavigator or the cast throws ClassCastException.
     */
    public TopUpNavigator host;

    /**
     * The observable flags get defaults here that bindIntent replaces once the amount is known.
     */
    public TopUpPaymentPresenter(Context context) {
        super(context);
        new ConfirmHelper();
        amountText = new ObservableField<>();

        midtransEnabled = new ObservableField<Boolean>(true);
        midtransVisibility = new ObservableField<Integer>(View.VISIBLE);
        dokuVisibility = new ObservableField<Integer>(View.VISIBLE);
        dokuEnabled = new ObservableField<Boolean>(true);

        setContext(context);
        this.host = (TopUpNavigator) context;
    }


    /**
     * Outlet payment: an empty bank code plus the "alfamart" method; paymentMethod is cleared so
     * that a later charge step would stop.
     */
    @Override
    public void onGerai(View view) {
        paymentMethod = null;
        requestTopUpCredit("", "alfamart");
    }
    /**
     * Plain bank transfer: only the bank code is sent, with an empty method, and paymentMethod is
     * cleared.
     */
    @Override
    public void onTransferBCA(View view) {
        paymentMethod = null;
        requestTopUpCredit("bca", "");
    }
    @Override
    public void onTransferBNI(View view) {
        paymentMethod = null;
        requestTopUpCredit("bni", "");
    }
    @Override
    public void onTransferBRI(View view) {
        paymentMethod = null;
        requestTopUpCredit("bri", "");
    }
    /**
     * Virtual-account choices all send the "midtrans" method; the value stored here only matters
     * later, when payVirtualAccount reads it, and "other" falls through to the all-bank transfer.
     */
    @Override
    public void onVA(View view) {
        paymentMethod = "other";
        requestTopUpCredit("", "midtrans");
    }
    @Override
    public void onVABCA(View view) {
        paymentMethod = "bca";
        requestTopUpCredit("", "midtrans");
    }
    @Override
    public void onVABNI(View view) {
        paymentMethod = "bni";
        requestTopUpCredit("", "midtrans");
    }
    @Override
    public void onVAMandiri(View view) {
        paymentMethod = "mandiri";
        requestTopUpCredit("", "midtrans");
    }

    @Override
    public void onVAPermata(View view) {
        paymentMethod = "permata";
        requestTopUpCredit("", "midtrans");
    }

    /**
     * Creates the top-up on the backend, then branches on the returned payment_method: "alfa" goes
     * to requestTransfer, "va" stores the record and goes to requestCharge, and anything else
     * hides the progress and opens the detail. Both order ids are "topup_" plus the trx id; for
     * example, trx id 77 gives "topup_77".
     */
    public final void requestTopUpCredit(String bankCode, String method) {
        String token = PrefsHelper.getString(getContext(), "Token");
        // No stored token means no session, so the user is sent to log in before any request is
        // made.
        if (token == null) {
            getView().showLoginScreen();
            return;
        }
        // For example, "Rp10.000" becomes "10000"; a null amountText would throw here, which is
        // why bindIntent must set it first.
        String amount = amountText.get().replace("Rp", "").replace(".", "");
        // Shows the loading state; every branch below either hides it or hands off to a step that
        // hides it later.
        getView().setFlag(getString(R.string.loading), false);
        getDisposables().add(MyApplication.requireInstance().getComponent().createTopUpCredit(token, bankCode, amount,method)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TopUpCredit>() {
                    @Override
                    public void onNext(TopUpCredit result) {
                        if (result == null) {
                            getView().hideProgressDialog();
                            getView().showConfirm("Gagal", getString(R.string.api_default_error), "OK");
                            return;
                        }
                        if ("success".equals(result.getStatus())) {
                            TopUpHistory.Data.History respHistory = result.getData();
                            if (respHistory == null) {
                                getView().hideProgressDialog();
                                getView().showConfirm("Gagal", getString(R.string.api_default_error), "OK");
                                return;
                            }
                            // The alfa branch leaves the progress showing, because requestTransfer
                            // and then fetchTopUpHistory hide it.
                            if (respHistory.getPayment_method().contains("alfa")) {
                                requestTransfer("topup_" + respHistory.getTrx_id());
                            } else if (respHistory.getPayment_method().contains("va")) {
                                history = respHistory;
                                requestCharge("topup_" + history.getTrx_id());
                            } else {
                                getView().hideProgressDialog();
                                host.showHistoryDetail(respHistory);
                            }
                        } else {

                            if (result.getMessage() == null) {
                                getView().hideProgressDialog();
                                getView().showConfirm("Gagal", getString(R.string.api_default_error), "OK");
                                return;
                            }

                            // The message may be a String, an Iterable joined with newlines
                            // (["a","b"] gives "a\nb"), or any other object, which is wrapped in a
                            // one-element list so its toString is used.
                            String errorMessage = (result.getMessage() instanceof String) ? result.getMessage().toString() : (result.getMessage() instanceof Iterable) ? TextUtils.join("\n", (Iterable<?>) result.getMessage()) : TextUtils.join("\n", Arrays.asList(result.getMessage()));

                            if (errorMessage == null || errorMessage.isEmpty()) {
                                getView().hideProgressDialog();
                                getView().showConfirm("Gagal", getString(R.string.api_default_error), "OK");
                                return;
                            }
                            // These two exact server messages mean the session or account cannot
                            // be used, so the user is sent to log in instead of seeing the error.
                            if (errorMessage.equals("Unable to authenticate with invalid API key and token.") || errorMessage.equals("Your account is not active, please contact admin for info")) {
                                getView().hideProgressDialog();
                                getView().showLoginScreen();
                            } else {
                                getView().hideProgressDialog();
                                getView().showConfirm("Gagal", errorMessage, "OK");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialog();
                        getView().showConfirm("Gagal", getString(R.string.no_internet_connection), "OK");
                    }

                    @Override
                    public void onComplete() {
                    }

                }));
    }

    /**
     * Requests the outlet payment code for an order id built by requestTopUpCredit. On success it
     * stores the returned record and calls fetchTopUpHistory, which hides the progress and shows
     * the final detail.
     */
    public final void requestTransfer(String orderId) {
        String token = PrefsHelper.getString(getContext(), "Token");
        if (token == null) {
            getView().showLoginScreen();
            return;
        }
        getView().setFlag(getString(R.string.loading), false);
        getDisposables().add(MyApplication.requireInstance().getComponent().getDokuTopUpPaymentCode(token, orderId)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TopUpCredit>() {
                    @Override
                    public void onNext(TopUpCredit result) {
                        if (result == null) {
                            getView().hideProgressDialog();
                            getView().showConfirm("Gagal", getString(R.string.api_default_error), "OK");
                            return;
                        }
                        if ("success".equals(result.getStatus())) {
                            TopUpHistory.Data.History respHistory = result.getData();
                            if (respHistory == null) {
                                getView().hideProgressDialog();
                                getView().showConfirm("Gagal", getString(R.string.api_default_error), "OK");
                                return;
                            }
                            history = respHistory;
                            fetchTopUpHistory();
                        } else {
                            // Progress is hidden up front on the failure path, so each branch
                            // below only needs to choose the dialog.
                            getView().hideProgressDialog();
                            if (result.getMessage() == null) {
                                getView().showConfirm("Gagal", getString(R.string.api_default_error), "OK");
                                return;
                            }
                            String errorMessage =
                                    (result.getMessage() instanceof String) ? result.getMessage().toString() : (result.getMessage() instanceof Iterable) ? TextUtils.join("\n", (Iterable<?>) result.getMessage()) : TextUtils.join("\n", Arrays.asList(result.getMessage()));
                            if (errorMessage == null || errorMessage.isEmpty()) {
                                getView().showConfirm("Gagal", getString(R.string.api_default_error), "OK");
                            } else if (errorMessage.equals("Unable to authenticate with invalid API key and token.") || errorMessage.equals("Your account is not active, please contact admin for info")) {
                                getView().showLoginScreen();
                            } else {
                                getView().showConfirm("Gagal", errorMessage, "OK");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialog();
                        getView().showConfirm("Gagal", getString(R.string.no_internet_connection), "OK");
                    }

                    @Override
                    public void onComplete() {
                    }

                }));
    }

    @Override
    public void initView() {
        disposeSubscriptions();
    }

    @Override
    public void bindIntent(Intent intent) {

        resetDisposables();
        initTransactionCallback();
        initCustomerDetails();
        initMidtransSdk();


        paymentMethod = null;
        String amountInput = intent.getStringExtra("data");
        if (amountInput == null) {
            host.onBackPressed();
            return;
        }

        amountInput = amountInput.replace(".", "");
        amountText.set(AppUtils.formatThousands(amountInput));
        updateDokuVisibility(Double.valueOf(amountInput));
        updateMidtransVisibility(Double.valueOf(amountInput));
    }

    /**
     * Loads the latest copy of the top-up record by history.getId(), so history must already be
     * set by requestTransfer or requestTopUpCredit. A null result or null data shows the
     * processing notice instead of the detail.
     */
    public final void fetchTopUpHistory() {
        String token = PrefsHelper.getString(getContext(), "Token");
        if (token == null) {
            getView().showLoginScreen();
            return;
        }
        getView().setFlag(getString(R.string.loading), false);
        getDisposables().add(MyApplication.requireInstance().getComponent().getTopUpHistoryItem(token, history.getId())
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TopUpHistoryItem>() {
                    @Override
                    public void onNext(TopUpHistoryItem result) {
                        getView().hideProgressDialog();
                        if (result == null) {
                            notifyProcessing();
                            return;
                        }
                        // Replaces the shared record with the fresh one, so the detail screen gets
                        // the server's current state.
                        history = result.getData();
                        if (history == null) {
                            notifyProcessing();
                            return;
                        }
                        host.showHistoryDetail(history);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialog();
                        getView().showConfirm("Gagal", getString(R.string.no_internet_connection), "OK");
                    }

                    @Override
                    public void onComplete() {
                    }

                }));
    }

    /**
     * Tells the host the transaction is still being processed when the fresh record could not be
     * read.
     */
    public final void notifyProcessing() {
        host.showError(2, "Transaksi anda sedang diproses.");
    }

    @Override
    public TopUpPaymentPresenter getViewModel() {
        return this;
    }

    //Midtrans
    public final void initTransactionCallback() {
        transactionCallback = new TransactionCallback() {
            @Override
            public void onError(Throwable throwable) {
                getView().hideProgressDialog();
                getView().showStatusCode("Transaksi gagal", Toast.LENGTH_SHORT);
                Log.d(tag, "onError: " + throwable.getMessage());
            }

            @Override
            public void onFailure(TransactionResponse transactionResponse, String s) {
                getView().hideProgressDialog();
                getView().showStatusCode("Transaksi gagal", Toast.LENGTH_SHORT);
                Log.d(tag, "onFailure: " + s);
            }

            @Override
            public void onSuccess(TransactionResponse transactionResponse) {
                if (transactionResponse != null) {
                    Log.d(tag, "onSuccess: " + transactionResponse.getStatusMessage() + "--" + transactionResponse.getStatusMessage());
                    // Handler() with no looper binds to the calling thread's looper, so the
                    // delayed fetch runs on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchTopUpHistory();
                        }
                    }, 3000);
                } else {
                    getView().hideProgressDialog();
                    getView().showStatusCode("Transaksi gagal", Toast.LENGTH_SHORT);
                }
            }
        };
    }
    /**
     * Builds the Midtrans core SDK with the client key from resources and the merchant base URL;
     * the result is kept in midtransSdk for requestCharge and payVirtualAccount.
     */
    public final void initMidtransSdk() {
        String mClientKey = context.getString(R.string.midtrans_client_key);
        // the client key itself is kept out of the log
        Timber.d("key : " + (mClientKey == null || mClientKey.isEmpty() ? "<empty>" : "<hidden>"));
        Timber.d("baseUrl : " + "https://payment.example/v1/");
        midtransSdk = SdkCoreFlowBuilder.init()
                .setContext(context)
                .setClientKey(mClientKey)
                .setMerchantBaseUrl("https://payment.example/v1/") // set merchant url
                .enableLog(true) // enable sdk log
                .buildSDK();
    }

    /**
     * Copies the stored phone, name and email into the customer details; any of them may be null
     * when the preference is missing.
     */
    public final void initCustomerDetails() {
        customerDetails = new CustomerDetails();
        customerDetails.setPhone(PrefsHelper.getString(getContext(), "Phone"));
        customerDetails.setFirstName(PrefsHelper.getString(getContext(), "Name"));
        customerDetails.setEmail(PrefsHelper.getString(getContext(), "Email"));
    }

    /**
     * Only runs for virtual-account choices: a null paymentMethod hides the progress and stops. It
     * builds the SDK transaction request and a matching backend charge request from
     * history.getTotal(), then sends the charge and passes the returned token to
     * payVirtualAccount.
     */
    public final void requestCharge(String orderId) {
        if (paymentMethod == null) {
            getView().hideProgressDialog();
            return; // tidak perlu implementasi apapun
        }

        getView().setFlag(getString(R.string.loading), false);


        // bayar
        String amount = history.getTotal();
        TransactionRequest transactionRequest = new TransactionRequest(orderId, Long.parseLong(amount));
        transactionRequest.setCustomerDetails(customerDetails);
        ItemDetails itemDetails = new ItemDetails("1", Integer.parseInt(amount), 1, "Top Up");
        ArrayList<ItemDetails> itemDetailsList = new ArrayList<>();
        itemDetailsList.add(itemDetails);
        transactionRequest.setItemDetails(itemDetailsList);

        // When no UserDetail is stored, one is built from preferences and saved through
        // LocalDataHandler.
        UserDetail userDetail = LocalDataHandler.readObject("user_detail", UserDetail.class);

        if (userDetail == null) {
            UserDetail newUserDetail = new UserDetail();
            newUserDetail.setUserFullName(PrefsHelper.getString(getContext(), "Name"));
            newUserDetail.setEmail(PrefsHelper.getString(getContext(), "Email"));
            newUserDetail.setPhoneNumber( PrefsHelper.getString(getContext(), "Phone"));
            newUserDetail.setUserId(PrefsHelper.getString(getContext(), "USER_ID"));
            LocalDataHandler.saveObject("user_details", newUserDetail);
        }


        // The SDK request must be set before payVirtualAccount calls a payment method on
        // midtransSdk.
        midtransSdk.setTransactionRequest(transactionRequest);


        // The backend charge mirrors the SDK request: the same order id, one item, a gross amount
        // equal to that item's price, and the customer's first name and phone.
        RequestTopUpCharge chargeRequest = new RequestTopUpCharge();
        chargeRequest.setUser_id(PrefsHelper.getString(getContext(), "USER_ID"));
        RequestTopUpCharge.CustomerDetail customerDetail = new RequestTopUpCharge.CustomerDetail();
        customerDetail.setFirst_name(customerDetails.getFirstName());
        customerDetail.setPhone(customerDetails.getPhone());
        chargeRequest.setCustomer_details(customerDetail);

        RequestTopUpCharge.ItemDetail chargeItemDetail = new RequestTopUpCharge.ItemDetail();
        chargeItemDetail.setId(itemDetails.getId());
        chargeItemDetail.setName(itemDetails.getName());
        chargeItemDetail.setPrice(itemDetails.getPrice().intValue());
        chargeItemDetail.setQuantity(itemDetails.getQuantity());
        ArrayList<RequestTopUpCharge.ItemDetail> chargeItemDetailList = new ArrayList<>();
        chargeItemDetailList.add(chargeItemDetail);

        chargeRequest.setItem_details(chargeItemDetailList);

        RequestTopUpCharge.TransactionDetail transactionDetail = new RequestTopUpCharge.TransactionDetail();
        transactionDetail.setOrder_id(transactionRequest.getOrderId());
        transactionDetail.setGross_amount(itemDetails.getPrice().intValue());

        chargeRequest.setTransaction_details(transactionDetail);


        getDisposables().add(MyApplication.requireInstance().getComponent().createTopUpCharge(chargeRequest)
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TopUpCharge>() {
                    @Override
                    public void onNext(TopUpCharge result) {
                        if (result == null) {
                            getView().hideProgressDialog();
                            getView().showConfirm("Gagal", "Transaksi gagal", "OK");
                            return;
                        }

                        String status = result.getStatus();
                        // Only an "error" status, in any letter case, counts as a rejection; any
                        // other status goes on to the token check.
                        if ("error".equalsIgnoreCase(status)) {
                            String errorMsg = result.getMessage();
                            if (errorMsg == null || errorMsg.isEmpty())
                                errorMsg = "Transaksi gagal";

                            getView().hideProgressDialog();
                            getView().showConfirm("Gagal", errorMsg, "OK");
                            return;
                        }

                        String mToken = result.getToken();
                        // The token from the backend is needed for the SDK payment; an empty or
                        // missing token is treated as a failed transaction.
                        if (mToken != null && !mToken.isEmpty()) {
                            payVirtualAccount(mToken);
                        } else {
                            getView().hideProgressDialog();
                            getView().showConfirm("Gagal", "Transaksi gagal", "OK");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialog();
                        getView().showConfirm("Gagal", e.getMessage(), "OK");
                    }

                    @Override
                    public void onComplete() {
                    }

                }));
    }

    /**
     * Starts the SDK virtual-account payment for the token from requestCharge. paymentMethod is
     * non-null here because requestCharge returns early on null. A missing email is sent as an
     * empty string, and the shared transactionCallback gets the outcome.
     */
    public final void payVirtualAccount(String mToken) {

        String useremail = PrefsHelper.getString(getContext(), "Email");
        if(useremail == null){
            useremail = "";
        }
        Log.d(tag, "doPaymentVA: " + paymentMethod);

        getView().setFlag(getString(R.string.loading), false);

        // "bca", "bni" and "permata" map to their bank-transfer calls, "mandiri" maps to bill pay,
        // and any other value, such as "other", uses the all-bank transfer.
        if (paymentMethod.equals("bca")) {
            Log.d(tag, "va equal bca: ");
            midtransSdk.paymentUsingBankTransferBCA(mToken, useremail, transactionCallback);
        } else if (paymentMethod.equals("bni")) {
            Log.d(tag, "va equal bni: ");
            midtransSdk.paymentUsingBankTransferBni(mToken, useremail, transactionCallback);
        } else if (paymentMethod.equals("permata")) {
            Log.d(tag, "va equal permata: ");
            midtransSdk.paymentUsingBankTransferPermata(mToken, useremail, transactionCallback);
        } else if (paymentMethod.equals("mandiri")) {
            Log.d(tag, "va equal mandiri: ");
            midtransSdk.paymentUsingMandiriBillPay(mToken, useremail, transactionCallback);
        } else { // other
            Log.d(tag, "va equal other: ");
            midtransSdk.paymentUsingBankTransferAllBank(mToken, useremail, transactionCallback);
        }
    }

    /**
     * Sets the midtrans flags from the reference data. If the data, its transaction section or the
     * enabled flag is missing, enabled is true and the view is GONE. Otherwise the flag must parse
     * as "true" and the amount must reach the minimum; for example, with a minimum of "100000" and
     * an amount of 50000, enabled is false and the view is VISIBLE.
     */
    public final void updateMidtransVisibility(Double amount) {
        References.Data referenceData = ReportConfig.referenceData;
        if (referenceData == null) {
            midtransEnabled.set(true);
            midtransVisibility.set(View.GONE);
            return;
        }

        if (referenceData.getTransaction() == null) {
            midtransEnabled.set(true);
            midtransVisibility.set(View.GONE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction().getPgMidtransEnabled() == null) {
            midtransEnabled.set(true);
            midtransVisibility.set(View.GONE);
            return;
        }

        // The minimum must be a parseable number string; Double.parseDouble throws on null or
        // text.
        double minAmount = Double.parseDouble(ReportConfig.referenceData.getTransaction().getMinDirectPayment());
        // Boolean.parseBoolean accepts "true" in any letter case; every other value, including
        // "1", counts as false.
        if (Boolean.parseBoolean(ReportConfig.referenceData.getTransaction().getPgMidtransEnabled()) && amount >= minAmount ) {
            midtransEnabled.set(true);
            midtransVisibility.set(View.GONE);
        } else {
            midtransEnabled.set(false);
            midtransVisibility.set(View.VISIBLE);
        }
    }

    /**
     * Applies the same null fallbacks, minimum check and outcomes as updateMidtransVisibility, but
     * reads the doku flag, sets the doku fields and uses the same minimum amount.
     */
    public final void updateDokuVisibility(Double amount) {
        References.Data referenceData = ReportConfig.referenceData;
        if (referenceData == null) {
            dokuEnabled.set(true);
            dokuVisibility.set(View.GONE);
            return;
        }

        if (referenceData.getTransaction() == null) {
            dokuEnabled.set(true);
            dokuVisibility.set(View.GONE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction().getPgDokuEnabled() == null) {
            dokuEnabled.set(true);
            dokuVisibility.set(View.GONE);
            return;
        }
        double minAmount = Double.parseDouble(ReportConfig.referenceData.getTransaction().getMinDirectPayment());
        if (Boolean.parseBoolean(ReportConfig.referenceData.getTransaction().getPgDokuEnabled()) && amount >= minAmount) {
            dokuEnabled.set(true);
            dokuVisibility.set(View.GONE);
        } else {
            dokuEnabled.set(false);
            dokuVisibility.set(View.VISIBLE);
        }
    }
}
