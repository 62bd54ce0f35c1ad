/*
 * Shows PpobList.Data items as brand rows, or shows message rows that display the current keyword.
 * Every row shares one view type, set by updateItems. Type 1 binds each item to a
 * PpobBrandViewModel, and any other value, including the initial -1, binds a TextViewModel with
 * the keyword. A brand click records the row as selectedPosition and hands the whole list and that
 * index to the ItemSelectionListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ActionButtonBinding;
import app.databinding2.AvatarBinding;
import app.viewmodel.PpobBrandViewModel;
import app.viewmodel.TextViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;

import java.util.ArrayList;
import java.util.List;

public class PpobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int viewType = -1;
    List<PpobList.Data> items;
    ItemSelectionListener listener;
    String keyword;
    private int selectedPosition;

    public interface ItemSelectionListener {
        void onItemSelected(List<PpobList.Data> items, int position);
    }

    public PpobListAdapter() {
        selectedPosition = -1;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // An empty or null list still yields one row, so a single message row can appear when
        // there is nothing to list.
        if (items == null || items.size() == 0) return 1;
        else return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so every row gets the type last passed to updateItems. Before
        // that call, the -1 default makes every row type 2.
        if (viewType == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            ((BrandViewHolder) holder).bind(items);
        }
        if (holder.getItemViewType() == 2) {
            ((ErrorViewHolder) holder).bind(keyword);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both bindings are inflated on every call, and only the one matching viewType ends up in
        // the returned holder.
        AvatarBinding ppobListBinding = DataBindingUtil.inflate(inflater, R.layout.item_voucher_game_brand, parent, false);
        ActionButtonBinding errorLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.item_error_layout, parent, false);
        if (viewType == 1) {
            return new BrandViewHolder(ppobListBinding);
        } else {
            return new ErrorViewHolder(errorLayoutBinding);
        }
    }

    public void updateItems(List<PpobList.Data> items, int viewType) {
        this.viewType = viewType;
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not show here. A null argument makes addAll throw.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder implements PpobBrandViewModel.BrandSelectListener {
        private PpobBrandViewModel presenter;
        AvatarBinding binding;

        public BrandViewHolder(AvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(List<PpobList.Data> data) {
            if (binding.getAvatar() == null) {
                // bind receives the whole list, so the row's item is picked with
                // getAdapterPosition. The first bind creates the view model, and later binds only
                // pass it the new item.
                presenter = new PpobBrandViewModel(itemView.getContext(), this, data.get(getAdapterPosition()));
                binding.setAvatar(presenter);
            } else {
                binding.getAvatar().setData(data.get(getAdapterPosition()));
            }
        }

        @Override
        public void onBrandClick() {
            if (listener != null) {
                // Selection is recorded only when a listener is set. The listener receives the
                // adapter's own list, not a copy.
                selectedPosition = getAdapterPosition();
                listener.onItemSelected(items, selectedPosition);
            }
        }
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder implements TextViewModel.TextCallback {
        ActionButtonBinding binding;
        private TextViewModel presenter;

        public ErrorViewHolder(ActionButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String data) {
            // The same TextViewModel is reused across rebinds and receives the new keyword through
            // setText.
            if (binding.getViewModel() == null) {
                presenter = new TextViewModel(data);
                binding.setViewModel(presenter);
            } else {
                binding.getViewModel().setText(data);
            }
        }
    }
}
