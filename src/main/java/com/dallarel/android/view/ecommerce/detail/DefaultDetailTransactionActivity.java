/*
 * Shows one order's detail screen. onCreate reads the serialized order from the "data" extra,
 * builds an OrderDetailViewModel with the application's ApiService component, binds it to the
 * layout and asks it to load the order. The view model then drives the screen through the
 * OrderDetailView callbacks below. Those callbacks fill a short product list, open the full
 * product list, hand the scroll view to the tour helper, or open a receipt print dialog. They read
 * the binding and helper fields that onCreate sets.
 */
package com.dallarel.android.view.ecommerce.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OrderDetailAdapter;
import app.bluetooth.printer.PrinterDialog;
import app.bluetooth.printer.ReceiptBuilder;
import app.cart.view.OrderDetailView;
import app.data.ApiService;
import app.databinding2.DetailPanelBinding;
import app.order.detail.OrderDetailViewModel;
import app.util.CustomerServiceDialog;
import app.viewmodel.PpobReportViewModel;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.OrderDetailResponse;
import com.dallarel.android.model.response.OrderResponse;
import com.dallarel.android.printer.general.PrintModel;
import com.dallarel.android.view.ecommerce.detailAllProduct.DetailAllProductActivity;

import java.util.List;

/**
 * Fields are set in onCreate; dividerDecoration keeps the divider now on the list so it can be
 * swapped on a reload.
 */
@Deprecated
public class DefaultDetailTransactionActivity extends AppCompatActivity implements OrderDetailView {
    public DetailPanelBinding binding;
    public OrderDetailViewModel presenter;
    public DividerItemDecoration dividerDecoration;
    public PpobReportViewModel tourGuide;
    public Dialog progressDialog;

    @Override
    public void showOrderLoading() {
        // masterLayout is looked up and passed twice, once typed as a NestedScrollView, together
        // with the "ecommerce" key and this activity.
        NestedScrollView scrollView = findViewById(R.id.masterLayout);
        tourGuide.shareNestedScrollView(scrollView, findViewById(R.id.masterLayout), "ecommerce", this);
    }

    @Override
    public void showOrderStatus(OrderDetailResponse.Order item) {
        // Hands the detailed order to the full product list screen under the "data" key.
        Intent intent = new Intent(this, DetailAllProductActivity.class);
        intent.putExtra("data", item);
        startActivity(intent);
    }

    @Override
    public void showOrderProducts(List<OrderDetailResponse.Product> products) {
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter();
        orderDetailAdapter.setData(products);
        // Passes a limit of 3 to the adapter; DetailAllProductActivity builds the same adapter
        // without setting a limit.
        orderDetailAdapter.setMaxItems(3);
        binding.recyclerView.setAdapter(orderDetailAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The previous divider is removed before a new one is added; without this each reload
        // would stack another divider on the list.
        if (dividerDecoration != null) {
            binding.recyclerView.removeItemDecoration(dividerDecoration);
        }

        dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(dividerDecoration);

        // Turns off the list's own nested scrolling so its scroll events are not passed up to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.layout_default_detail_transaction);
        OrderResponse.Order order = (OrderResponse.Order) getIntent().getSerializableExtra("data");
        MyApplication application = MyApplication.from(this);
        ApiService component = application.getComponent();
        // tourGuide is created before loadOrder runs, so it is already set should the view model
        // call showOrderLoading during the load.
        presenter = new OrderDetailViewModel(this, order, component, application);
        tourGuide = new PpobReportViewModel();
        binding.setItem(presenter);
        presenter.loadOrder(order);
        presenter.setValue(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_primary_24dp);
            setTitle("");
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        }

        // The support dialog is built once and reused; tapping the title shows it only when it is
        // not already on screen, so repeated taps don't open it twice.
        progressDialog = CustomerServiceDialog.createSupportDialog(this);
        binding.titleText.setOnClickListener(v -> {
            if (!progressDialog.isShowing())
                progressDialog.show();
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow closes the screen; the call still falls through to the superclass
                // result.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showOrder(OrderDetailResponse.Order order) {
        // Builds a printable receipt model from the detailed order and offers it in a cancelable
        // printer dialog.
        PrintModel printModel = ReceiptBuilder.buildOrderReceipt(order);
        PrinterDialog printerDialog = new PrinterDialog(this, printModel);
        printerDialog.setCancelable(true);
        printerDialog.show();
    }
}
