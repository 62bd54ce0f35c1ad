/*
 * Hosts the login and registration PIN step. A RegisterController is built from three input
 * fields, the "Referral" extra and this activity as listener, and is bound to the layout. The
 * controller calls back onStepResult, onDismiss and onRetry. Permission results and the back key
 * are handed to it. The password and PIN fields get visibility toggles that swap the input type,
 * update the shared eye icon and refocus the field. When the push service reports its ids, the
 * device token is stored in preferences.
 */
package com.dallarel.android.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ClaimCallback;
import app.cart.view.DialogActionListener;
import app.databinding2.PinStepBinding;
import app.auth.pin.RegisterController;
import app.auth.pin.RegisterViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.onesignal.OneSignal;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import common.util.prefs.PrefsHelper;

public class LoginActivity extends AppCompatActivity implements ClaimCallback, RegisterViewModel.RegisterListener {

    public PinStepBinding binding;
    public RegisterController presenter;

    /**
     * Holds the latest step-result dialog, or null before the first one.
     */
    public MaterialDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_old);
        String referralCode = getIntent().getStringExtra("Referral");
        presenter = new RegisterController(this, binding.secondInput, binding.thirdInput, binding.labelInput, referralCode, this);
        binding.setViewModel(presenter);

        binding.linkText.setMovementMethod(LinkMovementMethod.getInstance());
        Appsee.start(getString(R.string.api_key_appsee));
        // The callback runs later, once the ids are available, and stores the token under "Device
        // Token".
        OneSignal.idsAvailable((deviceToken, userId) -> PrefsHelper.putString(this, "Device Token", deviceToken));

        setupClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 0 (RESULT_CANCELED) with data whose "type_view" extra is "error"
        // cancels the controller's step. Any other result is ignored.
        if (requestCode == 2000) {
            if (resultCode == 0) {
                if (data != null) {
                    if (data.getStringExtra("type_view").equals("error")) {
                        presenter.onCancel();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen here; the controller decides. With
        // no controller, back does nothing.
        if (presenter != null) {
            presenter.onBackPressed(null);
        }
    }

    @Override
    public void onDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStepResult(int titleId, String content, DialogActionListener listener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(titleId);
        builder.content(content);
        builder.positiveText("Ok");
        builder.cancelable(false);
        // Ok calls onSecondaryAction. Because the dialog is not cancelable, back and outside taps
        // do not reach the cancel listener that calls onPrimaryAction.
        builder.onPositive((materialDialog, dialogAction) -> listener.onSecondaryAction());
        builder.cancelListener(dialogInterface -> listener.onPrimaryAction());

        // Only the latest dialog is kept. onDismiss dismisses that one, and does nothing before
        // the first step result.
        dialog = builder.build();
        dialog.show();
    }

    @Override
    public void onRetry() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus.
        if (getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result, whatever its request code, goes to the controller without calling super.
        presenter.onPermissionResult(requestCode, permissions, grantResults);
    }

    public final void setupClickListeners() {
        binding.passwordToggle.setOnClickListener(view -> {
            // passwordVisible true means the digits are showing. A click masks them by adding the
            // password variation, and a second click shows plain numbers again. Both toggles write
            // the same eyeIcon field.
            if (presenter.passwordVisible.get()) {
                presenter.passwordVisible.set(false);
                binding.labelInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                presenter.eyeIcon.set(R.drawable.ic_hide_password);
                focusPasswordField();
            } else {
                presenter.passwordVisible.set(true);
                binding.labelInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                presenter.eyeIcon.set(R.drawable.ic_show_password);
                focusPasswordField();
            }
        });
        binding.pinVisibleToggle.setOnClickListener(view -> {
            if (presenter.pinVisible.get()) {
                presenter.pinVisible.set(false);
                binding.fourthInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                presenter.eyeIcon.set(R.drawable.ic_hide_password);
                focusPinField();
            } else {
                presenter.pinVisible.set(true);
                binding.fourthInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                presenter.eyeIcon.set(R.drawable.ic_show_password);
                focusPinField();
            }
        });

        // Focuses the first field on open and asks for the keyboard with SHOW_IMPLICIT, so the
        // platform may decline.
        binding.secondInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(binding.secondInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void focusPinField() {
        Timber.d("SET FOCUS PIN");
        // The field is disabled and then re-enabled in a task posted 5 ms later. Enabling must
        // come before requestFocus, because a disabled view does not take focus.
        binding.fourthInput.setEnabled(false);
        binding.fourthInput.postDelayed(() -> {
            Timber.d("run: ");
            binding.fourthInput.setEnabled(true);
            binding.fourthInput.requestFocus();
            int editTextLength = binding.fourthInput.getText().length();
            // Puts the caret after the last character, so with "1234" it lands at 4 and typing
            // continues at the end.
            binding.fourthInput.setSelection(editTextLength);
            showSoftKeyboard();
        }, 5);
    }

    public void focusPasswordField() {
        Timber.d("SET FOCUS PIN");
        // Same steps as focusPinField, applied to the password field.
        binding.labelInput.setEnabled(false);
        binding.labelInput.postDelayed(() -> {
            Timber.d("run: ");
            binding.labelInput.setEnabled(true);
            binding.labelInput.requestFocus();
            int editTextLength = binding.labelInput.getText().length();
            binding.labelInput.setSelection(editTextLength);
            showSoftKeyboard();
        }, 5);
    }

    public void showSoftKeyboard() {
        InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused != null) {
            // SHOW_FORCED opens the keyboard for the focused view. With nothing focused, nothing
            // happens.
            keyboard.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
        }
    }


}
