/*
 * Shows claim point history entries in rows, each backed by a ClaimPointHistoryItemViewModel. The
 * constructor starts the list empty, setHistories swaps in a new list and redraws everything, and
 * onBindViewHolder hands each holder the entry at its position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClaimPointHistoryItemBinding;
import app.viewmodel.ClaimPointHistoryItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.ClaimPointHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClaimPointHistoryAdapter extends RecyclerView.Adapter<ClaimPointHistoryAdapter.ClaimPointHistoryViewHolder> {

    /**
     * The constructor swaps this for Collections.emptyList, so it holds zero entries until
     * setHistories is called. The list passed there is stored as is and must not be null.
     */
    public List<ClaimPointHistory.Data.History> histories = new ArrayList<>();

    public void setHistories(List<ClaimPointHistory.Data.History> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public ClaimPointHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ClaimPointHistoryItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_list_claim_point_history, parent, false);
        return new ClaimPointHistoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ClaimPointHistoryViewHolder holder, int position) {
        // position stays between 0 and size minus 1 because getItemCount reports the size of this
        // same list.
        holder.bind(histories.get(position));
    }

    public ClaimPointHistoryAdapter() {
        histories = Collections.emptyList();
    }

    public static class ClaimPointHistoryViewHolder extends RecyclerView.ViewHolder {

        public ClaimPointHistoryItemBinding binding;
        public ClaimPointHistoryItemViewModel viewModel;

        public ClaimPointHistoryViewHolder(ClaimPointHistoryItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        public void bind(ClaimPointHistory.Data.History history) {
            // The model is created once per holder. On reuse only its history entry changes, so
            // viewModel keeps pointing at the model on screen.
            if (binding.getViewModel() == null) {
                viewModel = new ClaimPointHistoryItemViewModel(itemView.getContext(), history);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setHistory(history);
            }
        }

    }
}
