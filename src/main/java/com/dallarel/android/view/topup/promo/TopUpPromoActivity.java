/*
 * Shows a single-field promo top-up form whose logic lives in a TopUpViewModel, which receives
 * this activity as its FormSubmitListener. onCreate builds the data binding and the view model,
 * styles the action bar with a grey-tinted close icon, prepares a progress dialog and restricts
 * the field's input. When onSubmit is called, this screen closes and ResultStateActivity opens
 * with the message, result type, transaction type and amount as extras. On every resume the screen
 * finishes if fine location permission is not granted.
 */
package com.dallarel.android.view.topup.promo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.data.ApiService;
import app.databinding2.InputFieldBinding;
import app.topup.promo.TopUpViewModel;
import app.cart.view.FormSubmitListener;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;

public class TopUpPromoActivity extends AppCompatActivity implements FormSubmitListener {
    public TopUpViewModel presenter;
    public InputFieldBinding binding;
    public ProgressDialog progressDialog;

    @Override
    public void onSubmit(String message, String result, String trxType, String amount) {
        // Finishing before starting the result screen removes this form from the back stack, so
        // Back from the result screen does not return to it.
        finish();

        Intent intent = new Intent(this, ResultStateActivity.class);
        intent.putExtra("result_message", message);
        intent.putExtra("result_type", result);
        intent.putExtra("type_transaction", trxType);
        intent.putExtra("result_amount", amount);
        startActivity(intent);
    }

    public final void finishIfNoLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        // The binding has to exist before the view model can be attached to it and before the
        // input filters can be set on its field.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up_promo);

        final MyApplication application = MyApplication.from(this);
        final ApiService component = application.getComponent();

        presenter = new TopUpViewModel(this, application, component);
        binding.setViewModel(presenter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setTitle("");
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));

            Drawable shareIcon = getResources().getDrawable(R.drawable.ic_close_primary_24dp);
            shareIcon.setColorFilter(getResources().getColor(R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(shareIcon);
        }

        presenter.setValue(this);

        // The dialog is not cancellable, so Back or a touch outside cannot dismiss it while it is
        // shown.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        // The filters run in array order: typed text is upper-cased first and then cut to 14
        // characters, so pasting 16 characters keeps the first 14.
        InputFilter[] filters = new InputFilter[] {
                    new InputFilter.AllCaps(),
                    new InputFilter.LengthFilter(14)
        };

        binding.inputField.setFilters(filters);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The close icon set as the home indicator ends the screen without submitting.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, including a return from settings, so permission revoked
        // while the app was away closes the form.
        finishIfNoLocationPermission();
    }
}
