/*
 * Shows the transactions of one month as data-bound rows and tells a listener when the last row of
 * a possibly full page is bound. The month adapter supplies the list and the listener. The check
 * in onBindViewHolder is the only place the listener fires.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.view.DismissListener;
import app.databinding2.ContentBinding;
import app.ui.gold.history.GoldTransactionItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.response.GoldTransactionHistoryResponse;

import java.util.Collections;
import java.util.List;

public class GoldTransactionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<GoldTransactionHistoryResponse.Data> transactions;
    private Boolean isLast = false;
    public GoldTransactionAdapter(Boolean isLast) {
        this.transactions = Collections.emptyList();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }
    public void setTransactions(List<GoldTransactionHistoryResponse.Data> transactions) {
        this.transactions = transactions;
        this.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_gold_history, parent, false);
        return new GoldTransactionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Fires only when the last row is bound and the count is a multiple of 10, taken as a sign
        // that the page was full. For example, 20 items fire at position 19, 7 items never fire,
        // and an empty list has no row to bind.
        if (listener != null && position == getItemCount() -1 && getItemCount() % 10 == 0) {
            this.listener.onDismiss();
        }
        if (holder instanceof GoldTransactionViewHolder) {
            ((GoldTransactionViewHolder) holder).bind(transactions.get(position));
        }
    }

    public static class GoldTransactionViewHolder extends BaseViewHolder {
        private ContentBinding binding;
        private GoldTransactionItemViewModel viewModel;
        public GoldTransactionViewHolder(ContentBinding binding) {

            super(binding.contentLayout);
            this.binding = binding;
        }

        /**
         * A new view model built with the row's context is attached on every bind, instead of
         * reusing the one already on the binding.
         */
        public void bind(GoldTransactionHistoryResponse.Data item) {
            viewModel = new GoldTransactionItemViewModel(itemView.getContext(), item);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    private DismissListener listener;

}
