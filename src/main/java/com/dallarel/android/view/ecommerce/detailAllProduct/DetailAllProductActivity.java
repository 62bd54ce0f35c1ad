/*
 * Shows every product of an order in a list. onCreate binds an OrderDetailPresenter to the layout,
 * with this activity as its ProductListener, and sets up a plain white action bar. Only then does
 * it ask the presenter to read the order from the launching intent. The presenter reports back
 * through onProductsLoaded, which builds the list.
 */
package com.dallarel.android.view.ecommerce.detailAllProduct;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OrderDetailAdapter;
import app.databinding2.DetailBinding;
import app.order.detail2.OrderDetailPresenter;
import app.order.detail2.ProductListener;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.OrderDetailResponse;

import java.util.List;

public class DetailAllProductActivity extends AppCompatActivity implements ProductListener {
    public DetailBinding binding;
    public OrderDetailPresenter presenter;
    public DividerItemDecoration dividerDecoration;

    @Override
    public void onProductsLoaded(List<OrderDetailResponse.Product> products) {
        // Unlike the detail screen, no item limit is set on the adapter.
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter();
        orderDetailAdapter.setData(products);
        binding.detailList.setAdapter(orderDetailAdapter);
        binding.detailList.setLayoutManager(new LinearLayoutManager(this));
        // Swaps out any divider from an earlier call so repeated loads leave exactly one divider
        // on the list.
        if (dividerDecoration != null) {
            binding.detailList.removeItemDecoration(dividerDecoration);
        }

        dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.detailList.addItemDecoration(dividerDecoration);
        // Turns off the list's nested scrolling so its scroll events are not passed up to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.detailList, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.layout_detail_transaction_all_product);
        MyApplication.from(this);
        presenter = new OrderDetailPresenter(this);
        binding.setDetailViewModel(presenter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_primary_24dp);
            setTitle("");
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        }

        // Runs last so the binding and action bar exist before the presenter can call
        // onProductsLoaded.
        presenter.loadFromIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes the screen and returns to the caller.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
