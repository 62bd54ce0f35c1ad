/*
 * Shows balance history entries, one row per entry, each through a BalanceItemViewModel. The list
 * starts empty, and setHistories replaces it and redraws everything. Each holder creates its view
 * model on its first bind and, when recycled, reuses that model with the new entry.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BalanceMutationItemBinding;
import app.viewmodel.BalanceItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.BalanceMutation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BalanceMutationAdapter extends RecyclerView.Adapter<BalanceMutationAdapter.BalanceMutationViewHolder> {
    /**
     * The constructor replaces this with an immutable empty list, so the row count is 0 until
     * setHistories is called. The list given there is kept rather than copied, and it must not be
     * null because getItemCount calls size on it.
     */
    public List<BalanceMutation.Data.History> histories = new ArrayList<>();

    public void setHistories(List<BalanceMutation.Data.History> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public BalanceMutationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BalanceMutationItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_list_balance_mutation, parent, false);
        return new BalanceMutationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BalanceMutationViewHolder holder, int position) {
        holder.bind(histories.get(position));
    }

    public BalanceMutationAdapter() {
        histories = Collections.emptyList();
    }

    public static class BalanceMutationViewHolder extends RecyclerView.ViewHolder {

        public BalanceMutationItemBinding binding;
        public BalanceItemViewModel viewModel;

        public BalanceMutationViewHolder(BalanceMutationItemBinding binding) {
            // The holder's item view is the binding's rootLayout view, not getRoot.
            super(binding.rootLayout);
            this.binding = binding;
        }

        public void bind(BalanceMutation.Data.History history) {
            // The first bind attaches a new model; later binds only swap the history entry in the
            // existing one.
            if (binding.getViewModel() == null) {
                viewModel = new BalanceItemViewModel(itemView.getContext(), history);
                binding.setViewModel(viewModel);
            } else  {
                binding.getViewModel().setHistory(history);
            }
        }

    }
}
