/*
 * Runs a payment screen for bill and product purchases. handleIntent reads the purchase from the
 * launching Intent and derives the backend SKU fields, the total, the title and the logo, then
 * publishes them through observable fields for data binding. A tap on a payment option does one of
 * two things: it hands the purchase to the view's detail screen (onSaldo), or it calls
 * submitPayment, which creates a transaction on the backend and routes on the payment method named
 * in the response. The "midtrans" route asks the backend for a charge token and pays through the
 * Midtrans SDK with the chosen bank, while the "alfamart" route requests a payment code. Both
 * routes then wait three seconds, fetch the transaction detail and open the history screen. All
 * state lives in public fields, so handleIntent must run before any tap handler, and
 * ppobTransaction must be set before the charge and detail steps read it.
 */
package app.melsato.payment2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ObservableField;

import app.ClaimCallback;
import app.login.LoginPresenter;
import app.util.AppUtils;
import app.util.ReportConfig;

import com.google.gson.Gson;

import com.midtrans.sdk.corekit.callback.TransactionCallback;
import com.midtrans.sdk.corekit.core.LocalDataHandler;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.core.TransactionRequest;
import com.midtrans.sdk.corekit.core.UIKitCustomSetting;
import com.midtrans.sdk.corekit.core.themes.CustomColorTheme;
import com.midtrans.sdk.corekit.models.CustomerDetails;
import com.midtrans.sdk.corekit.models.ItemDetails;
import com.midtrans.sdk.corekit.models.TransactionResponse;
import com.midtrans.sdk.corekit.models.UserDetail;
import com.midtrans.sdk.uikit.SdkUIFlowBuilder;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PpobTransactionDetail;
import com.dallarel.android.model.RequestTopUpCharge;
import com.dallarel.android.model.TopUpCharge;
import com.dallarel.android.model.response.PpobTransaction;

import io.reactivex.Observable;

import java.util.ArrayList;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

/**
 * Acts as its own presenter (getPresenter returns this) and as the PaymentMethodView whose
 * handlers the layout calls. Backend calls go through the application component and are tracked in
 * the disposables that release clears.
 */
public class PpobPaymentPresenter extends LoginPresenter implements PaymentMethodView, ClaimCallback {
    /**
     * The hosting context, cast in the constructor. Navigation calls such as showPaymentDetail,
     * setLogo, showHistoryDetail, showMessage and onBackPressed go here, while progress flags and
     * dialogs go through getView().
     */
    public PaymentView callback;
    public ObservableField<String> titleField = new ObservableField<>();
    public ObservableField<String> priceField = new ObservableField<>();
    public ObservableField<String> balanceField = new ObservableField<>();
    /**
     * The visibility methods always set midtransEnabled and midtransMax as a pair: true goes with
     * View.GONE and false with View.VISIBLE.
     */
    public ObservableField<Boolean> midtransEnabled = new ObservableField<Boolean>(true);
    public ObservableField<Integer> midtransMax = new ObservableField<Integer>(View.VISIBLE);
    public ObservableField<Integer> dokuMax = new ObservableField<Integer>(View.VISIBLE);
    /**
     * dokuEnabled and dokuMax follow the same pairing, set only by updateDokuVisibility.
     */
    public ObservableField<Boolean> dokuEnabled = new ObservableField<Boolean>(true);

    /**
     * Holds the typePayment extra. Every branch in resolveSkuInfo, updateTitle, getLogoResource
     * and the provider choice in handleIntent keys off this string.
     */
    public String paymentType = "";
    /**
     * Set by updateTitle and later used by startMidtransCharge as the item name, so updateTitle
     * must run before a charge starts.
     */
    public String itemName;
    public String transactionType = "";
    public String phoneNumber = "";
    public String customerNumber;
    public String operatorName;
    public PpobList.Data.Datappob productData;
    public Login.User user;
    /**
     * Passed unchanged to createPpobTransaction and to showPaymentDetail.
     */
    public String promoCode;

    /**
     * inquiryId, msisdn, skuType and skuId are filled by resolveSkuInfo and sent by submitPayment.
     * Inquiry-based categories read them from inquiryData, while pulsa, data and gamevoucher read
     * them from productData and phoneNumber.
     */
    public String inquiryId;
    public String msisdn;
    public String skuType = "";
    public String skuId = "";
    /**
     * Regenerated by generateOrderId on every submitPayment call, so each attempt sends a fresh
     * value.
     */
    public String orderId;
    /**
     * Subtracted from the total in handleIntent. It is defaulted to "0" when the extra is absent
     * and must parse with Double.valueOf.
     */
    public String promoValue;

    /**
     * The last successful backend transaction response. startMidtransCharge reads its total, and
     * the delayed detail fetches read its data id.
     */
    public PpobTransaction ppobTransaction;

    public Inquiry.Data inquiryData;

    public CustomerDetails customerDetails;
    /**
     * Null for the balance and "alfamart" paths; otherwise one of bca, bni, permata, mandiri or
     * other. startMidtransCharge stops when it is null, and executeMidtransPayment picks the SDK
     * call from it.
     */
    public String selectedBank = null;
    /**
     * Rebuilt on each handleIntent and passed to every Midtrans SDK payment call in
     * executeMidtransPayment.
     */
    public TransactionCallback transactionCallback;

    public Gson jsonHelper = new Gson();

    /**
     * The context must implement PaymentView, otherwise the cast below throws ClassCastException
     * when the presenter is built.
     */
    public PpobPaymentPresenter(Context context) {
            super(context);
        setContext(context);
        this.callback = (PaymentView) context;
    }
    @Override
    public void onSaldo(View view) {
                this.selectedBank = null;
                this.callback.showPaymentDetail("ppob",
                this.paymentType,
                this.transactionType,
                this.phoneNumber,
                this.promoCode,
                this.customerNumber,
                this.productData,
                this.user,
                this.inquiryData
        );
    }
            /**
             * Each virtual-account handler records its bank key before submitting, because
             * executeMidtransPayment reads selectedBank only after the backend transaction and the
             * charge token come back.
             */
            @Override public void onVABCA(View view) {
            this.selectedBank = "bca";
        submitPayment("midtrans");
    }

    @Override public void onVABNI(View view) {
            this.selectedBank = "bni";
        submitPayment("midtrans");
    }

    @Override public void onVAPermata(View view) {
            this.selectedBank = "permata";
        submitPayment("midtrans");
    }

    @Override public void onVAMandiri(View view) {
            this.selectedBank = "mandiri";
        submitPayment("midtrans");
    }

    @Override public void onVA(View view) {
            // "other" matches none of the named banks in executeMidtransPayment, so it reaches the
            // all-bank transfer call.
            this.selectedBank = "other";
        submitPayment("midtrans");
    }

    @Override
    public void onGerai(View view) {
            // Clears the bank so a bank chosen earlier does not carry over, then submits with the
            // "alfamart" method.
            this.selectedBank = null;
        submitPayment("alfamart");
    }

    @Override
    public void handleIntent(Intent intent) {
        this.resetDisposables();
        // The SDK callback and customer details are rebuilt on each Intent. Customer details copy
        // the Phone, Name and Email preferences as they stand at this moment.
        this.initTransactionCallback();
        this.initCustomerDetails();
        this.selectedBank = null;
        this.paymentType = intent.getStringExtra("typePayment");
        this.transactionType = intent.getStringExtra("typeTransaction");
        this.phoneNumber = intent.getStringExtra("noHP");
        this.productData = (PpobList.Data.Datappob) intent.getSerializableExtra("data");
        this.user = (Login.User) intent.getSerializableExtra("user");
        this.promoCode = intent.getStringExtra("codePromo");
        this.customerNumber = intent.getStringExtra("noPelanggan");
        this.inquiryData = (Inquiry.Data) intent.getSerializableExtra("inquiry");
        this.operatorName = intent.getStringExtra("operator");
        this.promoValue = intent.getStringExtra("promo");

        // SKU fields are derived from the extras before the null check below. For inquiry-based
        // types this reads inquiryData, and for pulsa, data and gamevoucher it reads productData.
        this.resolveSkuInfo();

        Timber.d("typeTransaction: "+transactionType);
        Timber.d("typePayment: "+paymentType);
        Timber.d("data: "+jsonHelper.toJson(productData));
        Timber.d("inquiry: "+jsonHelper.toJson(inquiryData));
        Timber.d("operator: "+operatorName);
        Timber.d("noHp: "+ phoneNumber);
        Timber.d("noPelanggan: "+ customerNumber);

        Timber.d("skuType : "+ skuType);
        Timber.d("skuId : "+ skuId);
        Timber.d("msidn : "+ msisdn);
        Timber.d("promo : "+ promoValue);

        // With neither a product nor an inquiry there is nothing to price, so the screen is closed
        // and nothing further is set.
        if (productData == null && inquiryData == null) {
            this.callback.onBackPressed();
            return;
        }

        if (this.promoValue == null) this.promoValue = "0";

        Double total;
        // telkom prices from the inquiry total even though it also carries productData, which
        // updateTitle and the logo choice use for its name.
        boolean isTopup = "telkom".equals(this.paymentType);
        if ( this.productData != null && !isTopup) {
            String strPrice = this.productData.getPrice() != null ? this.productData.getPrice() : "0";
            String strAmdFee = this.productData.getAdm_fee() != null ? this.productData.getAdm_fee() : "0";

            // Example: price "10000", adm_fee "2500" and promo "500" give 10000 + 2500 - 500 =
            // 12000.0. A null price or fee counts as 0.
            total = Double.valueOf(strPrice) + Double.valueOf(strAmdFee) - Double.valueOf(this.promoValue);
        } else {
            total = Double.valueOf(inquiryData.getTranslate().getTotal()) - Double.valueOf(this.promoValue);
        }

        // Order matters: updateMidtransVisibility runs last and sets both midtrans fields on every
        // path, so its values are what the view ends with for those fields.
        this.updateDirectPaymentVisibility(total);
        this.updateDokuVisibility(total);
        this.updateMidtransVisibility(total);

        this.priceField.set(AppUtils.formatNumber(String.valueOf(total), "#,###,###"));

        // The balance shown comes from the stored "Balance" preference, not from a backend call.
        this.balanceField.set(AppUtils.formatNumber(PrefsHelper.getString(getContext(), "Balance"), "#,###,###"));
        this.updateTitle();

        // The operator extra is the default logo key. multifinance and tvpost take the provider
        // from the inquiry, and telkom takes the product name.
        String providerName = this.operatorName;
        if ("multifinance".equals(paymentType)) {
            providerName = this.inquiryData.getTranslate().getLoan_provider();
        } else if ("telkom".equals(paymentType)) {
            providerName = this.productData.getName();
        } else if ("tvpost".equals(paymentType)) {
            providerName = this.inquiryData.getTranslate().getProvider();
        }

        int logo = this.getLogoResource(this.paymentType, providerName);
        // A logo result of -1 closes the screen instead of showing it.
        if (logo == -1) {
            this.callback.onBackPressed();
            return;
        }
        this.callback.setLogo(logo);
    }

    @Override
    public PpobPaymentPresenter getPresenter() {
        return this;
    }

    /**
     * type must be non-null because equals is called on it. Unknown types fall back to
     * ic_logo_dallarel, as does a null operator for the multifinance, gamevoucher, carrier and
     * tvpost branches; telkom hands the operator to AppUtils.getFixedLineLogo even when it is
     * null.
     */
    public final int getLogoResource(String type, String operator) {
        if (type.equals("bpjskesehatan")) {
            return R.drawable.ic_logo_bpjs;
        } else if (type.equals("pdam")) {
            return R.drawable.ic_logo_pdam;
        } else if (type.equals("plnpascabayar") || type.equals("plnprabayar")) {
            return R.drawable.ic_logo_pln;
        } else if(type.equals("pgn")) {
            return R.drawable.ic_pgas;
        } else if (type.equals("telkom")) {
            return AppUtils.getFixedLineLogo(operator);

        } else if (type.equals("multifinance")) {
            if (operator == null) return R.drawable.ic_logo_dallarel;
            return AppUtils.getFinanceLogo(operator);

        } else if (type.equals("gamevoucher")) {
            if (operator == null) return R.drawable.ic_logo_dallarel;
            return AppUtils.getGameVoucherLogo(operator);

        } else if (type.equals("pulsa") || type.equals("data") || type.equals("mobilepostpaid")) {
            if (operator == null) return R.drawable.ic_logo_dallarel;
            return AppUtils.getCarrierLogo(operator);
        } else if (type.equals("tvpost")) {
            if(operator == null) return R.drawable.ic_logo_dallarel;

            else return AppUtils.getTvProviderLogo(operator);
        }
        return R.drawable.ic_logo_dallarel;
    }

    /**
     * Builds the listener given to the Midtrans SDK payment calls. Success waits three seconds and
     * then loads the transaction detail; failure and error hide the progress dialog and show the
     * message.
     */
    public final void initTransactionCallback() {
        this.transactionCallback = new TransactionCallback() {
            @Override
            public void onSuccess(TransactionResponse response) {
                // A success with no response body is treated as a failed transaction.
                if (response == null) {
                    PpobPaymentPresenter.this.getView().hideProgressDialog();
                    getView().showConfirm("Gagal", "Transaksi gagal", "OK");
                    return;
                }

                // give the payment time to settle before fetching its details
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the id of ppobTransaction, which processPpobPayment stored before
                        // the charge started, to fetch the detail after the delay.
                        Observable<PpobTransactionDetail> observable = MyApplication.requireInstance().getComponent().getPpobTransactionDetail(PrefsHelper.getString(context, "Token"), ppobTransaction.getData().getId());
                        runDetailRequest(observable, "midtrans");
                    }
                }, 3000L);
            }

            @Override
            public void onFailure(TransactionResponse response, String error) {
                PpobPaymentPresenter.this.getView().hideProgressDialog();
                getView().showConfirm("Gagal", error, "OK");
            }

            @Override
            public void onError(Throwable error) {
                PpobPaymentPresenter.this.getView().hideProgressDialog();
                getView().showConfirm("Gagal", error.getMessage(), "OK");
            }
        };
    }

    /**
     * Builds the SDK customer record from stored preferences. startMidtransCharge copies its first
     * name and phone into the backend charge request, so this must run first.
     */
    public final void initCustomerDetails() {

        //define customer details
        customerDetails = new CustomerDetails();
        customerDetails.setPhone(PrefsHelper.getString(getContext(), "Phone"));
        customerDetails.setFirstName(PrefsHelper.getString(getContext(), "Name"));
        customerDetails.setEmail(PrefsHelper.getString(getContext(), "Email"));
    }

    /**
     * Builds the order id from the user id and the current time in milliseconds. The id comes from
     * the Intent's user when present, else the USER_ID preference; for example user id "42" at
     * 1234567890123 ms gives "42_1234567890123".
     */
    public final void generateOrderId() {

        Long tsLong = System.currentTimeMillis();


        String id = (this.user != null? this.user.getId() : PrefsHelper.getString(context, "USER_ID")) + "_" + tsLong.toString();

        this.orderId = id;
        Timber.d("client Has is " + this.orderId);
    }

    /**
     * The orderId argument here is "transaction_" plus the backend trx_id from processPpobPayment,
     * not the orderId field. The price argument is replaced by the stored transaction total.
     */
    public final void startMidtransCharge(String orderId, String price) {
        // Without a bank choice there is no SDK payment to make, so the progress dialog is hidden
        // and nothing else runs.
        if (this.selectedBank == null) {
            this.getView().hideProgressDialog();
            return;
        }

        this.getView().setFlag(getString(R.string.loading), false);

        // The total is turned into a plain integer string; for example "Rp12.500" loses "Rp" and
        // the dot to become "12500", which Long.parseLong and Integer.parseInt below then read.
        price = this.ppobTransaction.getData().getTotal();
        price = price.replace("Rp", "");
        price = price.replace(".", "");

        // The SDK is configured on each charge, with the client key from resources and the green
        // color theme, before the SDK singleton is used below.
        SdkUIFlowBuilder.init()
                .setClientKey(context.getString(R.string.midtrans_client_key))
                .setContext(context)
                .setMerchantBaseUrl("https://payments.example/v1/")
                .enableLog(true)
                .setColorTheme(new CustomColorTheme("#39b54d", "#2d933d", "#b8b8b8"))
                .buildSDK();


        TransactionRequest transactionRequest =
                new TransactionRequest(orderId, Long.parseLong(price));
        transactionRequest.setCustomerDetails(customerDetails);

        String itemTitle = this.itemName;
        // Item names longer than 50 characters are cut to their first 50. For example, a
        // 60-character name keeps characters 0 to 49.
        if (itemTitle.length() > 50) itemTitle = this.itemName.substring(0, 50);

        //create item details
        ItemDetails itemDetails = new ItemDetails("1", Integer.parseInt(price), 1, itemTitle);
        ArrayList<ItemDetails> itemDetailsList = new ArrayList<>();
        itemDetailsList.add(itemDetails);
        transactionRequest.setItemDetails(itemDetailsList);

        // A stored SDK user detail is reused when present; otherwise one is built from the Name,
        // Email, Phone and USER_ID preferences and saved.
        UserDetail userDetail = LocalDataHandler.readObject("user_detail", UserDetail.class);
        if (userDetail == null) {
            userDetail = new UserDetail();
            userDetail.setUserFullName(PrefsHelper.getString(getContext(), "Name"));
            userDetail.setEmail(PrefsHelper.getString(getContext(), "Email"));
            userDetail.setPhoneNumber(PrefsHelper.getString(getContext(), "Phone"));
            userDetail.setUserId(PrefsHelper.getString(getContext(), "USER_ID"));
            LocalDataHandler.saveObject("user_details", userDetail);
        }

        UIKitCustomSetting setting = MidtransSDK.getInstance().getUIKitCustomSetting();
        // The customer detail pages are skipped because customerDetails is already attached to the
        // request.
        setting.setSkipCustomerDetailsPages(true);
        MidtransSDK.getInstance().setUIKitCustomSetting(setting);
        MidtransSDK.getInstance().setTransactionRequest(transactionRequest);

        // The backend charge request mirrors the SDK request: the same user, customer first name
        // and phone, the single item, and the same order id with the item price as the gross
        // amount.
        RequestTopUpCharge requestTopupCharge = new RequestTopUpCharge();
        requestTopupCharge.setUser_id(PrefsHelper.getString(getContext(), "USER_ID"));

        RequestTopUpCharge.CustomerDetail customerDetail = new RequestTopUpCharge.CustomerDetail();
        customerDetail.setFirst_name(customerDetails.getFirstName());
        customerDetail.setPhone(customerDetails.getPhone());

        requestTopupCharge.setCustomer_details(customerDetail);

        RequestTopUpCharge.ItemDetail item = new RequestTopUpCharge.ItemDetail();
        item.setId(itemDetails.getId());
        item.setName(itemDetails.getName());
        item.setPrice(itemDetails.getPrice().intValue());
        item.setQuantity(itemDetails.getQuantity());
        ArrayList<RequestTopUpCharge.ItemDetail> requestItemDetaisl = new ArrayList<RequestTopUpCharge.ItemDetail>();

        requestItemDetaisl.add(item);
        requestTopupCharge.setItem_details(requestItemDetaisl);

        RequestTopUpCharge.TransactionDetail transactionDetail = new RequestTopUpCharge.TransactionDetail();
        transactionDetail.setOrder_id(transactionRequest.getOrderId());
        transactionDetail.setGross_amount(itemDetails.getPrice().intValue());

        requestTopupCharge.setTransaction_details(transactionDetail);

        getDisposables().add(
                MyApplication.requireInstance().getComponent().createTopUpCharge(requestTopupCharge)
                        .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<TopUpCharge>() {

                            @Override
                            public void onError(Throwable e) {
                                PpobPaymentPresenter.this.getView().hideProgressDialog();
                                getView().showConfirm("Gagal", e.getMessage(), "OK");
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(TopUpCharge response) {
                                // Three outcomes count as failure: no response, a status of
                                // "error" (case-insensitive, with its message or "Transaksi gagal"
                                // when the message is empty), or a missing or empty token.
                                if (response == null) {
                                    PpobPaymentPresenter.this.getView().hideProgressDialog();
                                    getView().showConfirm("Gagal", "Transaksi gagal", "OK");
                                    return;
                                } else if ("error".equalsIgnoreCase(response.getStatus())) {
                                    String message = response.getMessage();

                                    if (message == null || message.isEmpty()) message = "Transaksi gagal";
                                    PpobPaymentPresenter.this.getView().hideProgressDialog();
                                    getView().showConfirm("Gagal", message, "OK");
                                    return;
                                } else {
                                    String token = response.getToken();
                                    if (token == null || token.isEmpty()) {
                                        PpobPaymentPresenter.this.getView().hideProgressDialog();
                                        getView().showConfirm("Gagal", "Transaksi gagal", "OK");
                                        return;
                                    }

                                    // Only a non-empty token reaches the SDK payment step.
                                    PpobPaymentPresenter.this.executeMidtransPayment(token);
                                }
                            }
                        }));
    }

    /**
     * selectedBank is non-null here because startMidtransCharge returns early when it is null. A
     * null Email preference is sent as an empty string.
     */
    public final void executeMidtransPayment(String token) {
        String email = PrefsHelper.getString(getContext(), "Email");
        if (email == null) email = "";
        this.getView().setFlag(getString(R.string.loading), false);
        // Each named bank maps to its own SDK call. Every other value, including "other" from
        // onVA, uses the all-bank transfer.
        if (this.selectedBank.equals("bca")) {
            MidtransSDK.getInstance().paymentUsingBankTransferBCA(token, email, transactionCallback);
        } else if (this.selectedBank.equals("bni")) {
            MidtransSDK.getInstance().paymentUsingBankTransferBni(token, email, transactionCallback);
        } else if (this.selectedBank.equals("permata")) {
            MidtransSDK.getInstance().paymentUsingBankTransferPermata(token, email, transactionCallback);
        } else if (this.selectedBank.equals("mandiri")) {
            MidtransSDK.getInstance().paymentUsingMandiriBillPay(token, email, transactionCallback);
        } else {
            MidtransSDK.getInstance().paymentUsingBankTransferAllBank(token, email, transactionCallback);
        }

    }

    /**
     * Maps paymentType to the backend skuType and picks the source of skuId, inquiryId and msisdn.
     * A type that matches no branch leaves these fields as they were, which on first use is "" for
     * skuType and skuId and null for the others.
     */
    public final void resolveSkuInfo() {

        if ("bpjskesehatan".equals(this.paymentType)) {
            this.skuType = "bpjskes";
            this.skuId = this.inquiryData.getSku_id();
            this.inquiryId = this.inquiryData.getId();
            // bpjskesehatan sends the inquiry's va_number as msisdn, while the other inquiry-based
            // types send customer_number.
            this.msisdn = this.inquiryData.getTranslate().getVa_number();
        } else if ("multifinance".equals(this.paymentType)) {
            this.skuType = "multifinance";
            this.skuId = this.inquiryData.getSku_id();
            this.inquiryId = this.inquiryData.getId();
            this.msisdn = this.inquiryData.getTranslate().getCustomer_number();
        } else if ("telkom".equals(this.paymentType)) {
            this.skuType = "telkom";
            this.inquiryId = this.inquiryData.getId();
            this.skuId = this.inquiryData.getSku_id();
            this.msisdn = this.inquiryData.getTranslate().getCustomer_number();
        } else if ("pdam".equals(this.paymentType)) {
            this.skuType = "pdam";
            this.inquiryId = this.inquiryData.getId();
            this.skuId = this.inquiryData.getSku_id();
            this.msisdn = this.inquiryData.getTranslate().getCustomer_number();
        } else if ("gamevoucher".equals(this.paymentType)) {
            // Product-based types have no inquiry, so inquiryId is cleared and the phone number
            // becomes msisdn.
            this.skuType = "gamevoucher";
            this.skuId = this.productData.getId();
            this.msisdn = this.phoneNumber;
            this.inquiryId = null;
        } else if ("plnprabayar".equals(this.paymentType)) {
            this.skuType = "plnpre";
            this.inquiryId = this.inquiryData.getId();
            this.skuId = this.inquiryData.getSku_id();
            this.msisdn = this.inquiryData.getTranslate().getCustomer_number();
        } else if ("plnpascabayar".equals(this.paymentType)) {
            this.skuType = "plnpost";
            this.inquiryId = this.inquiryData.getId();
            this.skuId = this.inquiryData.getSku_id();
            this.msisdn = this.inquiryData.getTranslate().getCustomer_number();
        } else if ("pulsa".equals(this.paymentType)) {
            this.skuType = "pulsa";
            this.skuId = this.productData.getId();
            this.msisdn = this.phoneNumber;
            this.inquiryId = null;
        } else if ("data".equals(this.paymentType)) {
            this.skuType = "data";
            this.skuId = this.productData.getId();
            this.msisdn = this.phoneNumber;
            this.inquiryId = null;
        } else if ("mobilepostpaid".equals(this.paymentType)) {
            this.skuType = "mobilepost";
            this.inquiryId = this.inquiryData.getId();
            this.skuId = this.inquiryData.getSku_id();
            this.msisdn = this.inquiryData.getTranslate().getCustomer_number();
        } else if ("pgn".equals(this.paymentType)) {
            this.skuType = "pgn";
            this.inquiryId = this.inquiryData.getId();
            this.skuId = this.inquiryData.getSku_id();
            this.msisdn = this.inquiryData.getTranslate().getCustomer_number();
        } else if ("tvpost".equals(this.paymentType)) {
            // tvpost is the only type whose skuType is the paymentType string itself.
            this.skuType = this.paymentType;
            this.inquiryId = this.inquiryData.getId();
            this.skuId = this.inquiryData.getSku_id();
            this.msisdn = this.inquiryData.getTranslate().getCustomer_number();
        }
    }

    public final void updateDirectPaymentVisibility(Double total) {
        // Missing reference data disables the midtrans option here, the opposite of the default in
        // updateMidtransVisibility.
        if (ReportConfig.referenceData == null) {
            this.midtransEnabled.set(false);
            this.midtransMax.set(View.VISIBLE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction() == null) {
            this.midtransEnabled.set(false);
            this.midtransMax.set(View.VISIBLE);
            return;
        }

        Double minDirectPayment = Double.valueOf(ReportConfig.referenceData.getTransaction().getMinDirectPayment());

        // Example: minimum 10000 and total 9000 give disabled and View.VISIBLE. Reaching the
        // minimum exactly enables it. Enabled always pairs with View.GONE and disabled with
        // View.VISIBLE.
        if (total >= minDirectPayment) {
            this.midtransEnabled.set(true);
            this.midtransMax.set(View.GONE);
        } else {
            this.midtransEnabled.set(false);
            this.midtransMax.set(View.VISIBLE);
        }
    }

    /**
     * Sets both the displayed title and itemName. Most titles append the customer or VA number
     * after " • ", while tvpost shows only the provider.
     */
    public final void updateTitle() {
        if ("data".equals(this.paymentType) || "pulsa".equals(this.paymentType)) {
            this.itemName = this.productData.getName();
            // Without a phone number the title is just the product name, with no trailing
            // separator.
            if (this.phoneNumber != null) {
                this.titleField.set(this.itemName + " • " + this.phoneNumber);
            } else {
                this.titleField.set(this.itemName);
            }

        } else if ("mobilepostpaid".equals(this.paymentType)) {
            this.itemName = this.operatorName + " Pascabayar";
            this.titleField.set(this.itemName + " • "+this.inquiryData.getTranslate().getCustomer_number());

        } else if ("bpjskesehatan".equals(this.paymentType)) {
            this.itemName = "BPJS Kesehatan";
            this.titleField.set(this.itemName + " • " +this.inquiryData.getTranslate().getVa_number());

        } else if ("plnpascabayar".equals(this.paymentType)) {
            this.itemName = "PLN Pascabayar";
            this.titleField.set(this.itemName + " • " +this.inquiryData.getTranslate().getCustomer_number());

        } else if ("pdam".equals(this.paymentType)) {
            this.itemName = "PDAM";
            this.titleField.set(this.itemName + " • " +this.inquiryData.getTranslate().getCustomer_number());
        } else if ("telkom".equals(this.paymentType)) {
            this.itemName = this.productData.getName();
            this.titleField.set(this.itemName + " • " +this.inquiryData.getTranslate().getCustomer_number());
        } else if ("multifinance".equals(this.paymentType)) {
            this.itemName = this.inquiryData.getTranslate().getLoan_provider();
            this.titleField.set(this.itemName + " • " + this.inquiryData.getTranslate().getCustomer_number());

        } else if ("pgn".equals(this.paymentType)) {
            this.itemName = "PGN";
            this.titleField.set(this.itemName + " • "+this.inquiryData.getTranslate().getCustomer_number());
        } else if ("tvpost".equals(this.paymentType)) {
            this.itemName = this.inquiryData.getTranslate().getProvider();
            this.titleField.set(this.itemName);
        }
        else {
            // Any other type uses the product name and the customerNumber extra, which assumes
            // productData is present.
            this.itemName = this.productData.getName();
            if (this.customerNumber != null) {
                this.titleField.set(this.itemName + " • " + this.customerNumber);
            } else {
                this.titleField.set(this.itemName);
            }
        }
    }

    /**
     * Shown when the transaction detail cannot be loaded after payment, instead of a failure
     * dialog.
     */
    public final void showProcessingMessage() {
        this.callback.showMessage("process", "Transaksi anda sedang diproses.");
    }

    /**
     * Creates the backend transaction for the current SKU fields with the given method ("midtrans"
     * or "alfamart"). A new order id is generated first, so retries never reuse one.
     */
    public final void submitPayment(String method) {

        Timber.d("skuId : "+ skuId);
        Timber.d("msidn : "+ msisdn);

        this.generateOrderId();

        Observable<PpobTransaction> observable = MyApplication.requireInstance().getComponent().createPpobTransaction(
                PrefsHelper.getString(context, "Token"),
                null,
                this.inquiryId,
                this.skuId,
                this.msisdn,
                method,
                null,
                this.promoCode,
                this.orderId
        );

        // The backend response, not the method argument, decides the next step in
        // processPpobPayment.
        this.processPpobPayment(observable);
    }

    /**
     * Shows the loading flag and subscribes on the application's scheduler, delivering on the main
     * thread. Only a status of exactly "success" continues; anything else hides progress and shows
     * the backend message.
     */
    public final void processPpobPayment(Observable<PpobTransaction> observable) {

        this.getView().setFlag(getString(R.string.loading), false);
        getDisposables().add(observable
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PpobTransaction>( ) {

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.d("Error" + e.toString());
                        PpobPaymentPresenter.this.getView().hideProgressDialog();
                        getView().showConfirm("Gagal", e.getMessage(), "OK");
                    }

                    @Override
                    public void onNext(PpobTransaction response) {
                        if (response.getStatus().equals("success")) {
                            // Example: trx_id 981 gives "transaction_981", used as the Midtrans
                            // order id or as the key for the payment code request.
                            String trxId = "transaction_" + response.getData().getTrx_id();

                            Timber.d("trx_id : " + trxId);

                            // Stored before branching, because startMidtransCharge and the delayed
                            // detail fetch read this response.
                            ppobTransaction = response;

                            // Routing follows the payment_method the backend returned. An unknown
                            // method is treated as a failure with the response message.
                            if ("midtrans".equals(response.getData().getPayment_method())) {
                                startMidtransCharge(trxId, response.getData().getTotal());
                            } else if ("alfamart".equals(response.getData().getPayment_method())) {
                                executePpobRequest(MyApplication.requireInstance().getComponent().getDokuPpobPaymentCode(PrefsHelper.getString(context, "Token"), trxId));
                            }else {
                                PpobPaymentPresenter.this.getView().hideProgressDialog();
                                PpobPaymentPresenter.this.getView().showConfirm("Gagal", response.getMessage(), "OK");
                            }

                        } else {
                            PpobPaymentPresenter.this.getView().hideProgressDialog();
                            PpobPaymentPresenter.this.getView().showConfirm("Gagal", response.getMessage(), "OK");

                        }
                    }
                }));
    }

    /**
     * Runs the payment code request for the "alfamart" path. On success its response replaces
     * ppobTransaction, and its data id is what the delayed detail fetch uses three seconds later.
     */
    public final void executePpobRequest(Observable<PpobTransaction> observable) {
        this.getView().setFlag(getString(R.string.loading), false);
        getDisposables().add(observable
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PpobTransaction>( ) {

                    @Override
                    public void onComplete() {
                        Timber.d("Complete");
                    }

                    @Override
                    public void onError(Throwable e) {

                        Timber.d("Error" + e.toString());
                        PpobPaymentPresenter.this.getView().hideProgressDialog();

                        getView().showConfirm("Gagal", e.getMessage(), "OK");
                    }

                    @Override
                    public void onNext(PpobTransaction response) {
                        if (response.getStatus().equals("success")) {
                            ppobTransaction = response;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Observable<PpobTransactionDetail> observable = MyApplication.requireInstance().getComponent().getPpobTransactionDetail(PrefsHelper.getString(context, "Token"), ppobTransaction.getData().getId());
                                    runDetailRequest(observable, "alfamart");
                                }
                            }, 3000L);
                        } else {
                            PpobPaymentPresenter.this.getView().hideProgressDialog();
                            PpobPaymentPresenter.this.getView().showConfirm("Gagal", response.getMessage(), "OK");
                        }
                    }
                }));
    }

    /**
     * Loads the transaction detail once payment has started. At this point the transaction already
     * exists on the backend, so errors, a null body or a non-200 code show the "being processed"
     * message rather than a failure.
     */
    public final void runDetailRequest(Observable<PpobTransactionDetail> observable, String method) {
        this.getView().setFlag(getString(R.string.loading), false);
        getDisposables().add(observable
                .subscribeOn(MyApplication.requireInstance().subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PpobTransactionDetail>() {

                    @Override
                    public void onComplete() {

                        Timber.d("Complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("Error" + e.toString());
                        PpobPaymentPresenter.this.getView().hideProgressDialog();
                        showProcessingMessage();
                    }

                    @Override
                    public void onNext(PpobTransactionDetail response) {

                        if (response == null) {
                            PpobPaymentPresenter.this.getView().hideProgressDialog();
                            showProcessingMessage();

                            return;
                        }

                        Timber.d(jsonHelper.toJson(response));

                        // Only code 200 opens the history detail. The progress dialog is not
                        // hidden on this path, leaving the view to handle it.
                        if (response.getCode() == 200) {
                            callback.showHistoryDetail(response.getData());
                        } else {
                            PpobPaymentPresenter.this.getView().hideProgressDialog();
                            showProcessingMessage();
                        }
                    }
                }));
    }

    public final void updateMidtransVisibility(Double total) {
        // The midtrans option defaults to enabled when the reference data, its transaction block
        // or the pgMidtransEnabled flag is missing or empty.
        if (ReportConfig.referenceData == null) {
            this.midtransEnabled.set(true);
            this.midtransMax.set(View.GONE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction() == null) {
            this.midtransEnabled.set(true);
            this.midtransMax.set(View.GONE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction().getPgMidtransEnabled() == null) {
            this.midtransEnabled.set(true);
            this.midtransMax.set(View.GONE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction().getPgMidtransEnabled().isEmpty()) {
            this.midtransEnabled.set(true);
            this.midtransMax.set(View.GONE);
            return;
        }

        Double minDirectPayment = Double.valueOf(ReportConfig.referenceData.getTransaction().getMinDirectPayment());

        // The flag must equal "true" exactly. Example: flag "true", minimum 10000 and total 12000
        // give enabled with View.GONE; a total of 9000 gives disabled with View.VISIBLE; any other
        // flag value disables regardless of the total.
        if (ReportConfig.referenceData.getTransaction().getPgMidtransEnabled().equals("true")) {
            if (total >= minDirectPayment) {
                this.midtransEnabled.set(true);
                this.midtransMax.set(View.GONE);
            } else {
                this.midtransEnabled.set(false);
                this.midtransMax.set(View.VISIBLE);
            }
        } else {
            this.midtransEnabled.set(false);
            this.midtransMax.set(View.VISIBLE);
        }
    }

    /**
     * Same rules as updateMidtransVisibility, applied to the doku fields with the pgDokuEnabled
     * flag: missing config enables the option, "true" compares the total with the minimum direct
     * payment, and any other value disables it.
     */
    public final void updateDokuVisibility(Double total) {
        if (ReportConfig.referenceData == null) {
            this.dokuEnabled.set(true);
            this.dokuMax.set(View.GONE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction() == null) {
            this.dokuEnabled.set(true);
            this.dokuMax.set(View.GONE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction().getPgDokuEnabled() == null) {
            this.dokuEnabled.set(true);
            this.dokuMax.set(View.GONE);
            return;
        }

        if (ReportConfig.referenceData.getTransaction().getPgDokuEnabled().isEmpty()) {
            this.dokuEnabled.set(true);
            this.dokuMax.set(View.GONE);
            return;
        }

        Double minDirectPayment = Double.valueOf(ReportConfig.referenceData.getTransaction().getMinDirectPayment());

        // Example: flag "true", minimum 10000 and total 10000 give enabled, since reaching the
        // minimum exactly passes the check.
        if (ReportConfig.referenceData.getTransaction().getPgDokuEnabled().equals("true")) {
             if (total >= minDirectPayment) {
                 this.dokuEnabled.set(true);
                 this.dokuMax.set(View.GONE);
             } else {
                 this.dokuEnabled.set(false);
                 this.dokuMax.set(View.VISIBLE);
             }
        } else {
            this.dokuEnabled.set(false);
            this.dokuMax.set(View.VISIBLE);
        }
    }

    @Override
    public void release() {
        disposeSubscriptions();
    }
}
