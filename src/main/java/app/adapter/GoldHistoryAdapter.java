/*
 * Lists gold transaction history grouped by month, and each month row hosts its own nested list of
 * transactions. When there are no months, a single empty-state card is shown instead. The card
 * picks buy or sell wording from the transaction type. Tapping it opens the buy/sell screen only
 * when the stored upgrade status maps to verified; otherwise it offers an upgrade dialog. Paging
 * starts in the nested lists: when the last month's inner list reports its end, the adapter fires
 * its DismissListener once, guarded by hasMore and loadRequested. It then stays silent until
 * setLoadRequested clears the flag.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.view.DismissListener;
import app.databinding2.GoldMonthBinding;
import app.databinding2.LayoutAllEmptyStateBinding;
import app.storage.prefs.AppPreferences;
import app.ui.gold.history.MonthHeaderViewModel;
import app.viewmodel.BannerViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.R;
import com.dallarel.android.model.MonthItem;
import com.dallarel.android.view.account.UpgradeAccountActivity;
import com.dallarel.android.view.gold.buysell.BuySellGoldActivity;

import java.util.Collections;
import java.util.List;

public class GoldHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * "buy" selects the buying texts and intent extra; any other value falls through to the
     * selling wording.
     */
    private String transactionType;
    private List<MonthItem> months;
    /**
     * These two flags gate the load-more callback. hasMore starts true so the first page end can
     * trigger a load, and loadRequested blocks repeat requests until it is set back to false.
     */
    private Boolean hasMore = true;
    private Boolean loadRequested = false;
    private AppPreferences prefs;

    public GoldHistoryAdapter(String tranType, AppPreferences prefs) {
        this.transactionType = tranType;
        this.prefs = prefs;
        this.months = Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        // With no months, one empty-state item is shown, so the count is 1 rather than 0;
        // otherwise there is one item per month.
        return months == null || months.size() == 0 ? 1 : months.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends on the whole list, not on the position: 1 for the empty-state card
        // and 2 for month rows, matching the branches in onCreateViewHolder.
        return months == null || months.size() == 0 ? 1 : 2;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            LayoutAllEmptyStateBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_all_empty_state, parent, false);
            return new EmptyStateViewHolder(emptyBinding,transactionType,prefs);
        }

        GoldMonthBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_gold_history_month, parent, false);
        return new GoldMonthViewHolder(binding);
    }

    public void setLoadRequested(Boolean loadRequested) {
        this.loadRequested = loadRequested;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // isLast is true only for the final month; for example, with 3 months it is true at
        // position 2, and only that row's inner list can request more data.
        if (holder instanceof GoldMonthViewHolder) {
            ((GoldMonthViewHolder) holder).bind(months.get(position), position == getItemCount() - 1);
        }

        if (holder instanceof EmptyStateViewHolder) {
            holder.bind(position);
        }
    }

    /**
     * A null list is accepted; the count and view type treat it like an empty list.
     */
    public void setMonths(List<MonthItem> items) {
        this.months = items;
        this.notifyDataSetChanged();
    }

    public class GoldMonthViewHolder extends BaseViewHolder {
        private GoldMonthBinding binding;
        private MonthHeaderViewModel viewModel;
        public GoldMonthViewHolder(GoldMonthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A fresh view model and inner adapter are built on every bind, so a recycled row never
         * keeps a previous month's transactions.
         */
        public void bind(MonthItem item, Boolean isLast) {
            viewModel = new MonthHeaderViewModel(item);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            GoldTransactionAdapter adapter = new GoldTransactionAdapter(isLast);
            adapter.setTransactions(item.getGoldHistory());
            // The inner adapter calls this when its last row is bound. The hasMore and
            // loadRequested check lives here so it reads the outer adapter's current flags.
            // loadRequested is set before notifying, so a second bind of the same row cannot fire
            // again.
            adapter.setListener(() -> {
                if (isLast ) {
                    if (hasMore && !loadRequested) {
                        loadRequested = true;
                        listener.onDismiss();
                    }
                }
            });
            binding.recyclerView.setAdapter(adapter);
            // Each month row needs its own vertical layout manager because it owns a separate
            // nested RecyclerView.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

    private DismissListener listener;
    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so it cannot reach the outer adapter's fields; the type and preferences are passed
     * in through the constructor instead.
     */
    public static class EmptyStateViewHolder extends BaseViewHolder {
        private LayoutAllEmptyStateBinding binding;
        private BannerViewModel viewModel;
        private String transactionType;
        private AppPreferences prefs;

        public EmptyStateViewHolder(LayoutAllEmptyStateBinding binding, String transactionType, AppPreferences prefs) {
            super(binding.getRoot());
            this.binding = binding;
            this.transactionType = transactionType;
            this.prefs = prefs;
            viewModel = new BannerViewModel();
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            String actionText = "";
            if (transactionType.equals("buy")) {
                actionText = "Beli Emas";
                viewModel.setContent("Tidak ada transaksi pembelian emas", "Semua catatan transaksi pembelian emas\n anda akan ditampilkan di halaman ini.", actionText, R.drawable.ic_empty_pemesanan);
            } else {
                actionText = "Jual Emas";
                viewModel.setContent("Tidak ada transaksi penjualan emas", "Semua catatan transaksi penjualan emas\n anda akan ditampilkan di halaman ini.", actionText, R.drawable.ic_empty_pemesanan);
            }
            viewModel.setProgress(0);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            // Only the title text carries the action click.
            binding.titleText.setOnClickListener(v -> {onActionClick();});
        }

        private void onActionClick() {
            // The stored upgrade status is mapped to a display word. Only "verified" in any case
            // yields "Sukses" and opens the trade screen; waiting, rejected or unknown statuses
            // all lead to the upgrade dialog.
            if (mapStatus(prefs.getStatusUpgrade()) != null) {
                if (mapStatus(prefs.getStatusUpgrade()).equals("Sukses")) {
                    Intent intent = new Intent(itemView.getContext(), BuySellGoldActivity.class);
                    // The type extra is set only for "buy" or "sell"; any other type starts the
                    // screen without it.
                    if (transactionType.equals("buy")) {
                        intent.putExtra("type", "buy");
                    } else if (transactionType.equals("sell")) {
                        intent.putExtra("type", "sell");
                    }

                    itemView.getContext().startActivity(intent);
                }else {
                    showUpgradeDialog(itemView.getContext());
                }
            } else {
                showUpgradeDialog(itemView.getContext());
            }
        }


        public void showUpgradeDialog(Context context){
            MaterialDialog.Builder mb = new MaterialDialog.Builder(context);
            mb.title("Oops, maaf...");
            mb.content("Upgrade akun anda untuk melakukan transaksi ini (unggah foto KTP + foto diri).");

            mb.positiveText("Upgrade Akun");
            // The positive button closes the dialog and opens the account upgrade screen; the
            // negative button only closes it.
            mb.onPositive((dialog, which) -> {
                dialog.dismiss();
                context.startActivity(new Intent(context, UpgradeAccountActivity.class));
            });
            mb.negativeText("Batal");
            mb.onNegative((dialog, which) -> {
                dialog.dismiss();
            });
            mb.show();
        }

        /**
         * Matching ignores case, so "Verified" and "VERIFIED" both map to "Sukses"; any value not
         * listed returns null.
         */
        public String mapStatus(String status) {
            switch (status.toLowerCase()) {
                case "waiting":
                    return "Diproses";
                case "rejected":
                    return "Gagal";
                case "verified":
                    return "Sukses";
            }

            return null;
        }
    }
}
