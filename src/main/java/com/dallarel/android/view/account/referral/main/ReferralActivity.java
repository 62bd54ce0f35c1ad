package com.dallarel.android.view.account.referral.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ScrollRefreshBinding;
import app.referral.view.ReferralPresenter;
import app.referral.view.ReferralView;

import com.dallarel.android.R;

/** The referral code of the account, how the referral works, and the invite to share. */
public class ReferralActivity extends AppCompatActivity implements ReferralView {

    public ScrollRefreshBinding binding;
    public ReferralPresenter presenter;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        presenter = new ReferralPresenter(this);
        binding.setScrollViewModel(presenter);
        binding.refreshLayout.setOnRefreshListener(() -> presenter.getPresenter().onRefresh());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.referral_title);
        }
        presenter.getPresenter().initFromIntent(getIntent());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void startActivity2(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void shareInvite(String referralCode, String inviteUrl, String userName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.referral_share_text, userName, referralCode, inviteUrl));
        startActivity(Intent.createChooser(share, getString(R.string.referral_invite)));
    }

    @Override
    public void showProgressDialog() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog(String title) {
        progressDialog.setMessage(title);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        binding.refreshLayout.setRefreshing(false);
        binding.loadingProgress.setVisibility(View.GONE);
        binding.scrollContainer.setVisibility(View.GONE);
        binding.titleText.setText(msg);
        binding.titleText.setVisibility(View.VISIBLE);
    }

    /** Ends a load; the presenter calls it on completion too, so an error this load showed stays. */
    @Override
    public void showContent() {
        binding.refreshLayout.setRefreshing(false);
        binding.loadingProgress.setVisibility(View.GONE);
        if (binding.titleText.getVisibility() != View.VISIBLE) binding.scrollContainer.setVisibility(View.VISIBLE);
    }
}
