/*
 * Shows an order's product list from data passed in an Intent by switching three visibility fields
 * for the layout. loadFromIntent stores the serialized order, and refresh reruns the same check.
 * Each run first shows loading, then either hands a non-empty product list to the ProductListener
 * and shows the products, or shows the empty state for a null or empty list. The context must
 * implement ProductListener, and loadFromIntent must run before refresh, since updateState reads
 * order without a null check.
 */
package app.order.detail2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.dallarel.android.model.response.OrderDetailResponse;

import java.util.List;

public class OrderDetailPresenter implements OrderDetailView {

    public OrderDetailResponse.Order order;
    public ObservableInt productsVisibility;
    public ObservableInt emptyVisibility;
    public ObservableInt loadingVisibility;

    private ProductListener listener;

    public OrderDetailPresenter(Context context) {
        productsVisibility = new ObservableInt(View.VISIBLE);
        emptyVisibility = new ObservableInt(View.VISIBLE);
        loadingVisibility = new ObservableInt(View.VISIBLE);
        listener = (ProductListener) context;
    }

    public void loadFromIntent(Intent intent) {
        order = (OrderDetailResponse.Order) intent.getSerializableExtra("data");
        updateState();
    }

    public void refresh() {
        updateState();
    }

    private void showProducts() {
        productsVisibility.set(View.VISIBLE);
        loadingVisibility.set(View.GONE);
        emptyVisibility.set(View.GONE);
    }

    private void showEmptyState() {
        productsVisibility.set(View.GONE);
        loadingVisibility.set(View.GONE);
        emptyVisibility.set(View.VISIBLE);
    }

    private void showLoading() {
        productsVisibility.set(View.GONE);
        loadingVisibility.set(View.VISIBLE);
        emptyVisibility.set(View.GONE);
    }

    /**
     * Example: a list of 3 products calls onProductsLoaded once and leaves only productsVisibility
     * VISIBLE; an empty list never reaches the listener.
     */
    private void updateState() {
        showLoading();

        List<OrderDetailResponse.Product> products = order.getProducts();
        if (products == null) {
            showEmptyState();
            return;
        }

        if (products.size() > 0) {
            listener.onProductsLoaded(products);
            showProducts();
        } else {
            showEmptyState();
        }
    }
}
