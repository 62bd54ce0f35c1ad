/*
 * Presents the temporary sales order list. The constructor casts its context to the list view;
 * setupView must then run to create the repository, bind the exit action and load the stored
 * orders. Submitting replaces all stored rows with the view's current orders and opens the
 * confirmation screen with the invoice number and the orders. Confirming exit empties both the
 * view and the repository.
 */
package app.sales.temporder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import app.databinding.AdapterItem;
import app.callback.OnSuccessListener;
import app.login.LoginPresenter;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.db.TempOrder;
import com.dallarel.android.model.db.TempOrderRepo;
import com.dallarel.android.view.dgw.SalesConfirmationActivity;
import com.dallarel.android.view.dgw.sales.SalesActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SalesPresenter extends LoginPresenter implements SalesContract, AdapterItem {

    public ObservableField<String> invoiceNumber = new ObservableField<>("");
    public ObservableField<String> emptyMessage = new ObservableField<>("");
    private TempOrderListView orderListView;
    private TempOrderRepo repository;
    private OnSuccessListener finishAction;

    public SalesPresenter(Context context) {
        super(context);
        setContext(context);
        // The context must be both a TempOrderListView and a SalesActivity, or these casts throw
        // ClassCastException.
        orderListView = (TempOrderListView) context;
        SalesActivity salesActivity = (SalesActivity) context;
    }

    public void refreshView() {
        disposeSubscriptions();
    }

    public void saveOrders() {
        // Every stored row is deleted before the view's orders are added, so the repository then
        // matches the current list. This needs setupView to have run, since setupView creates the
        // repository.
        repository.deleteAll();
        if (orderListView.getOrders().size() > 0) {
            for (TempOrder item : orderListView.getOrders()) {
                repository.add(item);
            }
        }
    }

    public void confirmExit() {
        // finishAction is the confirm callback; setupView binds it.
        getView().showDialog("Konfirmasi", "Apakah Anda yakin akan keluar? Semua penjualan yang belum terselesaikan akan terhapus", "Keluar", "Batal", finishAction);
    }

    public void onSubmit(View view) {
        // With no items a toast is shown and nothing is saved or opened.
        if (orderListView.getOrderCount() == 0) {
            Toast.makeText(context, "Silahkan masukkan barang.", Toast.LENGTH_SHORT).show();
            return;
        }
        saveOrders();
        Intent intent = new Intent(context, SalesConfirmationActivity.class);
        intent.putExtra("noNota", invoiceNumber.get());
        // The list is cast to Serializable, so the view must return a serializable list type.
        intent.putExtra("data", (Serializable) orderListView.getOrders());
        getView().startIntent(intent);
    }

    public void loadTempOrders() {
        // Reads through the application's repository instance, not the one created in setupView. A
        // null result and an empty result both lead to the empty state.
        List<TempOrder> orders = MyApplication.requireInstance().getTempOrderRepo().getTempOrders();

        if (orders == null) {
            emptyMessage.set(getString(R.string.empty_new_order));
            orderListView.showEmptyState();
            return;
        }

        if (orders.size() == 0) {
            emptyMessage.set(getString(R.string.empty_new_order));
            orderListView.showEmptyState();
        } else {
            orderListView.showOrders(orders);
        }
    }

    private void bindFinishAction() {
        finishAction = () -> {
            finishOrder();
        };
    }

    private void finishOrder() {
        // The view gets a new empty list before the stored rows are deleted and the view is told
        // the order is finished.
        orderListView.showOrders(new ArrayList<TempOrder>());
        repository.deleteAll();
        orderListView.onFinish();
    }

    public void onItemCountChanged(int count) {
        if (count == 0) {
            emptyMessage.set(getString(R.string.empty_new_order));
            orderListView.showEmptyState();
        } else orderListView.showContent();
    }

    public void setupView() {
        // Order matters: the finish action and repository must exist before loadTempOrders fills
        // the view.
        resetDisposables();
        bindFinishAction();
        repository = new TempOrderRepo(getContext());
        loadTempOrders();
    }

    @Override
    public SalesPresenter getPresenter() {
        return this;
    }

}
