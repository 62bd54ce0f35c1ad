/*
 * View side of the temporary order list, through which the presenter reads orders and switches
 * between the list, empty and finished states.
 */
package app.sales.temporder;

import com.dallarel.android.model.db.TempOrder;

import java.util.List;

public interface TempOrderListView {

    List<TempOrder> getOrders();

    void showOrders(List<TempOrder> orders);

    void showEmptyState();

    void showContent();

    int getOrderCount();

    void onFinish();

}
