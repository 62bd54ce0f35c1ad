/*
 * Shows a point history as a flat list with one row per entry, binding each through a
 * PointHistoryListItemViewModel. setHistories replaces the list and redraws. The list starts as an
 * immutable empty list, so nothing shows until setHistories is called.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PointItemBinding;
import app.viewmodel.PointHistoryListItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PointHistory;

import java.util.Collections;
import java.util.List;

public class PointHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<PointHistory.Data.History> histories = Collections.emptyList();

    public void setHistories(List<PointHistory.Data.History> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        PointItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_list_point_history, viewGroup, false);
        return new PointViewHolder(binding);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a PointViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        ((PointViewHolder) viewHolder).bind(histories.get(position));
    }

    public static class PointViewHolder extends BaseViewHolder {
        public PointItemBinding binding;
        public PointHistoryListItemViewModel viewModel;

        public PointViewHolder(PointItemBinding binding) {
            super(binding.container);
            this.binding = binding;
        }

        /**
         * Creates the row model once per holder with the item's context, then on reuse only swaps
         * the history entry.
         */
        public void bind(PointHistory.Data.History history) {
            if (binding.getViewModel() == null) {
                viewModel = new PointHistoryListItemViewModel(itemView.getContext(), history);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setHistory(history);
            }
        }
    }
}
