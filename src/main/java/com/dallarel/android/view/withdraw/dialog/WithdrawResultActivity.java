/*
 * Shows the outcome of a withdrawal in one of several layouts chosen by a result-type string.
 * "agent" and "regular" check the status through WithdrawStatusViewModel, "success" and
 * "agentSuccess" show a card built from withdrawData, and "failed", "regularConfirmation" and
 * "regularSuccess" each have their own layout. The first type comes from the withdraw_result
 * extra. After that, the view models call back through the WithdrawNavigator methods:
 * showInfoMessage switches the layout by type, and showResult and showResultSummary store data for
 * later cards and the review dialog. EventBus events can rebuild the view with a given id, switch
 * it to "regular" or close it. How the screen exits depends on the current type and the
 * CashoutPoint preference.
 */
package com.dallarel.android.view.withdraw.dialog;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.data.ApiService;
import app.databinding2.AvatarTitleBinding;
import app.databinding2.DetailBindingBase;
import app.databinding2.EmptyStateBinding;
import app.databinding2.ImageLabelBinding;
import app.databinding2.ThumbnailBinding;
import app.event.HistoryEvent;
import app.event.LogoutEvent;
import app.event.MenuEvent;
import app.event.WithdrawalIdEvent;
import app.event.WithdrawResultEvent;
import app.withdraw.status.viewmodel.WithdrawConfirmViewModel;
import app.withdraw.status.viewmodel.WithdrawFailedViewModel;
import app.withdraw.status.viewmodel.WithdrawNavigator;
import app.withdraw.status.viewmodel.WithdrawStatusViewModel;
import app.withdraw.status.viewmodel.WithdrawSuccessCardViewModel;
import app.withdraw.status.viewmodel.WithdrawSuccessViewModel;
import app.review.WithdrawReviewDialog;
import app.util.AppUtils;

import common.util.prefs.PrefsHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.WithdrawStatusResponse;
import com.dallarel.android.view.main.MainActivity;

import util.logging.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawResultActivity extends AppCompatActivity implements WithdrawNavigator {

    public String withdrawId;
    public ProgressDialog progressDialog;
    public WithdrawStatusViewModel agentViewModel;
    public EmptyStateBinding agentBinding;
    public DetailBindingBase successBinding, agentSuccessBinding;
    public AvatarTitleBinding regularSuccessBinding;
    public ImageLabelBinding failedBinding;
    public ThumbnailBinding regularConfirmationBinding;
    public WithdrawSuccessCardViewModel successViewModel, agentSuccessViewModel;
    public WithdrawFailedViewModel failedViewModel;
    public WithdrawConfirmViewModel regularConfirmationViewModel;
    public WithdrawSuccessViewModel regularSuccessViewModel;
    /**
     * The current layout mode, reassigned by every setup call and read by the back, home, close
     * and WithdrawalIdEvent handlers.
     */
    public String resultType;
    /**
     * Starts as an empty Data so that success cards built before any status arrives still get an
     * object. View models built earlier keep the object they were given when this field is
     * replaced.
     */
    public WithdrawStatusResponse.Data withdrawData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultType = getIntent().getStringExtra("withdraw_result");
        // A missing or empty result type closes the screen before any layout is set.
        if (resultType == null || resultType.isEmpty()){
            finish();
            return;
        }
        // This must be assigned before setupResultView, because the success branches pass
        // withdrawData into their view models.
        withdrawData = new WithdrawStatusResponse.Data();
        initProgressDialog();
        setupResultView(resultType);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (agentViewModel != null) {
            agentViewModel.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus throws if the same
        // subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadWithdrawStatusEvent(WithdrawResultEvent event) {
        // Stores the event's id, then rebuilds the layout from the event's type and id rather than
        // from the intent.
        this.withdrawId = event.getWithdrawalId();
        Logger.log("withdraw_id : " + this.withdrawId);
        this.setupResultViewWithId(event.getWithdrawResultType(), event.getWithdrawalId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWithdrawConfirmationEvent(LogoutEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationAfterCancelRequestEvent(WithdrawalIdEvent event){
        withdrawId = event.getWithdrawalId();
        // Switches to the "regular" status check only when the screen is not showing a failure and
        // the CashoutPoint preference is 0; a missing preference counts as 0.
        if (!resultType.equalsIgnoreCase("failed") && PrefsHelper.getInt(this, "CashoutPoint", 0) == 0) {
            setupResultView("regular");
        }
    }

    /**
     * Each call replaces the whole content view with a new binding. View models from earlier calls
     * stay in their fields, so the null checks in the callbacks reflect any layout built during
     * this activity's life, not only the current one.
     */
    public final void setupResultView(String type) {
        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        resultType = type;
        switch (type) {
            case "agent":
            case "regular":
                agentBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_result);
                agentViewModel = new WithdrawStatusViewModel(app, api);
                agentViewModel.setValue(this);
                agentBinding.setEmptyViewModel(agentViewModel);

                // The intent's withdraw_id overrides withdrawId, including an id just stored from
                // a WithdrawalIdEvent; if neither source set it, a null id is passed on.
                if (getIntent().getStringExtra("withdraw_id") != null) {
                    withdrawId = getIntent().getStringExtra("withdraw_id");
                }

                agentViewModel.checkWithdrawStatus(withdrawId);

                break;

            case "success":
                successBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdraw_success);
                successViewModel = new WithdrawSuccessCardViewModel(withdrawData);
                successViewModel.setValue(this);
                successBinding.setCardViewModel(successViewModel);

                break;

            case "agentSuccess":
                agentSuccessBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdraw_success);
                agentSuccessViewModel = new WithdrawSuccessCardViewModel(withdrawData);
                agentSuccessViewModel.setValue(this);
                agentSuccessBinding.setCardViewModel(agentSuccessViewModel);

                break;

            case "failed":
                failedBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdraw_failed);
                failedViewModel = new WithdrawFailedViewModel();
                failedViewModel.setValue(this);
                failedBinding.setItem(failedViewModel);
                break;

            case "regularConfirmation":
                regularConfirmationBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdrawal_regular_confirmation);
                regularConfirmationViewModel = new WithdrawConfirmViewModel(app, api);
                regularConfirmationViewModel.setValue(this);
                regularConfirmationBinding.setItem(regularConfirmationViewModel);
                regularConfirmationViewModel.loadActiveWithdraw();

                break;

            case "regularSuccess":
                regularSuccessBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdraw_regular_success);
                regularSuccessViewModel = new WithdrawSuccessViewModel();
                regularSuccessBinding.setProfileModel(regularSuccessViewModel);
                regularSuccessViewModel.setValue(this);
                regularSuccessViewModel.getMessage().set("Tarik tunai sukses.");
                break;


            // An unknown type keeps the previous content, but resultType has already been set to
            // that unknown value.
            default:
                break;
        }
    }

    /**
     * Mirrors setupResultView, except that the status branch checks the given id directly and
     * neither reads the intent nor updates withdrawId.
     */
    public final void setupResultViewWithId(String result, String id) {
        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        resultType = result;
        switch (result) {
            case "agent":
            case "regular":
                agentBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_result);
                agentViewModel = new WithdrawStatusViewModel(app, api);
                agentViewModel.setValue(this);
                agentBinding.setEmptyViewModel(agentViewModel);
                agentViewModel.checkWithdrawStatus(id);
                break;

            case "success":
                successBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdraw_success);
                successViewModel = new WithdrawSuccessCardViewModel(withdrawData);
                successViewModel.setValue(this);
                successBinding.setCardViewModel(successViewModel);

                break;

            case "agentSuccess":
                agentSuccessBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdraw_success);
                agentSuccessViewModel = new WithdrawSuccessCardViewModel(withdrawData);
                agentSuccessViewModel.setValue(this);
                agentSuccessBinding.setCardViewModel(agentSuccessViewModel);
                break;

            case "failed":
                failedBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdraw_failed);
                failedViewModel = new WithdrawFailedViewModel();
                failedViewModel.setValue(this);
                failedBinding.setItem(failedViewModel);
                break;

            case "regularConfirmation":
                regularConfirmationBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdrawal_regular_confirmation);
                regularConfirmationViewModel = new WithdrawConfirmViewModel(app, api);
                regularConfirmationViewModel.setValue(this);
                regularConfirmationBinding.setItem(regularConfirmationViewModel);
                regularConfirmationViewModel.loadActiveWithdraw();

                break;

            case "regularSuccess":
                regularSuccessBinding = DataBindingUtil.setContentView(this, R.layout.layout_withdraw_regular_success);
                regularSuccessViewModel = new WithdrawSuccessViewModel();
                regularSuccessBinding.setProfileModel(regularSuccessViewModel);
                regularSuccessViewModel.setValue(this);
                regularSuccessViewModel.getMessage().set("Tarik tunai sukses.");
                break;


            default:
                break;
        }
    }

    public final void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the user cannot dismiss it while a view model request is running.
        progressDialog.setCancelable(false);
    }

    @Override
    public void showProgressDialog() {
        // The isShowing check keeps repeated show requests from stacking on a dialog that is
        // already visible.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        // The message is not displayed; it is kept as the withdrawal id for later status checks.
        withdrawId = message;
    }

    @Override
    public void showInfoMessage(String message) {
        // The message is treated as a result type, which lets a view model move the screen to
        // another layout such as "success".
        setupResultView(message);
    }

    @Override
    public void showErrorMessage(String message) {
        // This takes effect only if the failed layout was built at some point; the message becomes
        // the title and the body is set to "OK".
        if (failedViewModel != null) {
            failedViewModel.getTitle().set(message);
            failedViewModel.getMessage().set("OK");
        }
    }


    @Override
    public void showToast(String statusTitle) {
        // The title goes to whichever success view models exist, so it can update both cards if
        // both layouts were built.
        if (regularSuccessViewModel != null) {
            regularSuccessViewModel.getMessage().set(statusTitle);
        }
        if (successViewModel != null) {
            successViewModel.getStatusTitle().set(statusTitle);
        }

    }

    @Override
    public void showErrorDialog(String title, String message) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .positiveText(getString(R.string.ok))
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // Confirming cancels the withdrawal through the confirmation view model. That
                    // model exists on the only path that opens this dialog, back-press in
                    // "regularConfirmation".
                    regularConfirmationViewModel.cancelWithdrawal();
                })
                .negativeText(getString(R.string.btn_cancel))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void closeError() {
        // Posts HistoryEvent, then reports RESULT_OK with an empty Intent so the caller sees a
        // normal completion.
        EventBus.getDefault().post(new HistoryEvent());
        setResult(RESULT_OK, new Intent());
        finish();
    }

    // Either continues to the review and home or posts the menu event and closes
    @Override
    public void closeResult() {
        // Only a "success" result with CashoutPoint at 0 goes to the review dialog. For example,
        // "agentSuccess", or "success" with CashoutPoint 1, posts MenuEvent and closes with
        // RESULT_OK.
        boolean isCashoutPointUnset = (PrefsHelper.getInt(this, "CashoutPoint", 0) == 0);
        if (resultType.equals("success") && isCashoutPointUnset) {
            navigateToHome();
        } else {
            EventBus.getDefault().post(new MenuEvent());
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void showResult(WithdrawStatusResponse.Data data) {
        withdrawData = data;
    }

    @Override
    public void showResultSummary(WithdrawStatusResponse.Data data) {
        // The stored data feeds the review dialog later; the amount is written into the
        // regular-success title only if that layout has been built.
        withdrawData = data;
        if(regularSuccessViewModel !=null){
            regularSuccessViewModel.getTitle().set(AppUtils.formatNumber(data.getAmount(), "#,###,###"));
        }
    }

    @Override
    public void navigateToHome() {
        Logger.log("startReviewActivity");
        // The review dialog receives withdrawData as stored when this runs, so showResult or
        // showResultSummary must have arrived first for it to carry real data.
        WithdrawReviewDialog withdrawReviewDialog = WithdrawReviewDialog.newInstance(withdrawData);
        withdrawReviewDialog.show(getSupportFragmentManager(), "WithdrawReviewAgentFrag");
        withdrawReviewDialog.setDismissListener(dialog -> {
            // The preference is read again when the dialog is dismissed. Only at 0 does the screen
            // finish and MainActivity start in a cleared task with open_mutation_balance;
            // otherwise this screen stays open.
            boolean isCashoutPointUnset = (PrefsHelper.getInt(this, "CashoutPoint", 0) == 0);
            if(isCashoutPointUnset){
                finish();
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type_command", "open_mutation_balance");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // In "regularConfirmation" the toolbar home button cancels the withdrawal instead of
            // finishing; every other type closes the screen. super is called for all items.
            if (resultType.equals("regularConfirmation")) {
                regularConfirmationViewModel.cancelWithdrawal();
            } else {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back opens the cancel prompt in "regularConfirmation" and the review path in
        // "regularSuccess". For "success" it opens the review path only when CashoutPoint is 0;
        // any other case falls through to the default back behaviour.
        if (resultType.equals("regularConfirmation") && regularConfirmationViewModel != null) {
            showErrorDialog("Batalkan tarik tunai", "Anda akan membatalkan proses penarikan tunai.");
        } else if (resultType.equals("regularSuccess") && regularSuccessViewModel != null) {
            navigateToHome();
        } else {
            boolean isCashoutPointUnset = (PrefsHelper.getInt(this, "CashoutPoint", 0) == 0);
            if (resultType.equals("success") && isCashoutPointUnset) {
                navigateToHome();
            } else {
                super.onBackPressed();
            }
        }
    }
}
