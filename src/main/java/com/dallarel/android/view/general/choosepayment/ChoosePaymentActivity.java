package com.dallarel.android.view.general.choosepayment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import app.databinding2.ActivityChoosePaymentBinding;
import app.melsato.payment.PpobPaymentPresenter;
import app.melsato.payment.TransactionHistoryPresenter;
import app.melsato.payment.TransactionHistoryView;

import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.ppob.waitingPayment.main.WaitingPaymentMainActivity;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;

/**
 * Payment method screen of a purchase ("type_view_transaction" "ppob") or a balance top-up
 * ("topup"): balance, Alfamart, bank transfer or virtual account. PpobPaymentPresenter drives it
 * through the TransactionHistoryView callbacks.
 */
public class ChoosePaymentActivity extends BaseActivity implements TransactionHistoryView {

    /** The waiting-payment screen of a purchase. */
    public static final int REQUEST_PPOB_HISTORY = 12345;
    /** The waiting-payment screen of a top-up. */
    public static final int REQUEST_TOP_UP_HISTORY = 3;

    public TransactionHistoryPresenter presenter;
    public ActivityChoosePaymentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_payment);
        presenter = new PpobPaymentPresenter(this);
        binding.setListItem(presenter.getViewModel());
        initPresenter();
        setupActionBar();
        presenter.handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setTitle("");
            Drawable up = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
            up.setColorFilter(getResources().getColor(R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(up);
        }
    }

    @Override
    public void setLogo(int drawableRes) {
        Glide.with(this).load(drawableRes).into(binding.iconView);
    }

    /** Paying with the balance: the PIN step, with the purchase as the confirmation sent it. */
    @Override
    public void showPpobPurchase(String typePinFunction, String typePayment, String typeTransaction, String phoneNumber, String codePromo, String customerNumber, PpobList.Data.Datappob ppobItem, Login.User user, Inquiry.Data inquiry) {
        Intent intent = new Intent(this, PinActivity.class);
        intent.putExtra("typePinFunction", typePinFunction);
        intent.putExtra("typePayment", typePayment);
        intent.putExtra("typeTransaction", typeTransaction);
        intent.putExtra("noHP", phoneNumber);
        intent.putExtra("codePromo", codePromo);
        intent.putExtra("noPelanggan", customerNumber);
        intent.putExtra("data", ppobItem);
        intent.putExtra("user", user);
        intent.putExtra("inquiry", inquiry);
        startActivity(intent);
    }

    @Override
    public void showPpobHistory(PpobTransactionHistory.Data.History item) {
        Intent intent = new Intent(this, WaitingPaymentMainActivity.class);
        intent.putExtra("data", item);
        intent.putExtra("order_type", "order_digital");
        startActivityForResult(intent, REQUEST_PPOB_HISTORY);
    }

    @Override
    public void showTopUpHistory(TopUpHistory.Data.History item) {
        Intent intent = new Intent(this, TopUpConfirmationActivity.class);
        intent.putExtra("data", item);
        startActivityForResult(intent, REQUEST_TOP_UP_HISTORY);
    }

    /** The result page: its type ("process", "failed"), its message and the flow it reports. */
    @Override
    public void showPaymentResult(String resultType, String message, String typeTransaction) {
        Intent intent = new Intent(this, ResultStateActivity.class);
        intent.putExtra("result_type", resultType);
        intent.putExtra("result_message", message);
        intent.putExtra("type_transaction", typeTransaction);
        startActivity(intent);
    }

    /** A purchase request that failed. */
    @Override
    public void showError() {
        showPaymentResult("failed", getString(R.string.api_default_error), "transaction_ppob");
    }

    /**
     * Leaving a purchase's waiting-payment screen opens the history tab; a top-up's closes this
     * screen with RESULT_OK, so the amount screen closes too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PPOB_HISTORY && resultCode == RESULT_CANCELED) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("type_command", "open_tab_history");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (requestCode == REQUEST_TOP_UP_HISTORY) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
