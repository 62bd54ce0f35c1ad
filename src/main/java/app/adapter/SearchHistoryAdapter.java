/*
 * Shows a list of search-history keyword strings, one row each, with each row bound to a
 * KeywordViewModel. setItems replaces the list without notifying, so the rows on screen change
 * only after a notify such as setData. A keyword click is passed to ProductClickListener with the
 * row's adapter position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.KeywordBindingBase;
import app.viewmodel.KeywordViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Product;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<String> items;
    private ProductClickListener listener;
    /**
     * Chosen at construction and read in onCreateViewHolder in place of that method's viewType
     * argument.
     */
    private int viewType;

    public interface ProductClickListener {
        void onProductClicked(Product item, String keyword, int position);
    }

    public SearchHistoryAdapter(int viewType) {
        items = new ArrayList<>();
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // The count reads items directly; it is an empty list until setItems is called.
        return items.size();
    }

    public void setData(List<Product> items) {
        // Only asks the list to redraw, using whatever list setItems last stored.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both branches inflate the same keyword layout and holder, so either constructor value
        // gives the same rows.
        if (this.viewType == 0) {
            KeywordBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.item_search_history_keyword, parent, false);
            return new SearchHistoryViewHolder(binding);
        } else {
            KeywordBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.item_search_history_keyword, parent, false);
            return new SearchHistoryViewHolder(binding);
        }
    }

    public void setItems(List<String> items) {
        // Stores the reference without notifying, so call a notifying method afterwards. A null
        // list makes getItemCount throw.
        this.items = items;
    }

    public void setListener(ProductClickListener listener) {
        this.listener = listener;
    }

    public class SearchHistoryViewHolder extends BaseViewHolder implements KeywordViewModel.KeywordClickListener {
        KeywordBindingBase binding;
        private KeywordViewModel presenter;

        public SearchHistoryViewHolder(KeywordBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            // The keyword comes from the adapter's list at the bound position. A view model is
            // created when the binding reports none; otherwise the existing one gets the new
            // keyword.
            String keyword = items.get(position);

            if (binding.getViewModel() == null) {
                presenter = new KeywordViewModel(itemView.getContext(), keyword, this);
                binding.setItem(presenter);
            } else {
                binding.getViewModel().setKeyword(keyword);
            }
        }

        @Override
        public void onKeywordClick(Product data, String keyword) {
            // getAdapterPosition gives the row's index at click time. Clicks are ignored when no
            // listener is set.
            if (listener != null) {
                listener.onProductClicked(data, keyword, getAdapterPosition());
            }
        }
    }
}
