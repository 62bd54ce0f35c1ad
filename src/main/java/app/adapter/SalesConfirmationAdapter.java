/*
 * Lists TempOrder entries for a sales confirmation, one row per order, binding each through a
 * TempOrderViewModel. setOrders replaces the list, which otherwise stays the immutable empty list
 * set by the constructor. Rows read the list by position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemListSalesConfirmationBinding;
import app.viewmodel.TempOrderViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.db.TempOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SalesConfirmationAdapter extends RecyclerView.Adapter<SalesConfirmationAdapter.ConfirmationViewHolder> {
    public List<TempOrder> orders = new ArrayList<>();

    public SalesConfirmationAdapter() {
        // Replaces the field's initial ArrayList, so before setOrders the list is immutable and
        // empty.
        this.orders = Collections.emptyList();
    }

    /**
     * Replaces the orders and redraws every row, so a list of another size is shown in full.
     */
    public void setOrders(List<TempOrder> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @NonNull
    @Override
    public ConfirmationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemListSalesConfirmationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_list_sales_confirmation, viewGroup, false);
        return new ConfirmationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmationViewHolder confirmationViewHolder, int position) {
        confirmationViewHolder.bind(orders.get(position));
    }

    public static class ConfirmationViewHolder extends RecyclerView.ViewHolder {
        public ItemListSalesConfirmationBinding binding;
        public TempOrderViewModel viewModel;

        public ConfirmationViewHolder(ItemListSalesConfirmationBinding binding) {
            // detailLayout is the row's root view, so it becomes itemView.
            super(binding.detailLayout);
            this.binding = binding;
        }

        /**
         * The model is created once per holder with the row's context and its first order; later
         * binds call setOrder with the new order.
         */
        public void bind(TempOrder order) {
            if (binding.getPayment() == null) {
                viewModel = new TempOrderViewModel(itemView.getContext(), order);
                binding.setPayment(viewModel);
            }
            else {
                binding.getPayment().setOrder(order);
            }
        }
    }
}
