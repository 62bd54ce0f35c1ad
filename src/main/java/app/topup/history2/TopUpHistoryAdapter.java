/*
 * Feeds a RecyclerView with top-up history rows of three kinds: a month header for entries whose
 * id is "header", a history row for other entries, and an empty-state banner for a null entry.
 * getItemViewType picks the kind, onCreateViewHolder inflates the matching data-binding layout,
 * and onBindViewHolder hands the entry to that holder's bind method. The list lives in the public
 * items field. setItems and clear replace it, addItems grows it for later pages, and each change
 * is followed by a notify call so the RecyclerView redraws. Clicks on history rows go to the
 * optional listener.
 */
package app.topup.history2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;
import app.databinding2.LayoutAllEmptyStateBinding;
import app.databinding2.RecyclerTitleBinding;
import app.databinding2.SummaryBinding;
import app.viewmodel.BannerViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.TopUpHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopUpHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts as an immutable empty list. setItems stores the caller's list itself, so later
     * appends in addItems change that list too.
     */
    public List<TopUpHistory.Data.History> items = Collections.emptyList();

    /**
     * Creates a fresh list when items is null, otherwise empties the current one in place, then
     * redraws every row.
     */
    public void clear() {
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface OnItemClickListener {
        void onClick(TopUpHistory.Data.History item);
    }

    public OnItemClickListener listener;

    // 0 = empty state, 1 = month header, 2 = history item
    @Override
    public int getItemViewType(int position) {

        TopUpHistory.Data.History item = items.get(position);
        if(items==null || items.size() == 0){
            return 0;
        }
        // A null element gets the empty-state layout. Calling equals on the literal keeps a null
        // id from throwing.
        if (item == null) {
            return 0;
        } else {
            if("header".equals(item.getId())){
                return 1;
            }
        }

        return 2;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            LayoutAllEmptyStateBinding emptyStateBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_all_empty_state, parent, false);
            return new EmptyStateViewHolder(emptyStateBinding);
        } else if (viewType == 1) {
            RecyclerTitleBinding monthHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_top_up_history_month, parent, false);
            return new MonthHeaderViewHolder(monthHeaderBinding);
        } else {
            SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_topup_history, parent, false);
            return new HistoryItemViewHolder(binding);
        }
    }

    public void setItems(List<TopUpHistory.Data.History> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list when the adapter is empty or next_offset is 0, otherwise appends each
     * entry at the new last position. A null page is treated as empty, so with rows present and a
     * nonzero offset nothing is added. Example: with 10 rows and a 5-entry page at offset 20, rows
     * 10 to 14 are inserted with one notify each.
     */
    public void addItems(List<TopUpHistory.Data.History> items,int next_offset) {
        if(items == null) {
            items = new ArrayList<>();
            notifyDataSetChanged();
        }
        // The size check also means the initial immutable empty list is swapped out, never
        // appended to.
        if(this.items.size() == 0 || next_offset == 0){
            setItems(items);
        } else {
            for(TopUpHistory.Data.History item : items){
                this.items.add(item);
                notifyItemInserted(getItemCount() - 1);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (holder instanceof HistoryItemViewHolder) {
            HistoryItemViewHolder historyHolder = (HistoryItemViewHolder) holder;
            historyHolder.bind(items.get(position));
            // The handler looks up items at the bound position when the click happens, so it reads
            // the list as it is at that moment.
            historyHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(items.get(position));
                    }
                }
            });
        } else if (holder instanceof MonthHeaderViewHolder) {
            MonthHeaderViewHolder monthHeaderViewHolder = (MonthHeaderViewHolder) holder;
            monthHeaderViewHolder.bind(items.get(position));
        } else {
            EmptyStateViewHolder emptyStateViewHolder = (EmptyStateViewHolder) holder;
            emptyStateViewHolder.bind(position);
            // The titleText view is hidden after bind, overriding whatever the banner model set
            // for it.
            emptyStateViewHolder.binding.titleText.setVisibility(View.GONE);
        }
    }

    public static class HistoryItemViewHolder extends BaseViewHolder {

        public SummaryBinding binding;
        public TopUpHistoryItemViewModel viewModel;

        public HistoryItemViewHolder(SummaryBinding binding) {
            super(binding.summaryLayout);
            this.binding = binding;
        }

        /**
         * The first bind creates the view model with the row's context. Later binds of a recycled
         * holder reuse it and swap the entry through setHistory, whose notifyChange refreshes
         * every bound field.
         */
        public void bind(TopUpHistory.Data.History item) {
            if (binding.getItem() == null) {
                viewModel = new TopUpHistoryItemViewModel(itemView.getContext(), item);
                binding.setItem(viewModel);
            } else {
                binding.getItem().setHistory(item);
            }
        }
    }


    public static class MonthHeaderViewHolder extends BaseViewHolder {

        public RecyclerTitleBinding binding;
        public TopUpHistoryHeaderViewModel viewModel;

        public MonthHeaderViewHolder(RecyclerTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A new header model is made on each bind, and executePendingBindings applies it now
         * rather than on the next frame.
         */
        public void bind(TopUpHistory.Data.History item) {
            viewModel = new TopUpHistoryHeaderViewModel(item);
            binding.setItem(viewModel);
            binding.executePendingBindings();
        }
    }

    public static class EmptyStateViewHolder extends BaseViewHolder {
        public LayoutAllEmptyStateBinding binding;
        public BannerViewModel emptyStateModel;

        public EmptyStateViewHolder(LayoutAllEmptyStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            emptyStateModel = new BannerViewModel();
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // Refills the same fixed texts and icon on every bind, with progress 0, before
            // attaching the model.
            emptyStateModel.setContent("Tidak ada catatan histori Top Up","Semua catatan histori top uo anda\n akan ditampilkan di halaman ini.","Top Up Saldo",R.drawable.ic_empty_histori_topup);
            emptyStateModel.setProgress(0);
            binding.setViewModel(emptyStateModel);
            binding.executePendingBindings();
        }
    }
}
