/*
 * Runs the cable TV bill inquiry screen. onCreate builds a PpobInquiryViewModel from the app's
 * ApiService and the "user" and "type" intent extras, then binds it to the layout. It also wires a
 * PpobListAdapter whose selections go back to the view model. The view model answers through the
 * callback methods here: list items go to the adapter, loading and error messages go to the title
 * or the adapter keyword, and inquiry results open either a failure dialog or
 * TvCableDetailActivity. Back and Up both call presenter.retry.
 */
package com.dallarel.android.view.ppob.telkom;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PpobListAdapter;
import app.data.ApiService;
import app.databinding2.EditFormBinding;
import app.viewmodel.PpobInquiryViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;

import java.util.List;

public class TvCableActivity extends AppCompatActivity implements PpobInquiryViewModel.PpobInquiryCallback, PpobListAdapter.ItemSelectionListener {

    public PpobInquiryViewModel presenter;
    public PpobListAdapter adapter;
    public EditFormBinding binding;

    /**
     * Sets a vertical linear layout, creates the adapter and registers this activity as its
     * selection listener, so taps reach onItemSelected.
     */
    public final void setupRecyclerView(RecyclerView listItem) {
        listItem.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PpobListAdapter();
        listItem.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void showErrorMessage(int messageId) {
        // The message id is resolved to text and given to the adapter as its keyword; no dialog or
        // toast is shown.
        adapter.setKeyword(getString(messageId));
    }

    @Override
    public void onItemSelected(List<PpobList.Data> items, int position) {
        // Selections are not applied to the adapter here; they are routed through the view model.
        presenter.showSkus(items, position);
    }

    @Override
    public void showSkuList(List<PpobList.Data> items, int position) {
        adapter.updateItems(items, position);
    }

    @Override
    public void showLoading(int messageId) {
        // Calls the overridden setTitle below, so the loading text appears in the action bar title
        // and is ignored when there is no action bar.
        setTitle(messageId);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity; it asks the view model to retry, so leaving the
        // screen depends on what retry does.
        presenter.retry();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tv_cable);

        MyApplication myApplication = MyApplication.from(this);
        ApiService dataManager = myApplication.getComponent();

        // The user and type extras come from the launching Intent; a missing extra arrives as
        // null.
        presenter = new PpobInquiryViewModel(dataManager, myApplication, this, (Login.User) getIntent().getSerializableExtra("user"), getIntent().getStringExtra("type"));
        presenter.setCallback(this);
        binding.setEditViewModel(presenter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setTitle(R.string.tv_cable);
        }

        // The adapter is assigned only here, at the end of onCreate, so a callback reaching
        // showErrorMessage or showSkuList before this line would find it null.
        setupRecyclerView(binding.itemList);
    }

    @Override
    public void onInquiryFailed(Inquiry inquiry) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.failed);
        builder.content(inquiry.getMessage());
        builder.onPositive((dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onInquirySuccess(Inquiry inquiry) {
        Intent intent = new Intent(this, TvCableDetailActivity.class);
        // The inquiry data travels under the "data" key, which TvCableDetailActivity reads and
        // finishes without.
        intent.putExtra("data", inquiry.getData());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up triggers retry like back, then still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) presenter.retry();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides Activity.setTitle(int) to write only to the support action bar, so the call
        // does nothing when no action bar is present.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(titleId);
    }
}
