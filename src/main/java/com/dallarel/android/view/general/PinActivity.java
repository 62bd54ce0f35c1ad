/*
 * Collects a PIN and turns the outcome into the next screen. onCreate binds a PinEntryViewModel to
 * the PIN and phone fields and forwards the "typePinFunction" extras when present. It also
 * registers for EventBus checkout events and wires the show/hide toggle. The view model then
 * reports through the PinActions callbacks. These open ResultStateActivity with a result type,
 * return a cancelled result to the caller, show MaterialDialog messages, or clear the session and
 * go to login. The EventBus registration lasts from onCreate to onDestroy.
 */
package com.dallarel.android.view.general;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.AdapterItem;
import app.cart.view.DialogActionListener;
import app.databinding2.ActivityPinBinding;
import app.event.CheckoutEvent;
import app.event.InboxEvent;
import app.dialog.progress.ProgressDialogFragment;
import app.payment.checkout.PinEntryViewModel;

import common.util.prefs.PrefsHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.data.entity.ParamOption;
import com.dallarel.android.model.telsarix.TransactionAgroModel;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.main.LoginActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;
import com.dallarel.core.util.MainCommand;

import util.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PinActivity extends AppCompatActivity implements AdapterItem, PinEntryViewModel.PinActions {

    /**
     * dialog holds only the latest dialog from showResult or showDialog; onPinRetry dismisses it.
     */
    public PinEntryViewModel presenter;
    public ActivityPinBinding binding;
    public MaterialDialog dialog;

    @Override
    public void showTransactionResult(String resultMessage, String totalAmount, String totalPay, String typeTransaction) {
        // A null message falls back to a default success text; both amounts are passed through as
        // given under result_amount and result_total.
        resultMessage = resultMessage == null ? "Transaksi anda sukses." : resultMessage;
        Intent intent = new Intent(PinActivity.this, ResultStateActivity.class);
        intent.putExtra("result_message", resultMessage);
        intent.putExtra("result_type", "success_with_amount");
        intent.putExtra("type_transaction", typeTransaction);
        intent.putExtra("result_amount", totalAmount);
        intent.putExtra("result_total", totalPay);
        startActivity(intent);
    }

    @Override
    public void showInfo(String message, String transactionType) {
        Intent intent = new Intent(PinActivity.this, ResultStateActivity.class);
        // The incoming message is not passed on: the result screen gets the fixed processing text
        // and the "process" type.
        intent.putExtra("result_message", "Transaksi anda sedang diproses.");
        intent.putExtra("result_type", "process");
        intent.putExtra("type_transaction", transactionType);
        startActivity(intent);
    }

    @Override
    public void closePinDialog() {
        // Dismisses any open dialog first so it is not left attached to the finishing activity.
        onPinRetry();
        finish();
    }

    @Override
    public void onPinFlowEnd() {
        Intent intent = new Intent(PinActivity.this, WithdrawResultActivity.class);
        // Marks the withdraw result screen as a regular confirmation, then finishes so the PIN
        // screen is not returned to.
        intent.putExtra("withdraw_result", "regularConfirmation");
        startActivity(intent);
        finish();
    }

    @Override
    public void onPinFailed() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any fragment already tagged "dialog" is removed in the same transaction, so only the new
        // progress dialog stays. Because the transaction goes on the back stack, pressing back
        // undoes it.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        ProgressDialogFragment fragment = new ProgressDialogFragment();

        fragment.show(ft, "dialog");
    }

    @Override
    public void showSuccessMessage(String resultMessage, String typeTransaction) {
        resultMessage = resultMessage == null ? "Transaksi anda sukses." : resultMessage;
        Intent intent = new Intent(PinActivity.this, ResultStateActivity.class);
        intent.putExtra("result_message", resultMessage);
        intent.putExtra("result_type", "success");
        intent.putExtra("type_transaction", typeTransaction);
        startActivity(intent);
    }

    /**
     * The payment request itself failed (no answer from the server): shown as a failed result.
     */
    @Override
    public void onPaymentError() {
        showResult(getString(R.string.api_default_error), false, null);
    }

    @Override
    public void onPinCancelled() {
        // Clears the typed digits so the user starts over.
        binding.pinEntry.setText("");
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, then the presenter decides what back does; the default
        // back handling is not called here.
        onPinEntered();
        presenter.onBackPressed(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        // True only when there is no "set_pin" extra and the stored "Is Pin Set" flag is true; a
        // missing flag counts as false.
        boolean isDefaultPin = !getIntent().hasExtra("set_pin") && PrefsHelper.getBoolean(PinActivity.this, "Is Pin Set", false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin);
        presenter = new PinEntryViewModel(this, this, binding.pinEntry, binding.phoneInput, isDefaultPin);
        binding.setPinViewModel(presenter);
        if (getIntent().hasExtra("typePinFunction")) {
            presenter.loadIntentExtras(getIntent().getStringExtra("typePinFunction"), getIntent());
        }
        // Registered after the view model exists, since onMessageEvent forwards to it;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setupVisibilityToggle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the resend timer, then drops the EventBus subscription taken in onCreate.
        if (presenter != null) {
            presenter.cancelResendTimer();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onPinEntered();
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are forwarded unchanged to the view model; super is not called.
        presenter.onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the view model is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckoutEvent event) {
        if (presenter != null) {
            presenter.submitCheckout(event.getCheckoutResult());
        }
    }

    public void focusPin() {
        Logger.log("SET FOCUS PIN");

        // The field is disabled and then re-enabled 5 ms later from a posted task, after the input
        // type change. It then takes focus, puts the cursor after the last digit (text "1234"
        // gives position 4) and opens the keyboard.
        binding.pinEntry.setEnabled(false);
        binding.pinEntry.postDelayed(() -> {
            Logger.log("run: ");
            binding.pinEntry.setEnabled(true);
            binding.pinEntry.requestFocus();
            int pos = binding.pinEntry.getText().length();
            binding.pinEntry.setSelection(pos);

            showKeyboard();

        }, 5);
    }

    @Override
    public void onPinRetry() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Switches the PIN between masked and visible digits. numericInput records the current
     * state, and both branches refocus so typing continues.
     */
    public final void setupVisibilityToggle() {

        binding.iconImage.setOnClickListener(v -> {
            // numericInput true means the digits are currently shown: a tap masks them and sets it
            // false; otherwise the tap unmasks them and sets it true.
            if (presenter.numericInput.get()) {
                presenter.numericInput.set(false);
                // numeric password: digits are masked
                binding.pinEntry.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                focusPin();
            } else {
                presenter.numericInput.set(true);
                // plain numeric input: digits are shown
                binding.pinEntry.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.pinEntry.requestFocus();
                focusPin();
            }


        });

    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED opens the keyboard even though focus was set in code, and it stays up
            // until hidden explicitly, as onPinEntered does.
            imm.showSoftInput(binding.pinEntry, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void onPinEntered() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the focused view's window token; with nothing focused the call is skipped.
        if (getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showNotice(String resultMessage, String typeTransaction) {
        // Returns to the calling screen with RESULT_CANCELED, passing the message and using the
        // transaction type as result_type.
        Intent intent = new Intent();
        intent.putExtra("result_message", resultMessage);
        intent.putExtra("result_type", typeTransaction);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void showPaymentResult(String resultMessage, String typeTransaction, ParamOption paramOption) {
        resultMessage = resultMessage == null ? "Transaksi anda sukses." : resultMessage;
        Intent intent = new Intent(PinActivity.this, ResultStateActivity.class);
        intent.putExtra("result_message", resultMessage);
        intent.putExtra("result_type", "success");
        intent.putExtra("type_transaction", typeTransaction);
        // Same as showSuccessMessage, but also forwards the ParamOption to the result screen.
        intent.putExtra("param_option", paramOption);
        startActivity(intent);
    }

    @Override
    public void showResult(String message, boolean success, String typeTransaction) {
        // An InboxEvent is posted on every call, before either branch runs.
        EventBus.getDefault().post(new InboxEvent());
        if (success) {
            // With success true, the result screen opens with the "failed" type, and a null
            // message becomes "Transaksi gagal.".
            message = message == null ? "Transaksi gagal." : message;
            Intent intent = new Intent(PinActivity.this, ResultStateActivity.class);
            intent.putExtra("result_message", message);
            intent.putExtra("result_type", "failed");
            intent.putExtra("type_transaction", typeTransaction);
            startActivity(intent);
        } else {
            MaterialDialog.Builder build = new MaterialDialog.Builder(this);
            build.title(R.string.failed);
            build.content(message != null ? message : "Transaksi gagal");
            build.positiveText("Ok");
            // The message is copied into an effectively final local for the lambda. Only the exact
            // text "PIN tidak sesuai" keeps the screen open, closing the dialog and clearing the
            // PIN for another try; any other message finishes the activity.
            String finalMessage = message;
            build.onPositive((materialDialog, which) -> {
                if ("PIN tidak sesuai".equals(finalMessage)) {
                    materialDialog.dismiss();
                    presenter.pinInput.set("");
                } else {
                    finish();
                }
            });
            // Not cancelable, so the dialog can only be left through Ok.
            build.cancelable(false);
            dialog = build.build();
            dialog.show();
        }
    }

    @Override
    public void showError(String message) {
        // The Ok action ends the session: it blanks the stored token and profile fields and resets
        // the agro beta info flag to visible. It then opens LoginActivity in a fresh task so no
        // earlier screen stays on the back stack.
        MaterialDialog.Builder build = new MaterialDialog.Builder(this);
        build.title(R.string.failed);
        build.content(message);
        build.positiveText("Ok");
        build.onPositive((materialDialog, which) -> {
            materialDialog.dismiss();
            PrefsHelper.putString(PinActivity.this, "Token", "");
            PrefsHelper.putString(PinActivity.this, "USER_ID", "");
            PrefsHelper.putString(PinActivity.this, "Username", "");
            PrefsHelper.putString(PinActivity.this, "Name", "");
            PrefsHelper.putString(PinActivity.this, "Phone", "");
            PrefsHelper.putString(PinActivity.this, "Email", "");
            PrefsHelper.putString(PinActivity.this, "Birthday", "");
            PrefsHelper.putString(PinActivity.this, "Points", "");
            PrefsHelper.putString(PinActivity.this, "Balance", "");
            PrefsHelper.putString(PinActivity.this, "Roles", "");
            PrefsHelper.putString(PinActivity.this, "status_upgrade", "");
            PrefsHelper.putBoolean(PinActivity.this, "is_agro_beta_info_visible", true);
            Intent intent = new Intent(PinActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        build.cancelable(false);
        build.show();
    }

    @Override
    public void showAgroResult(TransactionAgroModel transactionAgroModel) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("data_agro_model", transactionAgroModel);
        // The command type is stored under "main_type_command" before MainActivity starts,
        // alongside the agro model in the intent.
        PrefsHelper.putString(this, "main_type_command", MainCommand.OpenWaitingPaymentAgro.getType());
        startActivity(intent);
    }

    @Override
    public void showDialog(int title, String message, DialogActionListener dialogListener){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title);
        builder.content(message);
        builder.positiveText("Ok");

        // Ok calls onSecondaryAction and cancelling calls onPrimaryAction; the dialog is kept in
        // the field so onPinRetry can dismiss it.
        builder.onPositive((dialog1, which) -> dialogListener.onSecondaryAction());
        builder.cancelListener(dialogInterface -> dialogListener.onPrimaryAction());
        dialog = builder.build();
        dialog.show();
    }

}
