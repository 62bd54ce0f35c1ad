/*
 * Builds a list of pending order lines and turns it into a sale through a chain of results. Items
 * come back from the item picker (code 12). A confirmation intent from the presenter waits in a
 * field while the customer picker runs (code 14), and the confirmation itself then runs under code
 * 13. The adapter holds the order lines that getOrders and getOrderCount report to the presenter,
 * and the presenter saves them on every pause. The pending confirmation is written to the saved
 * state so a recreated activity can still finish the chain.
 */
package com.dallarel.android.view.dgw.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ClaimCallback;
import app.databinding2.RecyclerFormBinding;
import app.sales.temporder.SalesContract;
import app.sales.temporder.SalesPresenter;
import app.sales.temporder.TempOrderAdapter;
import app.sales.temporder.TempOrderListView;

import com.dallarel.android.R;
import com.dallarel.android.core.activity.BaseActivity;
import com.dallarel.android.model.db.TempOrder;
import com.dallarel.android.view.dgw.ChooseCustomerActivity;
import com.dallarel.android.view.dgw.ChooseItemActivity;

import java.util.ArrayList;
import java.util.List;

public class SalesActivity extends BaseActivity implements TempOrderListView, ClaimCallback {
    public SalesContract presenter;
    public RecyclerFormBinding binding;

    public TempOrderAdapter adapter;

    /** The confirmation the presenter opens, held while the customer it is for is chosen. */
    private Intent confirmation;

    public final void setupRecyclerView(RecyclerView recyclerView) {
        adapter = new TempOrderAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOrders(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The row is removed before the count is read, so the presenter sees the count after the
        // deletion: 3 rows become 2 and 2 is reported.
        adapter.setDeleteListener(position -> {
            adapter.onDelete(position);
            presenter.onItemCountChanged(adapter.getItemCount());
        });
    }

    @Override
    public List<TempOrder> getOrders() {
        return adapter.getOrders();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 12 && resultCode == RESULT_OK) {
            TempOrder order = (TempOrder) data.getSerializableExtra("data");
            if (order != null) {
                // Every picked item starts with a quantity of "1", stored as a string; a null
                // extra adds nothing.
                order.setQuantity("1");
                addOrder(order);
            }
        }

        // The chosen customer goes with the sale to its confirmation (code 13).
        if (requestCode == 14 && resultCode == RESULT_OK) {
            // confirmation comes from startIntent, or from the saved state after recreation, so
            // this branch depends on startIntent having stored it first.
            confirmation.putExtra("customer", data.getSerializableExtra("customer"));
            startActivityForResult(confirmation, 13);
        }

        // A successful result for code 13 (the sale is saved) empties the list and closes this screen.
        if (requestCode == 13 && resultCode == RESULT_OK) {
            // The adapter is emptied before finishing, so it holds no orders by the time onPause
            // calls presenter.saveOrders.
            adapter.setOrders(new ArrayList<>());
            onFinish();
        }
    }

    /** The presenter's confirmation opens once a customer is chosen for the sale (code 14). */
    @Override
    public void startIntent(Intent intent) {
        confirmation = intent;
        startActivityForResult(new Intent(this, ChooseCustomerActivity.class), 14);
    }

    @Override
    public void onBackPressed() {
        // Leaving with at least one order line goes through the presenter's confirmExit; an empty
        // list closes at once.
        if (adapter.getItemCount() > 0) {
            presenter.confirmExit();
        } else
            onFinish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring here, before any result is delivered, lets a customer chosen after the
        // activity was recreated still reach the stored confirmation.
        if (savedInstanceState != null)
            confirmation = savedInstanceState.getParcelable("confirmation");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_temp);
        initPresenter();
        setupRecyclerView(binding.itemList);
        // The presenter is created after setupRecyclerView, which works because the delete
        // listener reads the presenter field only when a row is deleted; binding.setDetail below
        // needs it to exist.
        presenter = new SalesPresenter(this);
        binding.setDetail(presenter.getPresenter());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.sales));
        }

        presenter.setupView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.refreshView();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add_order) {
            startActivityForResult(new Intent(this, ChooseItemActivity.class), 12);
            return true;
        }

        // The up button goes through onBackPressed so it gets the same exit check as the back key.
        if (id == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.saveOrders();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // confirmation is null when no sale is waiting for a customer; the Bundle stores that null
        // and getParcelable returns it on restore.
        outState.putParcelable("confirmation", confirmation);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public void addOrder(TempOrder order) {
        showContent();
        // The view switch runs directly, while the adapter change goes through runOnUiThread,
        // which runs it at once on the main thread and posts it from any other thread.
        runOnUiThread(() -> adapter.addOrder(order));
    }

    @Override
    public void showEmptyState() {
        binding.itemList.setVisibility(View.GONE);
        binding.formLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOrders(List<TempOrder> orders) {
        showContent();
        runOnUiThread(() -> adapter.setOrders(orders));
    }

    @Override
    public void showContent() {
        binding.itemList.setVisibility(View.VISIBLE);
        binding.formLayout.setVisibility(View.GONE);
    }

    @Override
    public int getOrderCount() {
        return adapter.getItemCount();
    }
}
