/*
 * Shows the claim-points-history screen through a ClaimPointViewModel bound to the layout, and
 * fills that view model's customer fields when a launched activity returns a chosen user. onCreate
 * creates the view model, and onActivityResult later writes the returned user into it.
 */
package com.dallarel.android.view.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.PaymentFormBinding;
import app.viewmodel.ClaimPointViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;

public class ClaimPointHistoryActivity extends AppCompatActivity {

    public PaymentFormBinding binding;
    public ClaimPointViewModel viewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result is read; the user comes from the "customer" extra, and its id
        // goes into the plain customerId field.
        if (resultCode == RESULT_OK) {
            Login.User user = (Login.User) data.getSerializableExtra("customer");
            viewModel.customerId = (user.getId());
            // customerName is what the layout observes, formatted as full name then username in
            // brackets, e.g. "Full Name (user1)".
            viewModel.customerName.set(user.getFullname() + " (" + user.getUsername() + ")");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        // setContentView inflates the layout and returns its binding, and the view model is bound
        // to the layout's "account" variable.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_claim_point_history);
        viewModel = new ClaimPointViewModel(this);
        binding.setAccount(viewModel);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.claim_points_history));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the activity instead of navigating to a parent.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
