/*
 * Confirmation screen for a sales order. It reads the customer, a noNota string and a list of
 * TempOrder from the intent. It builds a SalesOrderViewModel from the customer and noNota, then
 * passes it the order list. Order lists come back through onOrdersChanged and are handed to the
 * SalesConfirmationAdapter that setupRecyclerView installed.
 */
package com.dallarel.android.view.dgw;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ClaimCallback;
import app.adapter.SalesConfirmationAdapter;
import app.databinding2.SalesConfirmationBinding;
import app.customer.ui.SalesOrderViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.db.TempOrder;
import com.dallarel.android.util.WrapContentLinearLayoutManager;

import java.util.List;

public class SalesConfirmationActivity extends AppCompatActivity implements ClaimCallback, SalesOrderViewModel.OrdersChangedListener {

    public SalesConfirmationBinding binding;

    public SalesOrderViewModel presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_confirmation);
        // The adapter is installed before the view model is created and given orders, because
        // onOrdersChanged casts and uses the recycler view's adapter.
        setupRecyclerView(binding.recyclerView);
        Login.User user = (Login.User) getIntent().getSerializableExtra("customer");
        String noNota = getIntent().getStringExtra("noNota");
        List<TempOrder> orders = (List<TempOrder>) getIntent().getSerializableExtra("data");
        presenter = new SalesOrderViewModel(this, this, user, noNota);

        binding.setViewModel(presenter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.sales_confirmation));

        // Orders are passed only after the binding has its view model, so anything the view model
        // changes in response is already bound to the layout.
        presenter.updateOrders(orders);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onOrdersChanged(List<TempOrder> orders) {
        ((SalesConfirmationAdapter) binding.recyclerView.getAdapter()).setOrders(orders);
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(new SalesConfirmationAdapter());
        // No scroll listener is added, so the list shown comes only from the orders passed through
        // updateOrders.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }
}
