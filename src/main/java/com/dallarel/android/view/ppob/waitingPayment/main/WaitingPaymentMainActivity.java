/*
 * Hosts the waiting-payment screen for one PPOB transaction. onCreate creates a
 * PaymentInfoPresenter, binds its state, styles a flat white action bar and then passes the
 * launching Intent to handleIntent. The presenter answers through showAlfamart or
 * showVirtualAccount, which place the matching fragment in fl_content. Both fragment types request
 * customer service through this activity, which reuses a single dialog. A flag kept in the
 * presenter decides whether leaving returns RESULT_OK with the original Intent, and onDestroy
 * releases the presenter.
 */
package com.dallarel.android.view.ppob.waitingPayment.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding2.FrameItemBinding;
import ppob.payment.waiting.AlfamartPaymentFragment;
import app.melsato.payment.info.PaymentInfoCallback;
import app.melsato.payment.info.PaymentInfoContract;
import app.melsato.payment.info.PaymentInfoPresenter;
import app.melsato.payment.waiting.VirtualAccountPaymentFragment;

import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.view.cs.CustomerServiceDialogFragment;

public class WaitingPaymentMainActivity extends BaseActivity implements PaymentInfoCallback, AlfamartPaymentFragment.CustomerServiceListener, VirtualAccountPaymentFragment.CsListener {

    public FrameItemBinding binding;
    public PaymentInfoContract presenter;
    public CustomerServiceDialogFragment customerServiceDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_waiting_payment);
        presenter = new PaymentInfoPresenter(this);
        binding.setItem(presenter.getPresenter());
        initPresenter();

        // One dialog instance per activity, reused by every customer service request.
        customerServiceDialog = CustomerServiceDialogFragment.newInstance();

        // getSupportActionBar is used without a null check, so the activity's theme must supply an
        // action bar or this throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("");
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
        // SRC_ATOP keeps the arrow's shape and paints it battleship_grey so it shows on the white
        // bar.
        upArrow.setColorFilter(getResources().getColor(R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // The Intent is handled last, once the binding, the presenter and the dialog all exist.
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
            // Up goes through onBackPressed, so it returns the same result as the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showCustomerServiceDialog() {
        // getDialog is null until the fragment has been shown; the check keeps an already visible
        // dialog from being shown again, and showNow commits immediately under tag "CSDialog".
        Dialog dialog = customerServiceDialog.getDialog();
        if (dialog == null || !dialog.isShowing())
            customerServiceDialog.showNow(getSupportFragmentManager(), "CSDialog");
    }

    @Override
    public void setFlag(boolean flag) {
        // The flag is stored before onBackPressed, which reads it through isFlagged to choose the
        // result.
        presenter.setFlag(flag);
        onBackPressed();
    }

    @Override
    public void showAlfamart(String date, PpobTransactionHistory.Data.History item) {
        // The date doubles as the fragment tag, and replace removes whatever fragment is currently
        // in fl_content.
        replaceFragment(AlfamartPaymentFragment.newInstance(date, item), date);
    }

    @Override
    public void showVirtualAccount(String date, PpobTransactionHistory.Data.History item) {
        replaceFragment(VirtualAccountPaymentFragment.newInstance(date, item), date);
    }

    public void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content, fragment, tag);
        // commitAllowingStateLoss lets the swap run even after the state has been saved, but such
        // a change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCustomerServiceRequested() {
        showCustomerServiceDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When flagged, the launching Intent is returned as the result data with RESULT_OK;
        // otherwise the screen finishes with the default result, RESULT_CANCELED.
        if (presenter.isFlagged()) {
            setResult(RESULT_OK, getIntent());
            finish();
        } else {
            finish();
        }
    }
}
