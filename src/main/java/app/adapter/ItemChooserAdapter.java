/*
 * Lists item details so one can be picked, binding each detail to its row through an
 * ItemDetailViewModel. Selecting a row turns its detail into a TempOrder and hands it to the
 * ItemClickListener. The listener is copied into each holder when the holder is created, so
 * setListener needs to run before the list creates its rows.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemListChooseItemBinding;
import app.viewmodel.ItemDetailViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Item;
import com.dallarel.android.model.db.TempOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemChooserAdapter extends RecyclerView.Adapter<ItemChooserAdapter.ItemViewHolder> {
    public List<Item.Data.Detail> items = new ArrayList<>();
    public ItemClickListener listener;

    public ItemChooserAdapter() {
        // Starts with an immutable empty list until setItems supplies one.
        this.items = Collections.emptyList();
    }

    public void setItems(List<Item.Data.Detail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemListChooseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_list_choose_item, viewGroup, false);
        // Holders made before setListener keep the listener they were given, which may be null.
        return new ItemViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
        itemViewHolder.bind(items.get(position));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the TempOrder built from the selected detail.
     */
    public interface ItemClickListener {
        void onClick(TempOrder detail);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemDetailViewModel.DetailSelectListener {
        public ItemDetailViewModel viewModel;
        public ItemListChooseItemBinding binding;
        public ItemClickListener listener;

        public ItemViewHolder(ItemListChooseItemBinding binding, ItemClickListener listener) {
            super(binding.containerLayout);
            this.binding = binding;
            this.listener = listener;
        }


        /**
         * Copies the id, attribute ids, product id, display name and item code from the detail,
         * and sets quantity and price to the string "1". With no listener, the selection is
         * dropped.
         */
        @Override
        public void onDetailSelected(Item.Data.Detail detail) {
            Intent intent = new Intent();
            intent.putExtra("item", detail);
            TempOrder temp = new TempOrder();
            temp.setId(detail.getId());
            temp.setAttribute_ids(detail.getAttribute_ids());
            temp.setProduct_id(detail.getProduct_id());
            temp.setQuantity("1");
            temp.setDisplay_name(detail.getDisplay_name());
            temp.setPrice("1");
            temp.setItem_code(detail.getItem_code());
            if (listener != null)
                listener.onClick(temp);
        }

        /**
         * The model is created on the first bind with this holder as its select listener; later
         * binds only replace the detail.
         */
        public void bind(Item.Data.Detail detail) {
            if (binding.getItem() == null) {
                viewModel = new ItemDetailViewModel(itemView.getContext(), ItemViewHolder.this, detail);
                binding.setItem(viewModel);
            } else {
                binding.getItem().setDetail(detail);
            }
        }
    }
}
