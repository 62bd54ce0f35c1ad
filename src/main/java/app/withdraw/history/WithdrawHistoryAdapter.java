/*
 * Feeds a RecyclerView with withdrawal history rows, or with a single empty-state row when the
 * list is null or empty. getItemCount and getItemViewType use the same empty test. An empty list
 * therefore gives one item of view type 1, which onCreateViewHolder turns into an
 * EmptyStateViewHolder. Otherwise every position is type 2 and gets a HistoryViewHolder, and
 * setItems swaps the backing list and redraws everything.
 */
package app.withdraw.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;
import app.databinding2.HeaderInfoBinding;
import app.databinding2.LayoutAllEmptyStateBinding;
import app.event.TabIdEvent;
import app.viewmodel.BannerViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.response.WithdrawHistoryModel;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Starts as an empty list, so before setItems the adapter shows the empty state.
     */
    public List<WithdrawHistoryModel> items = Collections.emptyList();

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Only history holders read items; the empty-state holder is bound by position alone
        // because items has no entry for it.
        if (holder instanceof HistoryViewHolder)
            ((HistoryViewHolder) holder).bind(items.get(position));
        if (holder instanceof EmptyStateViewHolder) {
            holder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot when there is no data: null or size 0 gives 1, while 5 items give 5.
        return items == null || items.size() == 0 ? 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items == null || items.size() == 0 ? 1 : 2;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            LayoutAllEmptyStateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_all_empty_state, parent, false);
            return new EmptyStateViewHolder(binding);
        }
        HeaderInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_list_withdraw_agent_history, parent, false);
        return new HistoryViewHolder(binding);
    }

    public static class HistoryViewHolder extends BaseViewHolder {
        public WithdrawHistoryItemViewModel viewModel;
        public HeaderInfoBinding binding;

        public HistoryViewHolder(HeaderInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A new view model is built on every bind, so a recycled holder never keeps an earlier
         * row's values.
         */
        public void bind(WithdrawHistoryModel withdrawHistoryModel) {
            viewModel = new WithdrawHistoryItemViewModel(withdrawHistoryModel);
            binding.setHeader(viewModel);
        }
    }

    public static class EmptyStateViewHolder extends BaseViewHolder {
        public LayoutAllEmptyStateBinding binding;
        public BannerViewModel emptyState;

        public EmptyStateViewHolder(LayoutAllEmptyStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            emptyState = new BannerViewModel();
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // The progress indicator is hidden because this row only appears after a load produced
            // no data.
            emptyState.setContent("Tidak ada transaksi tarik tunai",
                    "Semua catatan transaksi tarik tunai anda\nakan ditampilkan di halaman ini.", "Beli Produk Digital", R.drawable.ic_empty_pemesanan);
            emptyState.setProgress(View.GONE);
            binding.setViewModel(emptyState);
            binding.executePendingBindings();
            // Tapping the title posts a TabIdEvent for the home tab on the default EventBus and
            // leaves navigation to its subscribers.
            binding.titleText.setOnClickListener(v -> EventBus.getDefault().post(new TabIdEvent(R.id.tab_home)));
        }
    }


    /**
     * Keeps the given list by reference, and notifyDataSetChanged rebinds every row, including a
     * switch between the empty state and data.
     */
    public void setItems(List<WithdrawHistoryModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
