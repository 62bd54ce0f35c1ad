package com.dallarel.android.view.account.referral.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ScrollBinding;
import app.invite.InvitePresenter;
import app.invite.InviteView;

import com.dallarel.android.R;

/** How the referral works (the reference passed as "data"), with the invite to share. */
public class ReferralInfoActivity extends AppCompatActivity implements InviteView {

    public InvitePresenter presenter;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_referral_info);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        presenter = new InvitePresenter(this);
        binding.setViewModel(presenter);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.referral_title);
        }
        presenter.getPresenter().handleIntent(getIntent());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void showLoading(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareInvite(String referralCode, String inviteUrl, String userName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.referral_share_text, userName, referralCode, inviteUrl));
        startActivity(Intent.createChooser(share, getString(R.string.referral_invite)));
    }
}
