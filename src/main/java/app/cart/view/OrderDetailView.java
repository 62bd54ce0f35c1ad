/*
 * Callbacks for an order detail screen: a loading state, the order itself, its status and its
 * product list.
 */
package app.cart.view;

import com.dallarel.android.model.response.OrderDetailResponse;

import java.util.List;

public interface OrderDetailView {
  void showOrderLoading();

  void showOrder(OrderDetailResponse.Order order);

  void showOrderStatus(OrderDetailResponse.Order order);

  void showOrderProducts(List<OrderDetailResponse.Product> products);
}
