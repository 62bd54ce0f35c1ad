/*
 * Drives a phone-number entry form that checks the typed number and works out the mobile operator
 * from its prefix. The user can also fill the number from device contacts once READ_CONTACTS is
 * granted. The form then opens the confirmation screen with a chosen product. init must run first:
 * it stores the context, user and listeners, builds the progress dialog, and subscribes to
 * phoneNumber so each change, debounced by 300 ms, reaches onPhoneChanged on the main thread. The
 * host activity must pass activity results to onContactPicked and permission results to
 * onPermissionResult; the contact picker and the permission request both use request code 1.
 */
package app.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.cart.view.ResultListener;
import app.ClaimCallback;
import app.util.AppUtils;
import app.util.ObservableStreams;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.response.Data;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import common.util.prefs.PrefsHelper;

public class PhoneInputViewModel extends BaseObservable implements ClaimCallback {

    public Context context;
    public ObservableField<String> emptyMessage;
    public PermissionHintListener hintListener;

    public ObservableField<String> phoneNumber = new ObservableField<>("");
    /**
     * The visibility fields switch panels: onSubmit hides the input and shows the submit panel
     * once the number passes validation.
     */
    public ObservableInt submitVisibility = new ObservableInt(View.GONE);
    public ObservableInt inputVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt resultVisibility = new ObservableInt(View.GONE);
    public ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt emptyVisibility = new ObservableInt(View.GONE);
    public ProgressDialog progressDialog;
    /**
     * Stays null unless set from outside; when set, an empty value blocks onSubmit and its value
     * goes into the confirmation intent.
     */
    public ObservableField<String> customerNumber;
    /**
     * Last operator label set by onPhoneChanged; openConfirmation passes it on and it may be null.
     */
    public String operator;
    public ObservableInt contactsVisibility = new ObservableInt(View.GONE);
    public ResultListener operatorListener;
    public String transactionType;
    public Login.User user;
    public List<PpobList.Data.Datappob> products = new ArrayList<>();

    public void setHintListener(PermissionHintListener listener) {
        this.hintListener = listener;
    }

    /**
     * Lets the host show a persistent hint when contact access has been denied without a rationale
     * being offered.
     */
    public interface PermissionHintListener {
        void showPermissionHint(@NonNull String message, @NonNull String actionTitle);
    }

    /**
     * Acts only while the input panel is visible. Checks run in order: customer number (only if
     * that field exists), phone present, then length 9 to 15 inclusive plus a known operator per
     * AppUtils. For example, "08123" has length 5 and is rejected. The context must be an Activity
     * for hiding the keyboard.
     */
    public void onSubmit(View view) {
        if (inputVisibility.get() == View.VISIBLE) {

            if (customerNumber != null) {
                if (customerNumber.get().equals("")) {
                    onTransactionFailed("No Pelanggan belum diisi.");
                    return;
                }
            }

            if (phoneNumber.get() != null && !phoneNumber.get().equals("")) {

                if (phoneNumber.get().length() < 9 || phoneNumber.get().length() > 15 || !AppUtils.hasKnownOperator(phoneNumber.get())) {
                    onTransactionFailed("No HP tidak valid.");
                    return;

                }

                submitVisibility.set(View.VISIBLE);
                inputVisibility.set(View.GONE);
                loadingVisibility.set(View.GONE);

                AppUtils.hideKeyboard((Activity) context);

            } else {
                onTransactionFailed("No HP belum diisi.");
            }
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts a request,
     * first through a rationale dialog if the system asks for one, and returns false, so the
     * picker is opened later by onPermissionResult.
     */
    public boolean checkContactPermission() {
        int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_CONTACTS)) {
                new AlertDialog.Builder(context)
                        .setMessage(R.string.reason_permission_read_contact)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Request code 1 must match the case handled in
                                // onPermissionResult.
                                ActivityCompat.requestPermissions(
                                        (Activity) context,
                                        new String[]{Manifest.permission.READ_CONTACTS},
                                        1);
                            }
                        })
                        .setNegativeButton(R.string.denied, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        1);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null or empty saved "Phone" preference yields the fixed fallback number instead.
     */
    public String getSavedPhone() {
        String phone = PrefsHelper.getString(context, "Phone");
        return TextUtils.isEmpty(phone) ? "0857123456" : phone;
    }

    /**
     * Setting the phone content type makes the picker return a phone data row, whose NUMBER and
     * CONTACT_ID columns onContactPicked reads. Nothing happens if the context is not an Activity.
     */
    public final void openContactPicker() {
        Intent contactPickerIntent =
                new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        if (context instanceof Activity) {
            Timber.d("contact_loaded");
            ((Activity) context).startActivityForResult(contactPickerIntent, 1);
        }
    }

    /**
     * Shows the message in a dialog that can only be closed with its button; onSubmit uses it for
     * every validation error.
     */
    public void onTransactionFailed(String message) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);
        dialog.title(R.string.failed);
        dialog.content(message);
        dialog.positiveText("Ok");
        dialog.cancelable(false);
        dialog.show();
    }

    /**
     * The context must be set before the progress dialog and string lookups use it. For the claim
     * type, filling phoneNumber from the user pushes a value through the stream, so operator
     * detection runs after the debounce. transactionType must not be null.
     */
    public void init(Context context, String transactionType, Login.User user, ResultListener operatorListener, PermissionHintListener hintListener) {

        this.context = context;
        this.transactionType = transactionType;
        this.user = user;
        this.operatorListener = operatorListener;
        progressDialog = new ProgressDialog(context);
        this.hintListener = hintListener;
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);
        emptyMessage = new ObservableField<>(context.getString(R.string.empty_result));

        ObservableStreams.observeAsStream(phoneNumber)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPhoneChanged);

        //initial when claim
        if (transactionType.equals("type_claim")) {
            if (user != null) {
                phoneNumber.set(user.getPhone_number());
            }
        }
    }

    /**
     * Only rebinds the context and resets the number and empty message; it builds no progress
     * dialog and sets no listeners.
     */
    public void attachContext(Context context) {
        this.context = context;
        emptyMessage = new ObservableField<>(context.getString(R.string.empty_result));
        phoneNumber = new ObservableField<>("");
    }

    /**
     * Sets no listeners, progress dialog or phone stream. Operator callbacks need init, because
     * operatorListener is only assigned there.
     */
    public void initFromUser(Login.User user, Context context, String transactionType) {

        this.transactionType = transactionType;
        this.user = user;
        this.context = context;
        phoneNumber = new ObservableField<>("");
        emptyMessage = new ObservableField<>(context.getString(R.string.empty_result));

    }


    /**
     * Empty or null input reports a null operator. The two three-digit prefixes are checked before
     * the length test, so a bare "998" already matches. Input shorter than four characters clears
     * operator and reports null. Anything longer is looked up by its first four characters.
     */
    public void onPhoneChanged(String phone) {
        if (phone == null || phone.isEmpty()) {
            if (operatorListener != null) {
                operatorListener.onResult(null, phone);
            }
            return;
        }

        if (phone.length() >= 3 && (phone.substring(0, 3).equals("998") || phone.substring(0, 3).equals("999"))) {
            Timber.d("phone number :" + phone);
            this.operator = "Bolt";
            if (operatorListener != null) {
                operatorListener.onResult("Bolt", phone);
            }
            return;
        }

        if (phone.length() < 4) {
            this.operator = null;
            if (operatorListener != null) {
                operatorListener.onResult(null, phone);
            }
            return;
        }

        // Each case group stores its label in operator and sends the same label with the raw
        // number to operatorListener. For example, "08121234567" has prefix "0812" and falls in
        // the group that reports that label.
        switch (phone.substring(0, 4)) {

            case "0817":
            case "0818":
            case "0819":
            case "0859":
            case "0877":
            case "0878":
                this.operator = "XL";
                if (operatorListener != null) {
                    operatorListener.onResult("XL", phone);
                }
                break;
            case "0838":
            case "0831":
            case "0832":
            case "0833":
                this.operator = "Axis";
                if (operatorListener != null) {
                    operatorListener.onResult("Axis", phone);
                }
                break;
            case "0895":
            case "0896":
            case "0897":
            case "0898":
            case "0899":
                this.operator = "Three";
                if (operatorListener != null) {
                    operatorListener.onResult("Three", phone);
                }
                break;
            case "0811":
            case "0812":
            case "0813":
            case "0823":
            case "0821":
            case "0822":
            case "0852":
            case "0853":
            case "0851":
                this.operator = "Telkomsel";
                if (operatorListener != null) {
                    operatorListener.onResult("Telkomsel", phone);
                }
                break;
            case "0881":
            case "0882":
            case "0883":
            case "0884":
            case "0885":
            case "0886":
            case "0887":
            case "0888":
            case "0889":
                this.operator = "Smartfren";
                if (operatorListener != null) {
                    operatorListener.onResult("Smartfren", phone);
                }
                break;
            case "0814":
            case "0815":
            case "0816":
            case "0855":
            case "0856":
            case "0857":
            case "0858":
                this.operator = "Indosat";
                if (operatorListener != null) {
                    operatorListener.onResult("Indosat", phone);
                }
                break;
            default:
                if (operatorListener != null) {
                    operatorListener.onResult(null, phone);
                }
        }
    }

    /**
     * phoneNumber must hold a non-null value or get().toString() throws. operator may be null. The
     * customer number is added only when that field exists.
     */
    public void openConfirmation(PpobList.Data.Datappob data, String typePayment) {

        Intent intent = new Intent(context, ConfirmationMainActivity.class);
        intent.putExtra("noHP", phoneNumber.get().toString());
        intent.putExtra("type", transactionType);
        intent.putExtra("user", user);
        intent.putExtra("data", data);
        intent.putExtra("operator", operator);
        intent.putExtra("typePayment", typePayment);
        if (customerNumber != null) {
            intent.putExtra("noPelanggan", customerNumber.get().toString());
        }

        context.startActivity(intent);

    }

    /**
     * Opens the picker at once if access is granted; otherwise the permission flow opens it after
     * a grant.
     */
    public void onContactClick(View view) {
        if (checkContactPermission()) {
            openContactPicker();
        }
    }

    /**
     * Ignores requestCode and acts only on RESULT_OK. It reads the picked row's contact id, then
     * queries every phone row of that contact and keeps the last number. Dashes and whitespace are
     * removed and a leading +62 becomes 0, so "+62 812-3456-789" becomes "08123456789". Setting
     * phoneNumber then triggers operator detection.
     */
    public void onContactPicked(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri contactUri = data.getData();
            if (contactUri == null) {
                return;
            }
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.Contacts.HAS_PHONE_NUMBER};
            Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null);
            if (cursor == null) {
                Timber.d("cursor is null");
                return;
            }

            if (cursor.moveToFirst()) {

                //get the contact id of the picked row
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                //get the phone number from the contact id
                boolean hasPhone = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1") ? "true" : "false");
                if (hasPhone) {
                    Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                    // The last listed number of the contact is kept
                    String phoneNum = "";

                    // The outer cursor is closed here because the early return skips the close at
                    // the end.
                    if (phoneCursor == null) {
                        Timber.d("phone is null");
                        phoneNumber.set("");
                        cursor.close();
                        return;
                    }
                    while (phoneCursor.moveToNext()) {
                        phoneNum = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    phoneNum = phoneNum.replaceAll("-", "").replaceAll("\\+62", "0").replaceAll("\\s", "");
                    phoneNumber.set(phoneNum.replaceAll("-", ""));
                    phoneCursor.close();
                } else {
                    // If this contact has no phone number, we will
                    // fill it with an empty string.
                    phoneNumber.set("");
                }
            }
            cursor.close();
        }
    }

    /**
     * Handles only request code 1. If denied while a rationale can still be shown, it asks again
     * through the dialog. If denied without one, which means further requests won't prompt, it
     * sends the hint to hintListener. If granted, it opens the picker.
     */
    public void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // contacts permission request
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // the "never ask again" flag is not set, try again
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_CONTACTS)) {
                        new AlertDialog.Builder(context)
                                .setMessage(R.string.reason_permission_read_contact)
                                .setPositiveButton(R.string.accept, (dialog, which) -> {
                                    dialog.dismiss();
                                    ActivityCompat.requestPermissions(
                                            (Activity) context,
                                            new String[]{Manifest.permission.READ_CONTACTS},
                                            1);
                                })
                                .setNegativeButton(R.string.denied, (dialog, which) -> {
                                    dialog.dismiss();
                                })
                                .show();
                    } else {
                        if (hintListener != null) {
                            // toString drops the HTML tags and keeps the breaks as newlines, so
                            // the listener gets plain text.
                            Spanned msg = Html.fromHtml(
                                    "Anda harus memberikan izin sebelum dapat melihat daftar kontak anda<br/>" +
                                            "<br/>" +
                                            "<br/>Buka Pengaturan Kasira <b>-></b> Pilih menu Ijin <b>-></b> Aktifkan Kontak");
                            hintListener.showPermissionHint(msg.toString(), "Ijinkan akses kontak");
                        }
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                }
            }
        }
    }

    /**
     * Callbacks a host screen can implement for errors, loaded products, history with an optional
     * message, and phone messages. This class declares it but never calls it.
     */
    public interface PhoneInputCallback {
        void showError(String message);

        void onProductsLoaded(List<PpobList.Data.Datappob> products);

        void onHistoryLoaded(List<Data.History> histories, @Nullable String message);

        void onPhoneError(@NonNull String message);

        void onPhoneInfo(@Nullable String info);

        void onTransactionFailed(String message);
    }
}
