/*
 * Shows preset withdrawal amounts and tracks which one is selected. Each bind creates an
 * ItemViewModel from the amount, its position and the current selectedPosition. A click stores the
 * clicked position, rebinds all rows so each recomputes its selected state, and reports the amount
 * to the OnAmountSelectedListener.
 */
package app.withdraw.nominal;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;
import app.databinding2.TextBinding;
import app.topup.nominal.ItemViewModel;

import com.dallarel.android.R;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class NominalAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<Integer> amounts = new ArrayList<>();
    public OnAmountSelectedListener listener;
    /**
     * -1 means nothing is selected yet, so no row position matches it.
     */
    public int selectedPosition = -1;

    public void setAmounts(List<Integer> amounts) {
        this.amounts.clear();
        // The field now refers to the caller's list itself, not a copy.
        this.amounts = amounts;
        notifyDataSetChanged();
    }

    public void setListener(OnAmountSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return amounts.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_nominal_choice_topup, parent, false);
        return new NominalViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Non-static so bind and the click handler use the adapter's amounts, selectedPosition and
     * listener.
     */
    public class NominalViewHolder extends BaseViewHolder implements ItemViewModel.ItemClickListener {
        public TextBinding binding;
        public ItemViewModel nominalViewModel;

        public NominalViewHolder(TextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            nominalViewModel = new ItemViewModel(
                    itemView.getContext(),
                    amounts.get(position),
                    position,
                    selectedPosition
            );
            nominalViewModel.setListener(this);
            binding.setViewModel(nominalViewModel);
            binding.executePendingBindings();
        }

        @Override
        public void onItemAmountClick(int amount) {
            selectedPosition = getAdapterPosition();
            nominalViewModel.updateSelection(selectedPosition, getAdapterPosition());
            // Rebinding every row clears the old highlight, since each bind builds a new
            // ItemViewModel from selectedPosition.
            notifyDataSetChanged();
            Timber.d("pos_value: " + getAdapterPosition() + "_" + amount);
            // The listener is optional; without one a click only moves the highlight.
            if (listener != null) {
                listener.onItemAmountSelected(amount);
            }
        }
    }

    public interface OnAmountSelectedListener {
        void onItemAmountSelected(Integer amount);
    }
}
