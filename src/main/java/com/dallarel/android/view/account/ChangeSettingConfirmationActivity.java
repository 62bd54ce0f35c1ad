/*
 * Shows a PIN-entry screen run by an OtpViewModel, which is built from the phone number and type
 * in the launching intent and may also get a serialized user. While the screen is open, a
 * ReactiveNetwork subscription keeps the action bar subtitle in step with internet connectivity.
 * The activity is also registered on the default EventBus for availability events. onCreate sets
 * up both registrations and onDestroy releases both, so the two must stay paired.
 */
package com.dallarel.android.view.account;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ClaimCallback;
import app.databinding2.PinEntryBinding;
import app.event.AvailabilityEvent;
import app.account.edit.OtpViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

public class ChangeSettingConfirmationActivity extends AppCompatActivity implements ClaimCallback {

    public OtpViewModel presenter;
    public PinEntryBinding binding;
    /**
     * Holds the "type" extra, for example "changePassword" when ForgotPasswordActivity starts this
     * screen. It is null if the extra is absent, and it is passed on to the view model.
     */
    public String type;
    private Disposable connectivityDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        type = getIntent().getStringExtra("type");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_confirmation);

        // The binding must be inflated before this line, because the view model is given
        // binding.pinEntry.
        presenter = new OtpViewModel(this, getIntent().getStringExtra("Phone"), type, binding.pinEntry);

        // The user extra is optional. Without it, presenter.user keeps whatever value the
        // constructor left.
        if (getIntent().hasExtra("user")) {
            presenter.user = (Login.User) getIntent().getSerializableExtra("user");
        }

        binding.setPinState(presenter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.confirmation_otp));

        updateOfflineSubtitle();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (connectivityDisposable != null) {
            connectivityDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AvailabilityEvent event) {
        event.isAvailable();
        throw null;
    }

    public final void updateOfflineSubtitle(){
        // Connectivity is checked on the io scheduler and the result arrives on the main thread,
        // where the action bar can be changed. Being online clears the subtitle and being offline
        // shows "Offline". The disposable is kept so that onDestroy can stop the updates.
        connectivityDisposable = ReactiveNetwork.observeInternetConnectivity().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<Boolean>) isOnline -> {
            String subtitle = isOnline ? "" : "Offline";
            getSupportActionBar().setSubtitle(subtitle);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
