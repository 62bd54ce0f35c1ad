/*
 * Shows digital transaction history grouped by month; each month row holds a nested list of its
 * transactions, and a single empty-state row shows when there are none. getItemCount and
 * getItemViewType switch together between one empty row of type 1 and one row per MonthItem of
 * type 2. onCreateViewHolder and onBindViewHolder follow that type. Paged results arrive through
 * appendMonths, which merges a page into the last month when the headers match. The constructor's
 * label is handed down to every nested transaction row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemListOrderMonthDigitalBinding;
import app.databinding2.LayoutAllEmptyStateBinding;
import app.event.TabIdEvent;
import app.viewmodel.BannerViewModel;
import app.viewmodel.MonthItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.MonthItem;
import com.dallarel.android.model.PpobTransactionHistory;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

public class MonthlyDigitalAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The list's rows; appendMonths and clear change it in place, so a list passed to setMonths
     * must be mutable.
     */
    public List<MonthItem> months;
    public String label;

    public MonthlyDigitalAdapter(String label) {
        this.label = label;
        this.months = Collections.emptyList();
    }

    public void setMonths(List<MonthItem> months) {
        this.months = months;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, including a list the caller passed to setMonths, after
     * which the empty-state row shows.
     */
    public void clear() {
        months.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row: the empty state.
        if (months == null || months.size() == 0) {
            return 1;
        } else {
            return months.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (months == null || months.size() == 0 ) {
            return 1;
        }
        else {
            return 2;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1){
            LayoutAllEmptyStateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.layout_all_empty_state, viewGroup, false);
            return new EmptyViewHolder(binding);
        }
        else {
            ItemListOrderMonthDigitalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.item_list_order_month_digital, viewGroup, false);
            return new MonthViewHolder(binding);
        }
    }

    /**
     * Page 0 or an empty list replaces the rows. Otherwise each incoming month is compared with
     * the current last row by header, ignoring case. With last header X and a page holding X then
     * Y, X's products are added to the last row and that row is redrawn, then Y is appended and
     * inserted. getItemCount() - 1 is the last index here because the list is non-empty in this
     * branch.
     */
    public void appendMonths(List<MonthItem> monthsNew, int page) {
        if (months.size() == 0 || page == 0) {
            setMonths(monthsNew);
        } else {
            for (MonthItem monthItem : monthsNew) {
                MonthItem last = months.get(getItemCount() - 1);
                if (last.getMonthHeaderName().equalsIgnoreCase(monthItem.getMonthHeaderName())) {
                    // The last row's product list is extended in place, so it must be mutable;
                    // that row's nested adapter holds the same list.
                    List<PpobTransactionHistory.Data.History> products = last.getProductDigital();
                    products.addAll(monthItem.getProductDigital());
                    last.setProductDigital(products);
                    months.set(getItemCount() - 1, last);
                    notifyItemChanged(getItemCount() - 1);
                } else {
                    months.add(monthItem);
                    notifyItemInserted(getItemCount() - 1);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        if (viewHolder instanceof MonthViewHolder) {
            ((MonthViewHolder) viewHolder).bind(months.get(position), label);
        }
        if (viewHolder instanceof EmptyViewHolder)
            viewHolder.bind(position);
    }

    public static class MonthViewHolder extends BaseViewHolder {
        public ItemListOrderMonthDigitalBinding binding;
        public MonthItemViewModel viewModel;
        public DividerItemDecoration decoration;

        public MonthViewHolder(ItemListOrderMonthDigitalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MonthItem monthItem, String label) {
            if (binding.getRecyclerTextViewModel() == null) {
                viewModel = new MonthItemViewModel(monthItem);
                binding.setRecyclerTextViewModel(viewModel);
            } else {
                binding.getRecyclerTextViewModel().setMonthItem(monthItem);
            }
            // A new nested adapter is built on every bind, so a recycled holder shows the month it
            // now holds.
            OrderHistoryAdapter orderAdapter = null;
            orderAdapter = new OrderHistoryAdapter(monthItem.getProductDigital(), label);
            binding.recyclerList.setAdapter(orderAdapter);
            // The old divider is removed first; without this, each rebind would stack another
            // divider on the recycled list.
            if (decoration != null) {
                binding.recyclerList.removeItemDecoration(decoration);
            }
            decoration = new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL);
            binding.recyclerList.addItemDecoration(decoration);
            binding.recyclerList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

    public static class EmptyViewHolder extends BaseViewHolder {
        /**
         * Created once per holder and refilled by each bind.
         */
        public BannerViewModel emptyState;
        public LayoutAllEmptyStateBinding binding;

        public EmptyViewHolder(LayoutAllEmptyStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.emptyState = new BannerViewModel();

        }

        /**
         * The content is reset on every bind. A tap on the title hands a TabIdEvent for
         * R.id.tab_home to EventBus.getDefault().post.
         */
        @Override
        public void bind(int position) {
            super.bind(position);
            emptyState.setContent("Tidak ada transaksi digital", "Semua catatan transaksi digital anda\n" +
                    "akan ditampilkan di halaman ini.", "Beli Produk Digital", R.drawable.ic_empty_pemesanan);
            emptyState.setProgress(View.GONE);
            binding.setViewModel(emptyState);
            binding.executePendingBindings();
            binding.titleText.setOnClickListener(view -> {
                EventBus.getDefault().post(new TabIdEvent(R.id.tab_home));
            });
        }
    }
}
