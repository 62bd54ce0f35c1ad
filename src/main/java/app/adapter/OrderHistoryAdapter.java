/*
 * Shows one month's digital transactions as rows, binding each through a TransactionItemViewModel
 * together with the label from the constructor. The history list is the one passed in, not a copy,
 * so changes made to it elsewhere show up on the next bind. It must not be null, because
 * getItemCount reads its size.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemListOrderBinding;
import app.viewmodel.TransactionItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {
    public List<PpobTransactionHistory.Data.History> histories;
    /**
     * Passed unchanged to every row's model.
     */
    public String label;

    public OrderHistoryAdapter(List<PpobTransactionHistory.Data.History> histories, String label) {
        this.label = label;
        this.histories = histories;

    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemListOrderBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_list_order, viewGroup, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, int position) {
        orderViewHolder.bind(histories.get(position), label);
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public ItemListOrderBinding binding;
        public TransactionItemViewModel viewModel;

        public OrderViewHolder(ItemListOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The model is built once per holder from the context, history and label; a reused holder
         * calls update with the new history and the adapter's label.
         */
        public void bind(PpobTransactionHistory.Data.History history, String label) {
            if (binding.getViewModel() == null) {
                viewModel = new TransactionItemViewModel(itemView.getContext(), history, label);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().update(history, label);
            }
        }

    }
}
