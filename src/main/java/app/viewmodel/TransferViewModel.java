/*
 * Holds the details of a transfer confirmation screen for binding: recipient name, phone,
 * formatted amount, note and up to two initials. Cancel and confirm clicks only forward to the
 * TransferListener. onSubmit checks the phone and the amount and hands the cleaned values to the
 * PIN screen, which is started for a result. onFinish returns to a fresh MainActivity task with a
 * command extra, and showProgress swaps the content for a progress indicator.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ClaimCallback;
import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.main.MainActivity;

public class TransferViewModel
        extends BaseObservable
        implements EmptyContract, ClaimCallback {
    public Context context;
    public TransferListener listener;
    public ObservableField<String> name;
    public ObservableField<String> phone;
    public ObservableField<String> amount;
    public ObservableField<String> note;
    public ObservableField<String> initials;
    public ProgressDialog progressDialog;
    public ObservableInt progressVisibility;
    public ObservableInt contentVisibility;

    public TransferViewModel(Context context,
                             TransferListener listener,
                             String name, String phone, String amount, String note) {
        this.context = context;
        this.listener = listener;
        this.name = new ObservableField<>(name);
        this.phone = new ObservableField<>(phone);
        // The raw amount is shown formatted; onSubmit strips it back to digits.
        this.amount = new ObservableField<>(AppUtils.formatNumber(amount, "#,###,###"));
        // note must not be null; an empty note shows as "-".
        this.note = new ObservableField<>(note.isEmpty() ? "-" : note);
        this.initials = new ObservableField<>(getInitials(name));

        this.progressVisibility = new ObservableInt(View.GONE);
        this.contentVisibility = new ObservableInt(View.VISIBLE);

        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage(context.getString(R.string.loading));
        this.progressDialog.setCancelable(false);
    }

    /**
     * First letters of the first two words, e.g. "alpha beta gamma" gives "ab". One word gives one
     * letter; null or a blank name gives "".
     */
    public final String getInitials(String name) {
        if (name != null && !name.trim().isEmpty()) {
            // Trimming before splitting on runs of whitespace stops a leading space from producing
            // an empty first word.
            String[] words = name.trim().split("\\s+");
            if (words.length >= 2) {
                String firstInitial = "" + words[0].charAt(0);
                String lastInitial = "" + words[1].charAt(0);
                return firstInitial + lastInitial;
            } else {
                return String.valueOf(words[0].charAt(0));
            }
        }

        return "";
    }

    /**
     * Both buttons only forward to the listener and do nothing when it is null.
     */
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    public void onConfirmClick() {
        if (listener != null) {
            listener.onConfirmed();
        }
    }

    /**
     * Swaps the content for the progress indicator; nothing here switches them back.
     */
    public void showProgress() {
        this.progressVisibility.set(View.VISIBLE);
        this.contentVisibility.set(View.GONE);
    }

    public void onFinish(View view) {
        Intent i = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops the current task, so MainActivity starts as the only
        // screen, carrying the "open_mutation_balance" command.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("type_command", "open_mutation_balance");
        context.startActivity(i);
    }

    public void onSubmit(View v) {
        // phone must not be null; an empty phone stops with a toast.
        if (phone.get().equals("")) {
            Toast.makeText(context, "Nomor HP masih kosong", Toast.LENGTH_SHORT).show();
            return;
        }

        // The formatted amount is reduced to digits by removing dots and an "Rp " prefix, e.g. "Rp
        // 1.500.000" becomes 1500000. An empty or zero amount stops with a toast.
        if (amount.get().equals("") || Long.valueOf(amount.get().replace(".","").replace("Rp ","")) == 0L
                ) {
            Toast.makeText(context, "Jumlah transfer masih kosong", Toast.LENGTH_SHORT).show();
            return;
        }

        // The PIN screen gets the plain digit amount, the phone and the note and is started for a
        // result with request code 1, so the context must be an Activity.
        Intent intent = new Intent(context, PinActivity.class);
        intent.putExtra("typePinFunction", "transfer");
        intent.putExtra("amount", amount.get().replace(".","").replace("Rp ",""));
        intent.putExtra("phone", phone.get());
        intent.putExtra("note", note.get());
        ((Activity) context).startActivityForResult(intent, 1);
    }

    public  interface TransferListener {
        void onTransactionFailed(String error);
        void onCancelled();
        void onConfirmed();
    }
}
