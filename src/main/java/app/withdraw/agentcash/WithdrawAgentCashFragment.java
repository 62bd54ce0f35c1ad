/*
 * Runs the screen where an agent types or scans a withdrawal code, and carries out the screen
 * changes the view model asks for. onCreateView builds the binding and view model, registers with
 * EventBus and sets itself as listener before asking the view model to check for a withdrawal
 * already in progress. The view model's answers come back through the listener methods, which open
 * the login, waiting or result screens. A text watcher regroups typed input into dash-separated
 * blocks and sets canContinue, while a scan result under request code 9002 fills the field and
 * submits it. onDestroyView cancels pending requests and unregisters from EventBus.
 */
package app.withdraw.agentcash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ClaimCallback;
import app.data.ApiService;
import app.databinding2.QrCodeBindingBase;
import app.event.HistoryEvent;
import app.event.MessageEvent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.view.main.LoginActivity;
import com.dallarel.android.view.withdraw.agen.qrcode.ScanCodeActivity;
import com.dallarel.android.view.withdraw.agen.waiting.WaitingCustomerConfirmationActivity;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;

import common.util.prefs.PrefsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawAgentCashFragment extends Fragment implements WithdrawAgentCashViewModel.WithdrawAgentCashListener,
        ClaimCallback {
    public QrCodeBindingBase binding;
    public WithdrawAgentCashViewModel viewModel;

    /**
     * Used for the invalid-key and inactive-account server messages. Pressing Ok blanks every
     * stored session value and opens the login screen with NEW_TASK and CLEAR_TASK, so no earlier
     * screen stays on the back stack. The host activity is finished too.
     */
    @Override
    public void showError(String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.failed);
        builder.content(message);
        builder.positiveText("Ok");
        builder.onPositive((dialog, action) -> {
            dialog.dismiss();
            PrefsHelper.putString(getActivity(), "Token", "");
            PrefsHelper.putString(getActivity(), "USER_ID", "");
            PrefsHelper.putString(getActivity(), "Username", "");
            PrefsHelper.putString(getActivity(), "Name", "");
            PrefsHelper.putString(getActivity(), "Phone", "");
            PrefsHelper.putString(getActivity(), "Email", "");
            PrefsHelper.putString(getActivity(), "Birthday", "");
            PrefsHelper.putString(getActivity(), "Points", "");
            PrefsHelper.putString(getActivity(), "Balance", "");
            PrefsHelper.putString(getActivity(), "Roles", "");
            PrefsHelper.putString(getActivity(), "status_upgrade", "");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            getActivity().finish();
        });
        // With cancelling turned off, the Ok button is the only way out of the dialog, so the user
        // cannot skip the logout.
        builder.cancelable(false);
        builder.show();
    }
    /**
     * Hands the withdrawal id, expiry and token to the waiting screen, and marks the request as
     * "continue_request". This fragment's activity stays open underneath.
     */
    @Override
    public void onWaitingConfirmation(String withdrawalId, String expiredAt, String token) {
        Intent intent = new Intent(getActivity(), WaitingCustomerConfirmationActivity.class);
        intent.putExtra("withdraw_id", withdrawalId);
        intent.putExtra("withdraw_expired_at", expiredAt);
        intent.putExtra("withdraw_expired_at", expiredAt);
        intent.putExtra("withdraw_token", token);
        intent.putExtra("request_type", "continue_request");
        startActivity(intent);
    }
    /**
     * The agent type string is sent under the "withdraw_result" key. The host is then finished, so
     * going back does not return to code entry.
     */
    @Override
    public void onWithdrawFailed(String withdrawalId, String agentType) {
        Intent intent = new Intent(getActivity(), WithdrawResultActivity.class);
        intent.putExtra("withdraw_result", agentType);
        intent.putExtra("withdraw_id", withdrawalId);
        startActivity(intent);
        getActivity().finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9002 is the request code used by onQrCodeIconClick, so only results from the scanner are
        // handled here.
        if (requestCode == 9002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String qrToken = bundle.getString("qr_token");
            if (TextUtils.isEmpty(qrToken))
                return;
            // The regex adds a dash after every full block of four characters, so "ABCD1234"
            // becomes "ABCD-1234-". trim removes only whitespace. The raw, undashed token is what
            // gets submitted.
            viewModel.tokenText.set(qrToken.replaceAll("(.{4})", "$1-").trim());
            viewModel.submitToken(qrToken);
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before EventBus registration, because both subscribers write to
        // binding.inputText.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_agent_cash, container, false);
        MyApplication application = MyApplication.from(getActivity());
        ApiService repository = application.getComponent();
        EventBus.getDefault().register(this);
        viewModel = new WithdrawAgentCashViewModel(getActivity(), application, repository);
        binding.setViewModel(viewModel);
        // The listener is set before loadWithdrawalStatus so that its responses can reach this
        // fragment.
        viewModel.setListener(this);
        viewModel.loadWithdrawalStatus();
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        // Cancels the tracked requests before the view goes away, so their callbacks cannot touch
        // a destroyed view.
        viewModel.disposeRequests();
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no events arrive after the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onQrCodeIconClick() {
        startActivityForResult(new Intent(getActivity(), ScanCodeActivity.class), 9002
        );
    }
    /**
     * Runs on the main thread because it edits a view. Clearing the field also runs the text
     * watcher, which turns canContinue off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationFromCancelEvent(HistoryEvent event) {
        binding.inputText.setText("");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationFromCustomerEvent(MessageEvent event) {
        binding.inputText.setText("");
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    viewModel.canContinue.set(false);
                    return;
                }
                if (editable.toString().isEmpty()) {
                    viewModel.canContinue.set(false);
                    return;
                }
                // canContinue depends only on the characters without dashes. "ABCD-1234" strips to
                // 8 and enables it, while "ABCD-12" strips to 6 and disables it.
                String trim = editable.toString().replace("-", "");
                if (trim.length() == 8) {
                    viewModel.canContinue.set(true);
                } else {
                    viewModel.canContinue.set(false);
                }
                // Insert a dash after every group of four characters
                StringBuilder buffer = new StringBuilder();
                for (int i = 0, count = 0; i < trim.length(); i++) {
                    char c = trim.charAt(i);
                    // count goes up once for each character appended, so a dash goes in before the
                    // 5th, 9th and later characters. The count > 0 test keeps a dash from being
                    // put in front of the first character.
                    if (count % 4 == 0 && count > 0) {
                        if (c != '-')
                            buffer.append("-");
                        else count = 0;
                    }
                    buffer.append(c);
                    count = count + 1;
                }
                viewModel.tokenText.set(buffer.toString());
                // Moves the cursor to the end of whatever text the field now holds, so that typing
                // carries on after the reformatted text.
                int pos = binding.inputText.getText().length();
                binding.inputText.setSelection(pos);
            }
        });
    }
}
