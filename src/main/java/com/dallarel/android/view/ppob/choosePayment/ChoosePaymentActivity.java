/*
 * Legacy payment-choice screen that hands its logic to a PpobPaymentPresenter and acts as its
 * PaymentView, turning each presenter request into navigation. onCreate binds the layout, wires
 * the presenter and styles the action bar, and only then passes the launching intent to the
 * presenter, so the view is ready before any callback. Payment details go to PinActivity, outcomes
 * to ResultStateActivity, and pending orders to WaitingPaymentMainActivity under request code
 * 12345. A cancelled result from that screen resets the task to MainActivity on its history tab.
 */
package com.dallarel.android.view.ppob.choosePayment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import app.databinding2.ChoosePaymentActivityBinding;
import app.melsato.payment2.PaymentMethodView;
import app.melsato.payment2.PaymentView;
import app.melsato.payment2.PpobPaymentPresenter;

import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.ppob.waitingPayment.main.WaitingPaymentMainActivity;

import app.dialog.progress.ProgressDialogFragment;

@Deprecated
public class ChoosePaymentActivity extends BaseActivity implements PaymentView {

    public PaymentMethodView             presenter;

    public ChoosePaymentActivityBinding binding;



    @Override
    public void showPaymentDetail(String typePinFunction, String typePayment, String typeTransaction, String phoneNumber, String codePromo, String customerNumber, PpobList.Data.Datappob  models, Login.User data, Inquiry.Data inquiry) {
        // Each argument becomes one extra; phoneNumber travels as noHP and customerNumber as
        // noPelanggan, so renaming a key means changing the reading side too.
        Intent intent = new Intent(this, PinActivity.class);
        intent.putExtra("typePinFunction", typePinFunction);
        intent.putExtra("noHP", phoneNumber);
        intent.putExtra("codePromo", codePromo);
        intent.putExtra("typePayment", typePayment);
        intent.putExtra("data", models);
        intent.putExtra("typeTransaction", typeTransaction);
        intent.putExtra("user", data);
        intent.putExtra("noPelanggan", customerNumber);
        intent.putExtra("inquiry", inquiry);
        startActivity(intent);
    }

    @Override
    public void showMessage(String typeTransaction, String message) {
        Intent intent = new Intent(this, ResultStateActivity.class);
        intent.putExtra("result_message", message);
        intent.putExtra("result_type", typeTransaction);
        intent.putExtra("type_transaction", "transaction_ppob");
        // The presenter's typeTransaction goes in result_type, while type_transaction is fixed to
        // transaction_ppob.
        openActivity(intent);
    }

    @Override
    public void showLoading() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Any progress dialog already tagged "dialog" is removed in the same transaction, so
        // repeated calls leave one spinner instead of stacking them.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // Putting the transaction on the back stack lets popping it remove the progress dialog.
        ft.addToBackStack(null);
        ProgressDialogFragment dialogFragment = new ProgressDialogFragment();
        dialogFragment.show(ft, "dialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12345 matches the request code used in showHistoryDetail. Only a cancelled result acts;
        // any other result leaves this screen as it is.
        if (requestCode == 12345) {
            if (resultCode == RESULT_CANCELED) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type_command", "open_tab_history");
                // Clearing the task drops this screen and everything under it, and MainActivity
                // receives type_command open_tab_history.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly without calling super, so fragment back-stack entries such as the
        // progress dialog's are not popped first.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_payment_old);
        presenter   = new PpobPaymentPresenter(this);
        binding.setPresenter(presenter.getPresenter());
        initPresenter();
        setupActionBar();
        // This runs last so the binding, presenter wiring and action bar exist before the
        // presenter reacts to the intent.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupActionBar();
    }

    public final void setupActionBar() {
        // The null check skips styling when the theme provides no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setTitle("");
            Drawable up = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
            // SRC_ATOP tints the arrow grey while keeping its shape.
            up.setColorFilter(getResources().getColor(R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(up);
        }
    }

    @Override
    public void setLogo(int resId) {
        // Glide loads the resource into the logo view asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(resId).into(binding.logo);
    }

    @Override
    public void showHistoryDetail(PpobTransactionHistory.Data.History data) {
        Intent intent = new Intent(this, WaitingPaymentMainActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("order_type", "order_digital");
        // It is started for a result so that onActivityResult can react to code 12345.
        startActivityForResult(intent, 12345);
    }

}
