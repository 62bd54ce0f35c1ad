/*
 * Confirmation screen for prepaid and postpaid payments. A PaymentPresenterImpl drives it through
 * the PaymentView methods, choosing whether a ConfirmationFragment or an
 * InquiryConfirmationFragment fills the content frame. Both fragments are created in
 * setupActionBar during onCreate, before the intent reaches the presenter. currentTag records
 * which one was shown, so later presenter events reach the visible fragment. The fragments call
 * back through the listener interfaces: confirming asks the presenter to load references, and a
 * payment amount opens a promo-code dialog whose code goes to presenter.requestPayment.
 */
package com.dallarel.android.view.ppob.confirmation.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding2.FrameLayoutBinding;
import app.melsato.confirmation.InquiryConfirmationFragment;
import app.ui.confirmation.ConfirmationFragment;
import app.ui.payment.PaymentPresenter;
import app.ui.payment.PaymentPresenterImpl;
import app.ui.payment.PaymentView;

import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.PromoCode;

public class ConfirmationMainActivity extends BaseActivity implements PaymentView, ConfirmationFragment.BackListener,
        ConfirmationFragment.PromoListener,
        ConfirmationFragment.ConfirmationListener, InquiryConfirmationFragment.BackPressListener,InquiryConfirmationFragment.PromoListener,
        InquiryConfirmationFragment.ConfirmationListener{

    public FrameLayoutBinding binding;

    public ConfirmationFragment firstFragment;
    public InquiryConfirmationFragment secondFragment;
    public String currentTag;

    public PaymentPresenter presenter;

    public AlertDialog.Builder promoDialogBuilder;
    public AlertDialog promoDialog;

    @Override
    public void showPrepaid() {
        showFragment(firstFragment, firstFragment.tag);
    }

    /**
     * Replace keeps one fragment in the frame at a time. commitAllowingStateLoss lets the swap run
     * even after state is saved, though the swap is not kept if the activity is later restored.
     */
    public void showFragment(Fragment fragment, String tag) {
        // currentTag is the only record of which fragment is showing, and the dispatch methods
        // compare it with firstFragment.tag.
        currentTag = tag;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_content, fragment, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showPaymentFailed() {
        // Any tag other than the first fragment's sends the event to secondFragment; currentTag
        // must already have been set by showFragment.
        if(currentTag.equals(firstFragment.tag)) {
            firstFragment.onSuccessCheck();
        } else {
            secondFragment.onSuccessCheck();
        }
    }

    @Override
    public void onConfirmed() {
        presenter.loadReferences();
    }

    @Override
    public void onPaymentAmount(String payment, double amount) {
        promoDialogBuilder = new AlertDialog.Builder(this);
        promoDialogBuilder.setTitle("Masukkan Kode Promo");

        final EditText promo = new EditText(this);
        promo.setHint("Kode promo");
        // CAP_CHARACTERS only hints the keyboard, while the AllCaps filter changes the stored
        // text, so typed or pasted promo50 becomes PROMO50.
        promo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        promo.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Margins are given in dp and converted, so 20 dp at density 2.0 becomes 40 px.
        textParams.setMargins(dpToPx(20), dpToPx(16), dpToPx(20), dpToPx(16));
        promo.setLayoutParams(textParams);
        LinearLayout linear = new LinearLayout(this);
        linear.addView(promo);
        promoDialogBuilder.setView(linear);
        promoDialogBuilder.setPositiveButton("OK", null);
        DialogInterface.OnClickListener applyPromo = (dialogInterface, i) -> {
            // A code of at least one character sends the request, closes the dialog and shows
            // loading; an empty field only gets an error.
            if(promo.getText() != null && promo.getText().length() > 0) {
                final String promoCode = promo.getText().toString();
                presenter.requestPayment(promoCode, payment, amount);
                dialogInterface.dismiss();
                setLoading(true);
            } else {
                promo.setError("Kode promo masih kosong");
            }
        };
        promoDialogBuilder.setPositiveButton("Terapkan", applyPromo);
        promoDialogBuilder.setNegativeButton("Batal", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        // builder.show() below builds its own dialog, so the dialog put on screen is a separate
        // instance from promoDialog.
        promoDialog = promoDialogBuilder.create();

        if(promoDialog != null && !promoDialog.isShowing()) {
            // The button's own listener would close the dialog after any tap; this one closes it
            // only with a code, so an empty field keeps the dialog open with its error.
            AlertDialog shown = promoDialogBuilder.show();
            shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> applyPromo.onClick(shown, AlertDialog.BUTTON_POSITIVE));
        }
    }

    public final int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The system display metrics are used and the cast truncates, so 16 dp at density 1.33
        // gives 21.28, returned as 21.
        return (int) (dp * displayMetrics.density);
    }

    @Override
    public void onPromoApplied(PromoCode.Data promoCode, String promo) {
        // The promo goes to the visible fragment by the same tag test used in showPaymentFailed.
        if(currentTag.equals(firstFragment.tag)) {
            firstFragment.applyPromo(promoCode, promo);
        } else {
            secondFragment.applyPromo(promoCode, promo);
        }
    }

    @Override
    public void showPostpaid() {
        // The postpaid fragment is shown under its TAG constant, which then becomes currentTag.
        showFragment(secondFragment, secondFragment.TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without calling super.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirmation_main);
        // The presenter must exist before binding.setItem and initPresenter use it. handleIntent
        // runs last, after setupActionBar has built both fragments, because the show methods it
        // may trigger need them.
        presenter = new PaymentPresenterImpl(this);
        binding.setItem(presenter.getPresenter());
        initPresenter();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("");
        Drawable up = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
        up.setColorFilter(getResources().getColor(R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(up);
        setupActionBar();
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

    public final void setupActionBar() {
        // Only the two fragments are created here; the action bar styling happens in onCreate.
        firstFragment = new ConfirmationFragment();
        secondFragment = new InquiryConfirmationFragment();
    }
}
