package app.sales.temporder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemListTempSalesBinding;
import app.util.DecimalEditTextWatcher;

import com.dallarel.android.R;
import com.dallarel.android.model.db.TempOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TempOrderAdapter extends RecyclerView.Adapter<TempOrderAdapter.TempOrderViewHolder> {

    private List<TempOrder> orders = new ArrayList<>();
    private ItemDeleteListener deleteListener;

    public TempOrderAdapter() {
        // Starts with an immutable empty list. setOrders must be given a mutable list before
        // addOrder or onDelete are used.
        this.orders = Collections.emptyList();
    }

    public void setDeleteListener(ItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public List<TempOrder> getOrders() {
        return orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public void onDelete(int position) {
        // After removing by position, every row is rebound so each row model gets its new
        // position.
        orders.remove(position);
        notifyDataSetChanged();
    }

    public void setOrders(List<TempOrder> orders) {
        // Keeps the caller's list by reference without copying it. getOrders returns this same
        // list, so changes on either side are shared.
        this.orders = orders;
        this.notifyDataSetChanged();
    }

    public TempOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListTempSalesBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_list_temp_sales, parent, false);
        return new TempOrderViewHolder(itemBinding);
    }

    public void addOrder(TempOrder order) {
        if (orders == null) {
            orders = new ArrayList<>();
            notifyDataSetChanged();
        }

        // The first item needs no duplicate check.
        if (orders.size() == 0) {
            orders.add(order);
            notifyItemInserted(orders.size() - 1);
            return;
        }

        // skip orders whose item code is already in the list
        boolean flag = false;
        for (TempOrder p : orders) {
            // Duplicates are matched by item code only and are ignored silently. The new order's
            // item code must be non-null.
            if (order.getItem_code().equals(p.getItem_code())) {
                flag = true;
                break;
            }
        }

        if (!flag) {
            orders.add(order);
            notifyItemInserted(orders.size() - 1);
        }
    }

    public void onBindViewHolder(TempOrderViewHolder holder, int position) {
        holder.bind(position, orders.get(position), deleteListener);
    }

    public interface ItemDeleteListener {
        void onDelete(int position);
    }

    public static class TempOrderViewHolder extends RecyclerView.ViewHolder {

        public ItemListTempSalesBinding binding;
        public TempOrderItemViewModel itemViewModel;

        public TempOrderViewHolder(ItemListTempSalesBinding binding) {
            super(binding.container);
            this.binding = binding;
            EditText editText = this.binding.firstInput;
            // Attached once per holder, so rebinding a recycled holder does not stack watchers on
            // the input.
            editText.addTextChangedListener(new DecimalEditTextWatcher(editText));
        }

        public void bind(int position, TempOrder order, ItemDeleteListener listener) {
            // The first bind creates the row model. Later binds of a recycled holder reuse it
            // through update.
            if (this.binding.getItem() == null) {
                itemViewModel = new TempOrderItemViewModel(itemView.getContext(), order, position, listener);
                this.binding.setItem(itemViewModel);
            } else {
                this.binding.getItem().update(order, position, listener);
            }
        }

    }

}
