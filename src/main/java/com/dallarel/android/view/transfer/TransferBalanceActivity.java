/*
 * Collects a receiver phone number, amount and note for a balance transfer and leaves the transfer
 * logic to TransferBalanceViewModel, which gets this activity both as its transaction listener and
 * its permission-error listener. setupViews builds the binding and view model, formats the amount
 * field, styles the action bar, watches the phone query field and fills the receiver autocomplete
 * from the view model's phoneNumbers. Permission results, activity results and Back are forwarded
 * to the view model. On success the entered values go to TransferBalanceDetailActivity. On failure
 * a dialog shows the server message. Rx subscriptions are kept in a CompositeDisposable that
 * onDestroy disposes together with the view model's own.
 */
package com.dallarel.android.view.transfer;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ActivityTransferBalanceBinding;
import app.util.DecimalEditTextWatcher;
import app.viewmodel.PhoneContactPicker;
import app.viewmodel.TransferBalanceViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.core.mvvm.BaseActivity;
import com.dallarel.android.model.Login;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.CompositeDisposable;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class TransferBalanceActivity extends BaseActivity implements TransferBalanceViewModel.TransactionListener, PhoneContactPicker.PermissionErrorListener {
    public ActivityTransferBalanceBinding binding;
    public TransferBalanceViewModel presenter;
    public CompositeDisposable disposables;

    @Override
    public void setupViews() {
        Appsee.start(getString(R.string.api_key_appsee));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_balance);
        // INVISIBLE hides the results but keeps their space in the layout, so the screen does not
        // shift when they appear.
        binding.resultsContainer.setVisibility(View.INVISIBLE);

        // The container must exist before the search subscription is added to it, and onDestroy
        // relies on it being non-null.
        disposables = new CompositeDisposable();
        presenter = new TransferBalanceViewModel(this, this, this);
        binding.setSearchModel(presenter);
        // The watcher gets the same field it is attached to so it can rewrite that field's text;
        // onTransactionSuccess later removes every '.' from this text.
        binding.firstInput.addTextChangedListener(new DecimalEditTextWatcher(binding.firstInput));
        // Leaving the amount field clears any amount error shown on it.
        binding.firstInput.setOnFocusChangeListener((view, hasFocus) -> {
            if(!hasFocus){
                presenter.amountError.set("");
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));

            Drawable icon = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
            icon.setColorFilter(getResources().getColor(R.color.cloudy_blue), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(icon);
        }

        // Only text longer than 8 characters passes, so 8 characters are dropped and 9 go through.
        // The 300 ms debounce then emits only once typing pauses, so a burst of keystrokes yields
        // a single value.
        Disposable searchDisposable =
                RxTextView.textChanges(binding.queryInput)
                .filter((Predicate<CharSequence>) input -> {
                    return input.length() > 8;
                })
                .debounce(300L, TimeUnit.MILLISECONDS)
                .map((Function<CharSequence, String>) CharSequence::toString)
                .subscribe((Consumer<String>) x -> {
                });

        // Registering the subscription here lets onDestroy stop it, so the text-change listener
        // does not outlive the activity.
        disposables.add(searchDisposable);
        setupReceiverPhoneAutoComplete();

    }

    public final void setupReceiverPhoneAutoComplete() {
        // ArrayAdapter uses the view model's phoneNumbers list as its data and shows each entry
        // with the platform's dialog item layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.select_dialog_item, binding.getSearchModel().phoneNumbers);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.receiver_phone_et);
        // The platform treats a threshold of 0 as 1, so the tap listener below is what opens the
        // list when the field is empty.
        autoCompleteTextView.setThreshold(0);
        autoCompleteTextView.setAdapter(arrayAdapter);
        autoCompleteTextView.setOnClickListener(v -> autoCompleteTextView.showDropDown());

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The view model asked for the permission, so it also gets the outcome.
        presenter.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // Back does not finish directly; the view model's goBack decides what happens.
        presenter.goBack();
    }

    @Override
    public void onDestroy() {
        // This screen's subscriptions are disposed first, then the view model's, and both happen
        // before the superclass tears down.
        disposables.dispose();
        presenter.clearDisposables();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.goBack();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMessage(@NonNull String title, @NonNull String message) {
        // Messages sent to this listener appear in the manual-activation dialog.
        showManualActivationDialog(title, message);
    }

    @Override
    public void onTransactionSuccess(Login token) {
        // Only the full name comes from the response. The phone, amount and note are read from the
        // input fields at this moment, and the amount loses every '.', so "10.000" is sent as
        // "10000".
        Intent intent = new Intent(this, TransferBalanceDetailActivity.class);
        intent.putExtra("fullname", token.getData().getFullname());
        intent.putExtra("phone", binding.queryInput.getText().toString());
        intent.putExtra("amount", binding.firstInput.getText().toString().replace(".", ""));
        intent.putExtra("note", binding.secondInput.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onTransactionFailed(Login token) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(TransferBalanceActivity.this);
        dialog.title(R.string.failed);
        // The dialog stays open until the user taps Ok; it does not close the screen.
        dialog.content(token.getMessage().toString());
        dialog.positiveText("Ok");
        dialog.show();
    }


}
