/*
 * Receives an order's products once the presenter finds a non-empty list.
 */
package app.order.detail2;

import com.dallarel.android.model.response.OrderDetailResponse;

import java.util.List;

public interface ProductListener {
    void onProductsLoaded(List<OrderDetailResponse.Product> products);
}
