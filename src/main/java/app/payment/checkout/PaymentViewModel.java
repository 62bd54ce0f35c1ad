/*
 * Backs a PIN-entry checkout screen. loadIntentExtras copies the launching Intent's extras into
 * public fields, and once a PIN is entered a submit method builds an ApiService call from those
 * fields. Each request is subscribed on app.subscribeScheduler(), observed on the main thread and
 * covered by progressDialog while in flight. Results come back through the bound errorMessage and
 * errorVisibility fields, through the PinActions view, or by finishing the hosting Activity with
 * RESULT_OK. All PPOB purchases funnel into onPayPPOB, which reads the shared transactionKind and
 * sets transactionTag.
 */
package app.payment.checkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.databinding.AdapterItem;
import app.data.ApiService;
import app.agro.dao.TelsaRixDao;
import app.viewmodel.PhoneContactPicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.data.entity.ParamOption;
import com.dallarel.android.model.Customer;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.Ppob;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.TransactionAgroCheckoutRequest;
import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.model.payQR.PaymentCodeRequest;
import com.dallarel.android.model.response.GoldInquiryResponse;
import com.dallarel.android.model.response.RequestWithdrawResponse;
import com.dallarel.android.model.response.UserInfoTokenResponse;
import com.dallarel.android.model.response.agro.CreateTransactionAgroResponse;
import com.dallarel.android.model.response.agro.PayQRCodeResponse;
import com.dallarel.android.model.response.hub.DroneTransactionResponseData;

import io.reactivex.Observable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

/**
 * All checkout state lives in public mutable fields, so the owning screen must assign api, app,
 * view and progressDialog before any submit method runs, and also repository before an agro order
 * is created.
 */
public class PaymentViewModel extends PhoneContactPicker implements
    AdapterItem {

  /**
   * Set by payByType; the PPOB pay methods read this field rather than taking the PIN as an
   * argument.
   */
  public String pin = "";
  /**
   * Bound to the error label; each submit method resets it to GONE with an empty message before
   * its request, and sets VISIBLE with a message on failure.
   */
  public ObservableInt errorVisibility = new ObservableInt(View.GONE);
  public ObservableField<String> errorMessage = new ObservableField<>("");
  /**
   * Read by getInputType: true gives plain digits, false gives masked numeric password input.
   */
  public ObservableBoolean numericInput = new ObservableBoolean(false);
  /**
   * The type last passed to loadIntentExtras; payDroneService checks it for "gold" to choose
   * between closing the screen and showing a result.
   */
  public String intentType = "";
  /**
   * Set from the "typePayment" extra; payByType switches on it, and a value that matches no case
   * makes payByType send nothing.
   */
  public String paymentType = "";
  /**
   * "type_claim" makes the claimable pay methods send "point" instead of "balance" and makes
   * onPayPPOB tag results "transaction_claim".
   */
  public String transactionKind = "";
  public String phoneNumber = "";
  public String promoCode;
  public String amount;
  public String phone;
  public String note;
  public String withdrawAmount;
  public String withdrawUserId;
  public String withdrawToken;
  public PpobList.Data.Datappob ppobProduct;
  public Login.User user;
  public Inquiry.Data inquiry;
  public ProgressDialog progressDialog;
  /**
   * Rebuilt by generateClientId on every payByType call and sent with each PPOB request.
   */
  public String clientId;
  /**
   * Overwritten at the start of each onPayPPOB call and passed with every result shown for that
   * call.
   */
  public String transactionTag;
  public PaymentCodeRequest qrPaymentRequest;
  public TransactionAgroCheckoutRequest agroCheckoutRequest;
  public String agroCartType;
  public DroneTransactionResponseData droneTransaction;

  /**
   * Result sink for every flow; some callbacks call it without a null check, so it must be set
   * before any response arrives.
   */
  public PinEntryViewModel.PinActions view;
  public MyApplication app;
  /**
   * Used only by showAgroTransaction, which clears it after an agro order is created.
   */
  public TelsaRixDao repository;

  public ApiService api;

  /**
   * Shared submit path for every PPOB purchase. Callers only build the Observable, and this method
   * shows and dismisses the progress dialog and routes the response to the view.
   */
  public void onPayPPOB(Observable<Ppob> payPpob) {

    // Reset on every call so a claim flow's tag never carries over into a later non-claim payment
    // on the same instance.
    transactionTag = "transaction_ppob";

    if (transactionKind.equals("type_claim")) {
      transactionTag = "transaction_claim";
    }

    // Clears any error left from a previous attempt before the new request.
    errorMessage.set("");
    errorVisibility.set(View.GONE);
    progressDialog.show();

    payPpob
        .subscribeOn(app.subscribeScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserver<Ppob>() {
          @Override
          public void onComplete() {
            Timber.d("Complete");
            // In this flow the dialog closes only on completion or error, never in onNext.
            progressDialog.dismiss();
          }

          @Override
          public void onError(Throwable t) {
            // Network or parsing failures only notify the view here; the inline error label is not
            // set on this path.
            Timber.d("Error" + t.toString());
            progressDialog.dismiss();

            if (view != null) {
              view.onPaymentError();
            }
          }

          @Override
          public void onNext(Ppob response) {

            // A null or empty status becomes "", so the equals checks below never throw and such a
            // response takes the failure branch.
            String status = TextUtils.isEmpty(response.getStatus()) ? "" : response.getStatus();

            // Success has two levels: the outer status says the request was accepted, and the
            // nested data status says how the purchase ended.
            if (status.equals("success")) {

              Ppob.Data data = response.getData();

              // When data is null the view is told nothing; the dialog still closes in onComplete.
              if (data != null) {
                status = TextUtils.isEmpty(data.getStatus()) ? "" : data.getStatus();

                // Example: outer "success" with data status "pending" calls showInfo, while any
                // data status other than success or pending calls showResult with true.
                if (status.equals("success")) {
                  view.showSuccessMessage(data.getMessage(), transactionTag);
                } else if (status.equals("pending")) {
                  view.showInfo(data.getMessage(), transactionTag);
                } else {
                  view.showResult(data.getMessage(), true, transactionTag);
                }
              }
            } else {
              // A PIN mismatch passes false as the second showResult argument, and every other
              // outer failure passes true, so the view receives a different flag for that one
              // message.
              if ("PIN tidak sesuai".equals(response.getMessage())) {
                view.showResult(response.getMessage(), false, transactionTag);
              } else {
                view.showResult(response.getMessage(), true, transactionTag);
              }
            }
          }
        });
  }

  /**
   * Pays a fetched bill by its inquiry id and sku and sends the customer number from the inquiry
   * translation. It requires inquiry to have been loaded by the "ppob" case of loadIntentExtras.
   */
  public final void payTelkomInquiry() {
    // The token is read from preferences on every request instead of being kept in a field.
    String token = PrefsHelper.getString(context, "Token");

    Observable<Ppob> payTelkomInquryRequest = api.submitPpobTransaction(
        token, pin, inquiry.getId(),
        inquiry.getSku_id(), inquiry.getTranslate().getCustomer_number(),
        "balance", null, promoCode, clientId);

    onPayPPOB(payTelkomInquryRequest);
  }

  /**
   * A voucher has no inquiry: null goes in the inquiry id position, and the product id plus
   * phoneNumber identify the item and recipient.
   */
  public final void payGameVoucher() {
    String token = PrefsHelper.getString(context, "Token");

    Observable<Ppob> payGameVoucherRequest = api.submitPpobTransaction(
        token, pin, null,
        ppobProduct.getId(), phoneNumber, "balance", null, promoCode, clientId);

    onPayPPOB(payGameVoucherRequest);
  }

  /**
   * Must run before any submit method, since those read only the fields set here. type picks which
   * extras are read; an unknown type only records intentType.
   */
  public void loadIntentExtras(String type, Intent intent) {
    intentType = type;

    switch (type) {

      case "transfer":

        amount = intent.getStringExtra("amount");
        phone = intent.getStringExtra("phone");
        note = intent.getStringExtra("note");

        break;

      case "withdraw_agent":

        // Amount and token keep their display formatting here; requestWithdraw strips it before
        // sending.
        withdrawAmount = intent.getStringExtra("withdraw_amount");
        withdrawUserId = intent.getStringExtra("withdraw_user_id");
        withdrawToken = intent.getStringExtra("withdraw_token");

        // falls through
      case "agro_product":

        // Reached by both withdraw_agent and agro_product; submitAgroOrder and the agro request
        // methods read these two fields.
        agroCheckoutRequest = (TransactionAgroCheckoutRequest) intent.getSerializableExtra("data_agro_request");
        // May be null, and submitAgroOrder treats that as an order creation.
        agroCartType = intent.getStringExtra("type_agro_cart");

        break;

      // A gold invoice is paid as a drone service is: its inquiry carries the same "id" and
      // "payment_code" keys.
      case "gold":

        GoldInquiryResponse.Data gold = (GoldInquiryResponse.Data) intent.getSerializableExtra("gold");
        // payDroneService later reads the payment code and transaction id from this converted
        // copy, and intentType stays "gold" so a successful payment closes the screen.
        droneTransaction = new ObjectMapper().convertValue(gold, DroneTransactionResponseData.class);
        break;

      case "drone_service":

        droneTransaction = (DroneTransactionResponseData) intent.getSerializableExtra("data_drone_transaction");

        break;

      // Both QR types share one request object; submitPaymentPin fills in its PIN and sends it.
      case "payQR":

      case "pay_qr_static":

        qrPaymentRequest = (PaymentCodeRequest) intent.getSerializableExtra("pin_qr_data");

        break;

      case "ppob":

        // These extras feed payByType: typePayment picks the pay method, and typeTransaction
        // decides between claim and normal payment.
        paymentType = intent.getStringExtra("typePayment");
        transactionKind = intent.getStringExtra("typeTransaction");
        phoneNumber = intent.getStringExtra("noHP");
        ppobProduct = (PpobList.Data.Datappob) intent.getSerializableExtra("data");
        user = (Login.User) intent.getSerializableExtra("user");
        promoCode = intent.getStringExtra("codePromo");
        intent.getStringExtra("noPelanggan");
        // Set only for bill flows that ran an inquiry first; the inquiry-based pay methods
        // dereference it.
        inquiry = (Inquiry.Data) intent.getSerializableExtra("inquiry");

        break;
    }
  }

  /**
   * Pays a drone service or gold invoice by its payment code. The pin argument is sent directly,
   * and the pin field is left untouched.
   */
  public void payDroneService(String pin) {
    errorMessage.set("");
    errorVisibility.set(View.GONE);
    progressDialog.show();

    String token = PrefsHelper.getString(context, "Token");

    api.payQrCodeWithPin(
        token,
        pin,
        droneTransaction.getPaymentCode()
    ).subscribeOn(app.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<PayQRCodeResponse>() {
      @Override
      public void onComplete() {
        Timber.d("Complete");
        progressDialog.dismiss();
      }

      @Override
      public void onError(Throwable t) {
        Timber.e(t);
        errorMessage.set(context
            .getString(R.string.api_default_error));
        errorVisibility.set(View.VISIBLE);
        progressDialog.dismiss();
      }

      @Override
      public void onNext(PayQRCodeResponse response) {

        // Dismissed here as well as in onComplete, so the dialog is already closed when the screen
        // finishes below.
        progressDialog.dismiss();

        String status;
        String message;

        status = response.getStatus();
        message = response.getMessage();

        // An empty status counts as no answer and is shown in the error label.
        if (status == null || status.isEmpty()) {
          errorMessage.set(context
              .getString(R.string.api_no_response));
          errorVisibility.set(View.VISIBLE);
          return;
        }

        // Checks run in order: empty message, then account or key messages, then PIN failure, then
        // everything else. A "400" code counts as a PIN failure whatever the message says.
        if (status.equalsIgnoreCase("error")) {
          // The code is compared as a string, so "400" and "500" must match exactly, and null
          // matches neither.
          String finalCode = response.getCode();

          if (TextUtils.isEmpty(message)) {
            errorMessage.set(context
                .getString(R.string.api_no_response));
            errorVisibility.set(View.VISIBLE);
          } else if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
              || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
            // Account and key failures go to showError, apart from the inline error label.
            if (view != null) {
              view.showError(message);
            }
          } else if (message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai")
              || "400".equals(finalCode)) {
            // A PIN failure both resets PIN entry through the view and shows the server message in
            // the error label.
            if (view != null) {
              view.onPinCancelled();
            }
            errorMessage.set(message);
            errorVisibility.set(View.VISIBLE);

          } else {
            // A "500" code and any other code both show the message with false and the
            // "drone_service" tag.
            if ("500".equals(finalCode)) {
              view.showResult(response.getMessage(), false, "drone_service");
            } else {
              if (view != null) {
                view.showResult(message, false, "drone_service");
              }
            }
          }
        } else if (intentType.equals("gold")) {
          // A paid gold order closes the screen with RESULT_OK, which the gold screens wait for.
          ((Activity) context).setResult(Activity.RESULT_OK);
          ((Activity) context).finish();
        } else {

          // A missing transaction id is sent as "", so the result screen never receives null.
          ParamOption paramOption = new ParamOption();
          paramOption.setTransactionId(droneTransaction.getId() == null ?
              "" :
              droneTransaction.getId());

          view.showPaymentResult(message, "drone_service", paramOption);
        }
      }
    });
  }

  /**
   * Does nothing when no QR request was loaded, for example when loadIntentExtras ran with a type
   * other than "payQR" or "pay_qr_static".
   */
  public void submitPaymentPin(String pin) {
    if (qrPaymentRequest != null) {
      qrPaymentRequest.setPin(pin);
      payQrCode(qrPaymentRequest);
    }
  }

  /**
   * Routing: null becomes "agro_order_create", only "agro_order_update" in any letter case
   * updates, and any other value creates. Example: "AGRO_ORDER_UPDATE" goes to
   * updateAgroTransaction.
   */
  public void submitAgroOrder(String pinTransaction) {
    if (agroCartType == null) {
      agroCartType = "agro_order_create";
    }

    if (agroCartType.equalsIgnoreCase("agro_order_update")) {
      updateAgroTransaction(pinTransaction);
    } else {
      createAgroTransaction(pinTransaction);
    }
  }

  /**
   * Entry point for PPOB flows. The pin and a fresh clientId are stored first because every pay
   * method reads both from fields.
   */
  public void payByType(String pin) {
    // Called before the switch so each submission, including a retry, carries a new client id.
    generateClientId();

    this.pin = pin;

    switch (paymentType) {

      case "pulsa":

        payPulsa();
        break;

      case "data":

        payData();
        break;

      case "plnprabayar":

        payPlnPrabayar();
        break;

      case "plnpascabayar":

        payPlnPascabayar();
        break;

      case "bpjskesehatan":

        payBpjsKesehatan();
        break;

      case "pdam":

        payPdam();
        break;

      case "mobilepostpaid":

        payMobilePostpaid();
        break;

      case "telkom":

        payTelkomInquiry();
        break;

      case "multifinance":

        payMultifinance();
        break;

      case "gamevoucher":

        payGameVoucher();
        break;

      case "pgn":

        payPgn();
        break;

      // Both TV variants go through the same inquiry-based request.
      case "tv":
      case "tvpost":

        payTv();
        break;
    }
  }

  /**
   * Transfers balance to phone. An exact "success" status closes the screen with RESULT_OK; any
   * other status goes to the view with the "transfer" tag.
   */
  public void transferFunds(final String pin) {

    errorMessage.set("");
    errorVisibility.set(View.GONE);
    progressDialog.show();

    String token = PrefsHelper.getString(context, "Token");
    // The amount loses its thousands dots and the "Rp " prefix: "Rp 1.500.000" becomes "Rp
    // 1500000" and then "1500000".
    Observable<Customer> transferBalanceRequest = api.transferBalance(
        token,
        amount.replace(".", "").replace("Rp ", ""),
        phone,
        note,
        pin);

    transferBalanceRequest
        .subscribeOn(app.subscribeScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserver<Customer>() {
          @Override
          public void onComplete() {
            Timber.d("Complete");
            progressDialog.dismiss();
          }

          @Override
          public void onError(Throwable t) {
            // Every failure on this path is reported as no internet connection, whatever the
            // actual cause.
            Timber.d("Error: " + t);
            Toast.makeText(context, context
                    .getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
          }

          @Override
          public void onNext(Customer response) {
            Timber.d("Success " + response.getStatus());

            if (response.getStatus().equals("success")) {
              ((Activity) context).setResult(Activity.RESULT_OK);
              ((Activity) context).finish();
            } else {
              view.showResult(response.getMessage(), false, "transfer");
            }
          }
        });
  }

  /**
   * Requests an agent withdrawal from the fields read by the withdraw_agent case of
   * loadIntentExtras.
   */
  public void requestWithdraw(String pin) {
    errorMessage.set("");
    errorVisibility.set(View.GONE);
    progressDialog.show();

    String token = PrefsHelper.getString(context, "Token");

    // Formatting is stripped before sending: amount "250.000" becomes "250000", and token
    // "1234-5678" becomes "12345678".
    api.sendWithdrawRequest(
        token,
        withdrawUserId,
        withdrawAmount.replace(".", ""),
        withdrawToken.replace("-", ""),
        pin
    ).subscribeOn(app.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<RequestWithdrawResponse>() {
      @Override
      public void onNext(RequestWithdrawResponse requestWithdrawResponse) {
        progressDialog.dismiss();

        String status;
        String message;

        status = requestWithdrawResponse.getStatus();
        message = requestWithdrawResponse.getMessage();

        if (status == null || status.isEmpty()) {
          errorMessage.set(context
              .getString(R.string.api_no_response));
          errorVisibility.set(View.VISIBLE);
          return;
        }

        if (status.equals("error")) {

          // getCode goes through String.valueOf, so a null code becomes "null", fails to parse and
          // falls back to 0.
          int finalCode;
          try {
            finalCode = Integer.parseInt(String.valueOf(requestWithdrawResponse.getCode()));
          } catch (NumberFormatException e) {
            finalCode = 0;
          }

          if (TextUtils.isEmpty(message)) {
            errorMessage.set(context
                .getString(R.string.api_no_response));
            errorVisibility.set(View.VISIBLE);
          } else if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
              || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
            if (view != null) {
              view.showError(message);
            }
          } else if (message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai") || finalCode
              == 400) {
            if (view != null) {
              view.onPinCancelled();
            }

            errorMessage.set(message);
            errorVisibility.set(View.VISIBLE);

          } else {
            if (view != null) {
              // Failures not matched above are shown as a notice of kind "failed".
              view.showNotice(message, "failed");
            }
          }
        } else {

          // The withdrawal id is saved before finish, so it is already in preferences when the
          // caller resumes.
          PrefsHelper.putString(context, "withdrawal_id", requestWithdrawResponse.getData().getId());

          Intent returnIntent = new Intent();
          // The whole response goes back to the caller as the "data" extra, which requires it to
          // be Serializable or Parcelable.
          returnIntent.putExtra("data", requestWithdrawResponse);
          ((Activity) context).setResult(Activity.RESULT_OK, returnIntent);
          ((Activity) context).finish();
        }
      }

      @Override
      public void onError(Throwable e) {
        Timber.e(e);
        errorMessage.set(context
            .getString(R.string.api_default_error));
        errorVisibility.set(View.VISIBLE);
        progressDialog.dismiss();
      }

      @Override
      public void onComplete() {
        Timber.d("Complete");
        progressDialog.dismiss();
      }
    });
  }

  /**
   * Looks up the user behind tokenId. On success it returns the data to the caller with RESULT_OK
   * instead of showing it.
   */
  public void fetchUserInfo(String tokenId) {
    errorMessage.set("");
    errorVisibility.set(View.GONE);
    progressDialog.show();

    String token = PrefsHelper.getString(context, "Token");

    api.getUserTokenId(token, tokenId).subscribeOn(app.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<UserInfoTokenResponse>() {
      @Override
      public void onComplete() {
        Timber.d("Complete");
        progressDialog.dismiss();

      }

      @Override
      public void onError(Throwable t) {
        Timber.e("Error: " + t);
        errorMessage.set(context
            .getString(R.string.api_default_error));
        errorVisibility.set(View.VISIBLE);
        progressDialog.dismiss();

      }

      @Override
      public void onNext(UserInfoTokenResponse response) {
        String status;
        String message;

        // A null response object is shown as no answer.
        if (response == null) {
          errorMessage.set(context
              .getString(R.string.api_no_response));
          errorVisibility.set(View.VISIBLE);
          return;
        }

        status = response.getStatus();
        message = response.getMessage();

        if (status == null || status.isEmpty()) {
          errorMessage.set(context
              .getString(R.string.api_no_response));
          errorVisibility.set(View.VISIBLE);
          return;
        }

        if (status.equals("error")) {
          int finalCode;
          try {
            finalCode = Integer.parseInt(String.valueOf(response.getCode()));
          } catch (NumberFormatException e) {
            finalCode = 0;
          }

          if (TextUtils.isEmpty(message)) {
            errorMessage.set(context
                .getString(R.string.api_no_response));
            errorVisibility.set(View.VISIBLE);
          } else if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
              || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
            if (view != null) {
              view.showError(message);
            }
          } else if (message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai") || finalCode
              == 400) {
            if (view != null) {
              view.onPinCancelled();
            }

            errorMessage.set(message);
            errorVisibility.set(View.VISIBLE);

          } else {
            // Code 505 with data present calls view.onPinEntered instead of showing a notice; 505
            // without data shows the notice like other failures.
            if (finalCode == 505 && response.getData() != null) {
              if (view != null) {
                view.onPinEntered();
              }
            } else {
              if (view != null) {
                view.showNotice(message, "failed");
              }
            }
          }
        } else {
          UserInfoTokenResponse.Data data = response.getData();

          // A success status without data is shown as no answer rather than closing the screen.
          if (data == null) {
            errorMessage.set(context
                .getString(R.string.api_no_response));
            errorVisibility.set(View.VISIBLE);
            return;
          }

          Timber.d("data response is match");

          Intent returnIntent = new Intent();
          returnIntent.putExtra("data", data);
          ((Activity) context).setResult(Activity.RESULT_OK, returnIntent);
          ((Activity) context).finish();
        }
      }
    });
  }

  /**
   * Creates an agro order from agroCheckoutRequest. Success is decided by code 200, not by status,
   * and then goes through showAgroTransaction, which clears the local repository first.
   */
  public final void createAgroTransaction(String pin) {
    errorMessage.set("");
    errorVisibility.set(View.GONE);
    progressDialog.show();

    String token = PrefsHelper.getString(context, "Token");

    api.createAgroTransaction(
        token,
        agroCheckoutRequest.getDescription(),
        agroCheckoutRequest.getItemId(),
        agroCheckoutRequest.getQty(),
        true,
        pin
    ).subscribeOn(app.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CreateTransactionAgroResponse>() {
      @Override
      public void onComplete() {
        Timber.d("Complete");
        progressDialog.dismiss();
      }

      @Override
      public void onError(Throwable t) {
        Timber.e(t);
        errorMessage.set(context
            .getString(R.string.api_default_error));
        errorVisibility.set(View.VISIBLE);
        progressDialog.dismiss();
      }

      @Override
      public void onNext(CreateTransactionAgroResponse response) {
        progressDialog.dismiss();

        String status;
        String message;

        status = response.getStatus();
        message = response.getMessage();

        if (status == null || status.isEmpty()) {
          errorMessage.set(context
              .getString(R.string.api_no_response));
          errorVisibility.set(View.VISIBLE);
          return;
        }

        // The code must parse to exactly 200 to succeed. An unparseable or null code becomes 0 and
        // takes the failure path, even when the status reads success.
        int finalCode;
        try {
          finalCode = Integer.parseInt(String.valueOf(response.getCode()));
        } catch (NumberFormatException e) {
          finalCode = 0;
        }

        if (finalCode == 200) {
          showAgroTransaction(response.getData());
        } else {
          if (TextUtils.isEmpty(message)) {
            errorMessage.set(context
                .getString(R.string.api_no_response));
            errorVisibility.set(View.VISIBLE);
          } else if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
              || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
            if (view != null) {
              view.showError(message);
            }
          } else if (message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai") || finalCode
              == 400) {
            if (view != null) {
              view.onPinCancelled();
            }

            errorMessage.set(message);
            errorVisibility.set(View.VISIBLE);

          } else {
            // A 500 code passes true to showResult, and other unmatched codes pass false.
            if (finalCode == 500) {
              view.showResult(response.getMessage(), true, "agrochemical");
            } else {
              if (view != null) {
                view.showResult(message, false, "agrochemical");
              }
            }
          }
        }
      }
    });
  }

  /**
   * Handles the response like createAgroTransaction but posts to "transaction/update/<id>", so id
   * 17 gives "transaction/update/17". On success the result goes straight to the view, and the
   * repository is left as is.
   */
  public final void updateAgroTransaction(String pin) {
    errorMessage.set("");
    errorVisibility.set(View.GONE);
    progressDialog.show();

    String token = PrefsHelper.getString(context, "Token");

    api.createAgroTransactionWithPath(
        token,
        agroCheckoutRequest.getDescription(),
        agroCheckoutRequest.getItemId(),
        agroCheckoutRequest.getQty(),
        true,
        pin,
        "transaction/update/" + agroCheckoutRequest.getIdTransaction()
    ).subscribeOn(app.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CreateTransactionAgroResponse>() {
      @Override
      public void onComplete() {
        Timber.d("Complete");
        progressDialog.dismiss();
      }

      @Override
      public void onError(Throwable t) {
        Timber.e(t);
        errorMessage.set(context
            .getString(R.string.api_default_error));
        errorVisibility.set(View.VISIBLE);
        progressDialog.dismiss();
      }

      @Override
      public void onNext(CreateTransactionAgroResponse response) {
        progressDialog.dismiss();

        String status;
        String message;

        status = response.getStatus();
        message = response.getMessage();

        if (status == null || status.isEmpty()) {
          errorMessage.set(context
              .getString(R.string.api_no_response));
          errorVisibility.set(View.VISIBLE);
          return;
        }

        int finalCode;
        try {
          finalCode = Integer.parseInt(String.valueOf(response.getCode()));
        } catch (NumberFormatException e) {
          finalCode = 0;
        }

        if (finalCode == 200) {

          if (view != null) {
            view.showAgroResult(response.getData());
          }

        } else {
          if (TextUtils.isEmpty(message)) {
            errorMessage.set(context
                .getString(R.string.api_no_response));
            errorVisibility.set(View.VISIBLE);
          } else if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
              || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
            if (view != null) {
              view.showError(message);
            }
          } else if (message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai") || finalCode
              == 400) {
            if (view != null) {
              view.onPinCancelled();
            }

            errorMessage.set(message);
            errorVisibility.set(View.VISIBLE);

          } else {
            if (finalCode == 500) {

              view.showResult(response.getMessage(), true, "agrochemical");
            } else {
              if (view != null) {
                view.showResult(message, false, "agrochemical");
              }
            }
          }
        }
      }
    });
  }

  // Client id is "<user id>_<current time in millis>"
  public final void generateClientId() {
    // Millisecond time keeps one user's ids distinct across submissions; for example, user "42" at
    // 1234 ms gives "42_1234".
    Long tsLong = System.currentTimeMillis();

    // Falls back to the stored USER_ID when no user extra was loaded.
    String userID = user == null ? PrefsHelper.getString(context, "USER_ID") : user.getId();

    clientId = userID + "_" + tsLong.toString();

    Timber.d("client Has is " + clientId);
  }

  /**
   * Read by the PIN field. The password variation masks typed digits, and that is the default
   * because numericInput starts false.
   */
  public int getInputType() {
    if (numericInput.get()) {
      return InputType.TYPE_CLASS_NUMBER;
    } else {
      return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }
  }

  /**
   * Unlike the other inquiry payments, BPJS sends the inquiry's VA number in the customer field.
   */
  public final void payBpjsKesehatan() {
    String token = PrefsHelper.getString(context, "Token");

    Observable<Ppob> payBpjsInquiryRequest = api.submitPpobTransaction(
        token, pin, inquiry.getId(),
        inquiry.getSku_id(), inquiry.getTranslate().getVa_number(), "balance", null, promoCode,
        clientId);

    onPayPPOB(payBpjsInquiryRequest);
  }

  /**
   * Same request shape as payTelkomInquiry: inquiry id, sku and customer number, paid from
   * "balance", with no claim variant.
   */
  public final void payMobilePostpaid() {
    String token = PrefsHelper.getString(context, "Token");

    Observable<Ppob> payTelkomInquiryRequestPostpaid = api.submitPpobTransaction(
        token, pin, inquiry.getId(),
        inquiry.getSku_id(), inquiry.getTranslate().getCustomer_number(), "balance",
        null, promoCode, clientId);

    onPayPPOB(payTelkomInquiryRequestPostpaid);
  }

  /**
   * Identical in shape to the other inquiry-based bills; inquiry must be loaded first.
   */
  public final void payMultifinance() {
    String token = PrefsHelper.getString(context, "Token");

    Observable<Ppob> payMultifinanceRequest = api.submitPpobTransaction(
        token, pin, inquiry.getId(),
        inquiry.getSku_id(), inquiry.getTranslate().getCustomer_number(), "balance",
        null, promoCode, clientId);

    onPayPPOB(payMultifinanceRequest);
  }

  /**
   * Inquiry-based like payTelkomInquiry, always sending "balance".
   */
  public final void payPdam() {
    String token = PrefsHelper.getString(context, "Token");

    Observable<Ppob> payPDAMRequest = api.submitPpobTransaction(
        token, pin, inquiry.getId(),
        inquiry.getSku_id(), inquiry.getTranslate().getCustomer_number(), "balance",
        null, promoCode, clientId);

    onPayPPOB(payPDAMRequest);
  }

  /**
   * Inquiry-based like payTelkomInquiry; the customer number comes from the inquiry translation,
   * not from phoneNumber.
   */
  public final void payPgn() {
    String token = PrefsHelper.getString(context, "Token");

    Observable<Ppob> payPGNRequest = api.submitPpobTransaction(
        token, pin, inquiry.getId(),
        inquiry.getSku_id(), inquiry.getTranslate().getCustomer_number(), "balance",
        null, promoCode, clientId);

    onPayPPOB(payPGNRequest);
  }

  /**
   * Claim mode pays with "point" and normal mode with "balance"; otherwise the two requests are
   * identical.
   */
  public final void payData() {
    String token = PrefsHelper.getString(context, "Token");

    if (transactionKind.equals("type_claim")) {

      Observable<Ppob> claimDataPayRequest = api.submitPpobTransaction(
          token, pin, null, ppobProduct.getId(),
          phoneNumber, "point", null, promoCode, clientId);

      onPayPPOB(claimDataPayRequest);
    } else {

      Observable<Ppob> dataPayRequest = api.submitPpobTransaction(token, pin, null,
          ppobProduct.getId(), phoneNumber, "balance", null, promoCode,
          clientId);

      onPayPPOB(dataPayRequest);
    }
  }

  /**
   * Inquiry-based like the bills above, but with a claim variant that switches the source to
   * "point".
   */
  public final void payPlnPascabayar() {
    String token = PrefsHelper.getString(context, "Token");

    if (transactionKind.equals("type_claim")) {

      Observable<Ppob> plnPascaBayarClaim = api.submitPpobTransaction(
          token, pin, inquiry.getId(), inquiry.getSku_id(),
          inquiry.getTranslate().getCustomer_number(), "point", null, promoCode, clientId);

      onPayPPOB(plnPascaBayarClaim);
    } else {

      Observable<Ppob> plnPascaBayarRequest = api.submitPpobTransaction(
          token, pin, inquiry.getId(), inquiry.getSku_id(),
          inquiry.getTranslate().getCustomer_number(), "balance", null, promoCode, clientId);

      onPayPPOB(plnPascaBayarRequest);
    }
  }

  /**
   * Mixes sources: the inquiry id and customer number come from inquiry, but the product id comes
   * from ppobProduct, so both must be loaded.
   */
  public final void payPlnPrabayar() {
    String token = PrefsHelper.getString(context, "Token");

    if (transactionKind.equals("type_claim")) {

      Observable<Ppob> prePayClaimRequest = api.submitPpobTransaction(
          token, pin, inquiry.getId(), ppobProduct.getId(),
          inquiry.getTranslate().getCustomer_number(), "point", null, promoCode, clientId);

      onPayPPOB(prePayClaimRequest);

    } else {
      Observable<Ppob> prePayRequest = api.submitPpobTransaction(
          token, pin, inquiry.getId(), ppobProduct.getId(),
          inquiry.getTranslate().getCustomer_number(), "balance", null, promoCode, clientId);

      onPayPPOB(prePayRequest);
    }
  }

  public final void payPulsa() {
    String token = PrefsHelper.getString(context, "Token");

    if (transactionKind.equals("type_claim")) {

      Observable<Ppob> claimPulsaRequest = api.submitPpobTransaction(
          token, pin, null, ppobProduct.getId(),
          phoneNumber, "point", null, promoCode, clientId);

      onPayPPOB(claimPulsaRequest);
    } else {

      Timber.d("noHp : " + phoneNumber);
      Timber.d("id : " + ppobProduct.getId());
      Timber.d("codePromo : " + promoCode);

      Observable<Ppob> pulsaRequest = api.submitPpobTransaction(token, pin, null,
          ppobProduct.getId(), phoneNumber, "balance", null, promoCode, clientId);

      onPayPPOB(pulsaRequest);
    }

  }

  /**
   * Used for both "tv" and "tvpost".
   */
  public final void payTv() {
    String token = PrefsHelper.getString(context, "Token");

    Observable<Ppob> tvPayRequest = api.submitPpobTransaction(
        token, pin, inquiry.getId(),
        inquiry.getSku_id(), inquiry.getTranslate().getCustomer_number(), "balance", null, promoCode,
        clientId);

    onPayPPOB(tvPayRequest);
  }

  /**
   * Shows a one-button dialog with message as the title and button as the body text. It uses the
   * context argument rather than the inherited one.
   */
  public void showDialog(Context context, String message, String button) {
    MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);
    dialog.title(message);
    dialog.content(button);
    dialog.positiveText("Ok");
    dialog.onPositive(
        (tdi, which) -> {

        });
    dialog.show();
  }

  /**
   * Sends a QR payment with the code, amount, notes and PIN held in the request; submitPaymentPin
   * sets the PIN just before calling.
   */
  public void payQrCode(PaymentCodeRequest paymentCodeRequest) {
    errorMessage.set("");
    errorVisibility.set(View.GONE);
    progressDialog.show();

    String token = PrefsHelper.getString(context, "Token");

    Observable<PayQRCodeResponse> payQrCodeRequest = api.payQrCode(
        token, paymentCodeRequest.getCode(),
        paymentCodeRequest.getAmount(), paymentCodeRequest.getNotes(), paymentCodeRequest.getPin()
    );

    payQrCodeRequest
        .subscribeOn(app.subscribeScheduler())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DisposableObserver<PayQRCodeResponse>() {
          @Override
          public void onComplete() {
            Timber.d("Complete");
            progressDialog.dismiss();
          }

          @Override
          public void onError(Throwable t) {
            Timber.e(t);
            errorMessage.set(context
                .getString(R.string.api_default_error));
            errorVisibility.set(View.VISIBLE);
            progressDialog.dismiss();
          }

          @Override
          public void onNext(PayQRCodeResponse response) {
            progressDialog.dismiss();

            String status;
            String message;

            status = response.getStatus();
            message = response.getMessage();

            if (status == null || status.isEmpty()) {
              errorMessage.set(context
                  .getString(R.string.api_no_response));
              errorVisibility.set(View.VISIBLE);
              return;
            }

            int finalCode;
            try {
              // Integer.parseInt throws NumberFormatException for null as well as for non-numbers,
              // so a missing code becomes 0 and fails.
              finalCode = Integer.parseInt(response.getCode());
            } catch (NumberFormatException e) {
              finalCode = 0;
            }

            // Success passes the returned amount as both amount arguments, under the
            // "transaction_pay_qr" tag.
            if (finalCode == 200) {
              view.showTransactionResult("Pembayaran sukses.", String.valueOf(response.getData()
                      .getAmount()),
                  String.valueOf(response.getData().getAmount()), "transaction_pay_qr");
            } else {
              if (TextUtils.isEmpty(message)) {
                errorMessage.set(context
                    .getString(R.string.api_no_response));
                errorVisibility.set(View.VISIBLE);
              } else if (message.equalsIgnoreCase("Unable to authenticate with invalid API key and token.")
                  || message.equalsIgnoreCase("Your account is not active, please contact admin for info")) {
                if (view != null) {
                  view.showError(message);
                }
              } else if (message.toLowerCase().equalsIgnoreCase("Pin tidak sesuai") || finalCode
                  == 400) {
                if (view != null) {
                  view.onPinCancelled();
                }

                errorMessage.set(message);
                errorVisibility.set(View.VISIBLE);

              } else {
                if (view != null) {
                  view.showResult(message, false, "transaction_pay_qr");
                }
              }
            }
          }
        });
  }

  /**
   * Clears the DAO on a background thread, then shows the created order on the main thread, so the
   * view never shows a result before the delete finishes. The annotation silences the warning
   * about the anonymous task holding a reference to this view model.
   */
  @SuppressLint("StaticFieldLeak")
  public void showAgroTransaction(TransactionAgroModel transaction) {

    new AsyncTask<Void, Void, Void>() {

      @Override
      public Void doInBackground(Void... params) {
        // AsyncTask runs doInBackground on a worker thread, keeping the database delete off the
        // main thread.
        repository.deleteAll();
        return null;
      }

      @Override
      public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (view != null) {
          // onPostExecute runs on the main thread, so the view can be touched directly.
          view.showAgroResult(transaction);
        }
      }
    }.execute();
  }
}
