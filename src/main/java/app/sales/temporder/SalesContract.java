/*
 * Operations that the temporary sales order screen's presenter offers to its view and bindings.
 */
package app.sales.temporder;

import android.view.View;

public interface SalesContract {

    void setupView();

    SalesPresenter getPresenter();

    void saveOrders();

    void confirmExit();

    void onSubmit(View view);

    void onItemCountChanged(int count);

    void refreshView();

}
