package com.dallarel.android.view.account.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.deeplink.DeeplinkPresenter;
import app.deeplink.IntentHandler;

import com.dallarel.android.R;

/**
 * Opens what an app link names: an invite link leads to the login with its referral, any other
 * link (or none) to the home or the introduction, by whether a session is stored.
 */
public class DeeplinkActivity extends AppCompatActivity implements IntentHandler {

    public DeeplinkPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_deeplink);
        presenter = new DeeplinkPresenter(this);
        presenter.getPresenter().handleIntent(getIntent());
    }

    @Override
    public void handleIntent(Intent intent) {
        startActivity(intent);
        finish();
    }
}
