/*
 * Runs the credit top-up screen: it offers a fixed list of amounts, tracks the chosen one for
 * binding, and on submit asks the server to create a top-up credit before opening the Midtrans
 * payment UI for the returned transaction. The payment result comes back through
 * handleTransactionResult, which toasts the outcome and tells the TopUpView when a response
 * exists. onTransactionFinished handles results the same way but posts a JournalEvent instead of
 * notifying the view. A non-cancelable progress dialog covers the server request, and the customer
 * details for the payment come from saved preferences.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import app.ClaimCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.LocalDataHandler;
import com.midtrans.sdk.corekit.core.MidtransSDK;
import com.midtrans.sdk.corekit.core.PaymentMethod;
import com.midtrans.sdk.corekit.core.TransactionRequest;
import com.midtrans.sdk.corekit.core.UIKitCustomSetting;
import com.midtrans.sdk.corekit.core.themes.CustomColorTheme;
import com.midtrans.sdk.corekit.models.CustomerDetails;
import com.midtrans.sdk.corekit.models.ItemDetails;
import com.midtrans.sdk.corekit.models.UserDetail;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;
import com.midtrans.sdk.uikit.SdkUIFlowBuilder;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.TopUpCredit;

import app.event.JournalEvent;
import org.greenrobot.eventbus.EventBus;
import util.logging.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopUpViewModel extends BaseObservable implements EmptyContract, ClaimCallback, TransactionFinishedCallback {
    public Context context;
    public TopUpView view;
    /**
     * Fixed top-up choices, refilled by populateAmounts.
     */
    public List<Integer> amounts;
    public ProgressDialog progressDialog;
    /**
     * 0 means nothing is chosen; isSelected follows this value through setSelectedAmount.
     */
    public Integer selectedAmount;
    public ObservableField<Boolean> isSelected = new ObservableField<>(false);

    public interface TopUpView {
        void showAmounts(List<Integer> amounts);
        void onTopUpFinished();
    }

    /**
     * Callback from the payment SDK interface. A result with a response gets a toast for success,
     * pending or failed, and no toast for any other status. Without a response, a cancel or an
     * "invalid" status gets its own toast. Unlike handleTransactionResult, it never calls
     * onTopUpFinished, and it always posts a JournalEvent on the default EventBus.
     */
    @Override
    public void onTransactionFinished(TransactionResult result) {
        if (result.getResponse() != null) {

            switch (result.getStatus()) {
                case "success":
                    Toast.makeText(context, "Transaction Finished. ID: " + result.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                    break;
                case "pending":
                    Toast.makeText(context, "Transaction Pending. ID: " + result.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                    break;
                case "failed":
                    Toast.makeText(context, "Transaction Failed. ID: " + result.getResponse().getTransactionId() + ". Message: " + result.getResponse().getStatusMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
            result.getResponse().getValidationMessages();
        }  else if (result.isTransactionCanceled()) {
            Toast.makeText(context, "Transaction Canceled", Toast.LENGTH_LONG).show();
        } else {
            if (result.getStatus().equalsIgnoreCase("invalid")) {
                Toast.makeText(context, "Transaction Invalid", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Transaction Finished with failure.", Toast.LENGTH_LONG).show();
            }
        }

        // post message
        EventBus.getDefault().post(new JournalEvent());
    }


    public TopUpViewModel(Context context, TopUpView view) {
        // The list and the selection exist before populateAmounts runs.
        this.amounts = new ArrayList<>();
        this.selectedAmount = 0;

        this.context = context;
        this.view = view;
        // view is assigned above because populateAmounts hands the list to it at once.
        populateAmounts();
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage(context.getString(R.string.loading));
        // Not cancelable, so the dialog stays up until the request completes or fails.
        this.progressDialog.setCancelable(false);
        this.isSelected.set(false);
    }

    public final void populateAmounts() {
        // Clearing first means a second call still leaves 13 entries, from 25000 up to 2000000,
        // with no duplicates.
        amounts.clear();
        amounts.add(25000);
        amounts.add(50000);
        amounts.add(100000);
        amounts.add(200000);
        amounts.add(300000);
        amounts.add(400000);
        amounts.add(500000);
        amounts.add(600000);
        amounts.add(700000);
        amounts.add(800000);
        amounts.add(900000);
        amounts.add(1000000);
        amounts.add(2000000);

        view.showAmounts(amounts);
    }

    public void setSelectedAmount(Integer selectedAmount) {
        this.selectedAmount = selectedAmount;
        // Any non-zero amount marks a selection, e.g. 50000 sets isSelected to true and 0 sets it
        // to false. notifyChange then refreshes getStatusColor.
        if (selectedAmount != 0) {
            isSelected.set(true);
        } else {
            isSelected.set(false);
        }
        notifyChange();
    }

    @Bindable
    public Integer getStatusColor() {
        // cloudy_blue while nothing is chosen, medium_green once an amount is.
        if (!isSelected.get()) {
            return ResourcesCompat.getColor(context.getResources(), R.color.cloudy_blue, null);
        } else {
            return ResourcesCompat.getColor(context.getResources(), R.color.medium_green, null);

        }
    }

    /**
     * Shows the blocking dialog and asks the server for a top-up credit with the saved token, the
     * selected amount and "midtrans" as the method. On success it opens the payment UI. The dialog
     * is dismissed on completion or on error.
     */
    public void submitTopUp() {
        progressDialog.show();

        final MyApplication application = MyApplication.from(context);

        application.getComponent().createTopUpCredit(PrefsHelper.getString(context, "Token"), "", this.selectedAmount.toString().replace(".", ""), "midtrans")
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new DisposableObserver<TopUpCredit>() {
                    @Override
                    public void onNext(TopUpCredit data) {
                        // check status
                        if (data.getStatus()== null) {
                            return;
                        }

                        if (data.getStatus().equals("success")) {
                            // start payment here
                            try {
                                // The ".00" suffix is removed from the total before parsing, e.g.
                                // "150000.00" becomes 150000. Any failure here shows a toast
                                // instead of opening payment.
                                final int amount = Integer.parseInt(String.valueOf(data.getData().getTotal()).replace(".00",""));
                                // The order id is the server transaction id with a "topup_"
                                // prefix, e.g. "topup_42".
                                launchMidtransUi("topup_" + data.getData().getTrx_id(), amount);
                            } catch (Exception e) {
                                Toast.makeText(context, "Gagal mendapatkan total topup",Toast.LENGTH_LONG).show();
                            }


                        } else {
                            // error
                            String msg = "";
                            // The failure message may be a string, a collection shown one element
                            // per line, or another object wrapped in a list before joining. It is
                            // shown in a dialog.
                            if (data.getMessage() instanceof String) {
                                msg = data.getMessage().toString();
                            } else if (data.getMessage() instanceof Iterable) {
                                msg = TextUtils.join("\n", (Iterable) data.getMessage());
                            } else {
                                msg = TextUtils.join("\n", Arrays.asList(data.getMessage()));
                            }
                            new MaterialDialog.Builder(context)
                                    .title(R.string.failed)
                                    .content(msg)
                                    .positiveText("Ok")
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure is reported as no connection and closes the dialog.
                        Logger.log("Error: " + e);
                        Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        Logger.log("Complete");
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Configures the SDK on each launch with the client key and handleTransactionResult as the
     * finish callback. It then builds a request whose single item carries the whole amount, so the
     * item total and the gross amount agree, and starts the bank-transfer payment flow.
     */
    public final void launchMidtransUi(String orderId, Integer totalAmount) {
        SdkUIFlowBuilder.init()
                .setClientKey(context.getString(R.string.midtrans_client_key))
                .setContext(context)
                .setMerchantBaseUrl("https://merchant.example/v1/")
                .enableLog(true)
                .setTransactionFinishedCallback(result -> handleTransactionResult(result))
                .setColorTheme(new CustomColorTheme("#39b54d", "#2d933d", "#b8b8b8"))
                .buildSDK();

        TransactionRequest transactionRequest = new TransactionRequest("" + orderId, totalAmount);
        transactionRequest.setCustomerDetails(buildCustomerDetails());

        ItemDetails item = new ItemDetails("1", totalAmount, 1, "Top Up");

        ArrayList<ItemDetails> itemDetails = new ArrayList<>();
        itemDetails.add(item);
        transactionRequest.setItemDetails(itemDetails);

        // A stored user detail is reused. Otherwise one is built from the saved name, email, phone
        // and user id, and then saved.
        UserDetail userDetail = LocalDataHandler.readObject("user_detail", UserDetail.class);
        if (userDetail == null) {
            userDetail = new UserDetail();
            userDetail.setUserFullName(PrefsHelper.getString(context, "Name"));
            userDetail.setEmail(PrefsHelper.getString(context, "Email"));
            userDetail.setPhoneNumber(PrefsHelper.getString(context, "Phone"));
            userDetail.setUserId(PrefsHelper.getString(context, "USER_ID"));

            LocalDataHandler.saveObject("user_details", userDetail);
        }

        UIKitCustomSetting uiSetting = MidtransSDK.getInstance().getUIKitCustomSetting();
        // The customer detail pages are skipped because the customer details are filled from saved
        // preferences.
        uiSetting.setSkipCustomerDetailsPages(true);
        MidtransSDK.getInstance().setUIKitCustomSetting(uiSetting);

        MidtransSDK.getInstance().setTransactionRequest(transactionRequest);
        MidtransSDK.getInstance().startPaymentUiFlow(context, PaymentMethod.BANK_TRANSFER);
    }

    /**
     * Phone, first name and email come from saved preferences; no last name or address is set.
     */
    public final CustomerDetails buildCustomerDetails() {
        CustomerDetails customerDetails = new CustomerDetails();
        customerDetails.setPhone(PrefsHelper.getString(context, "Phone"));
        customerDetails.setFirstName(PrefsHelper.getString(context, "Name"));
        customerDetails.setEmail(PrefsHelper.getString(context, "Email"));
        return customerDetails;
    }

    /**
     * Finish callback registered in launchMidtransUi. Any result with a response shows a toast for
     * success, pending or failed and then calls onTopUpFinished, even for other statuses. A cancel
     * or an "invalid" status only shows a toast and does not notify the view.
     */
    public void handleTransactionResult(TransactionResult transactionResult) {
        if (transactionResult.getResponse() != null) {

            switch (transactionResult.getStatus()) {
                case "success":
                    Toast.makeText(context, "Transaction Finished. ID: " + transactionResult.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                    break;
                case "pending":
                    Toast.makeText(context, "Transaction Pending. ID: " + transactionResult.getResponse().getTransactionId(), Toast.LENGTH_LONG).show();
                    break;
                case "failed":
                    Toast.makeText(context, "Transaction Failed. ID: " + transactionResult.getResponse().getTransactionId() + ". Message: " + transactionResult.getResponse().getStatusMessage(), Toast.LENGTH_LONG).show();
                    break;
            }
            transactionResult.getResponse().getValidationMessages();

            view.onTopUpFinished();
        }  else if (transactionResult.isTransactionCanceled()) {
            Toast.makeText(context, "Transaction Canceled", Toast.LENGTH_LONG).show();
        } else {
            if (transactionResult.getStatus().equalsIgnoreCase("invalid")) {
                Toast.makeText(context, "Transaction Invalid", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Transaction Finished with failure.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
