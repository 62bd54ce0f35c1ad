/*
 * Lets an agent pick or type a cash withdrawal amount for a customer and then confirm it with a
 * PIN. onCreate builds a three-column grid of nominal amounts, creates WithdrawNominalViewModel
 * from the serialized "data" extra and keeps "token_code" for later. onAmountsLoaded fills the
 * grid and sends each tapped amount to selectAmount. onContinue starts PinActivity under request
 * code 9001 with the amount, user id and token. The reply opens the waiting-for-customer screen on
 * success, or a result screen when a cancelled PIN step returns both a type and a message.
 */
package com.dallarel.android.view.withdraw.agen.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ActivityWithdrawAgentCashDetailBinding;
import app.withdraw.nominal.NominalAdapter;
import app.withdraw.nominal.WithdrawNominalViewModel;
import app.util.DecimalEditTextWatcher;
import app.util.GridSpacingDecoration;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.response.UserInfoTokenResponse;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.withdraw.agen.waiting.WaitingCustomerConfirmationActivity;

import java.util.List;

import timber.log.Timber;

public class WithdrawAgentCashDetailActivity extends AppCompatActivity implements WithdrawNominalViewModel.NominalListener {
    public NominalAdapter adapter;
    public WithdrawNominalViewModel presenter;
    public ActivityWithdrawAgentCashDetailBinding binding;
    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_agent_cash_detail);

        // The adapter is created before the view model is constructed, so it is already non-null
        // whenever onAmountsLoaded runs.
        setupRecyclerView(binding.recyclerView);

        // The cast is to the serialized user-info data. A missing extra gives null, which is
        // passed straight to the view model.
        UserInfoTokenResponse.Data model = (UserInfoTokenResponse.Data) getIntent().getSerializableExtra("data");
        token = getIntent().getStringExtra("token_code");
        presenter = new WithdrawNominalViewModel(this, this, model);
        binding.setItem(presenter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Detail Penarikan");
        }

        binding.searchInput.addTextChangedListener(new DecimalEditTextWatcher(binding.searchInput));
        // Focusing the amount field lets the user start typing an amount right away.
        binding.searchInput.requestFocus();

        binding.imageView.setOnClickListener(view -> WithdrawAgentCashDetailActivity.this.finish());
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new NominalAdapter();

        recyclerView.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // The decoration's span count of 3 has to match the layout manager's 3 columns, or the
        // spacing is worked out for the wrong columns.
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, 16, true));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // post delays the scroll until after layout; before that getBottom would still be 0 and
        // the scroll would go nowhere.
        binding.scrollView.post(() -> binding.scrollView.smoothScrollTo(0, binding.searchInput.getBottom()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returning true marks every menu item as handled here, so the superclass never sees any
        // of them.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001: PIN entry request
        if (requestCode == 9001) {
            // On a PIN success, this screen is replaced by the waiting screen with the PIN,
            // amount, user id, response data and withdrawal token.
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(this, WaitingCustomerConfirmationActivity.class);
                intent.putExtra("withdraw_pin", data.getStringExtra("withdraw_pin"));
                intent.putExtra("withdraw_amount", presenter.amountText.get());
                intent.putExtra("withdraw_user_id", presenter.userInfo.getId());
                intent.putExtra("request_type", "send_request");
                intent.putExtra("withdraw_response_data", data.getSerializableExtra("data"));
                intent.putExtra("withdraw_token", token);
                startActivity(intent);
                finish();
            } else if (resultCode == Activity.RESULT_CANCELED) {

                // A cancelled PIN step with no data leaves this screen open, so the agent can
                // change the amount.
                if(data == null){
                    return;
                }

                String resultType = data.getStringExtra("result_type");
                String resultMessage = data.getStringExtra("result_message");


                // Both extras must be non-empty; if either one is missing or "", the screen stays
                // as it is.
                if(TextUtils.isEmpty(resultType) || TextUtils.isEmpty(resultMessage)){
                    return;
                }


                Intent intent = new Intent(this, ResultStateActivity.class);
                intent.putExtra("result_type", resultType);
                intent.putExtra("result_message", resultMessage);
                startActivity(intent);
                finish();
            }
        } else {
            // A reply to any request code other than 9001 closes this screen.
            finish();
        }
    }

    @Override
    public void onAmountsLoaded(List<Integer> amounts) {
        adapter.setAmounts(amounts);

        // The listener is replaced on each load, and the amount tapped in the grid is passed to
        // selectAmount.
        adapter.setListener(integer -> {
            presenter.selectAmount(integer);
        });
    }

    @Override
    public void onContinue() {
        Intent intent = new Intent(this, PinActivity.class);
        // typePinFunction tells PinActivity which PIN flow to run, and its result comes back
        // through onActivityResult with code 9001.
        intent.putExtra("typePinFunction", "withdraw_agent");
        intent.putExtra("withdraw_amount", presenter.amountText.get());
        intent.putExtra("withdraw_user_id", presenter.userInfo.getId());
        intent.putExtra("withdraw_token", token);
        Timber.d("xx1"+presenter.amountText.get());
        Timber.d("xx2"+presenter.userInfo.getId());
        startActivityForResult(intent, 9001);
    }
}
