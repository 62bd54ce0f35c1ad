/*
 * Lists area items and reports a tapped item to the listener passed to the constructor. setData
 * keeps the given list and redraws it. Each holder reads its item from that list by position,
 * creating an AreaItemViewModel on its first bind and updating that model on later binds. On a
 * click the view model calls back into the holder, which logs the item name and forwards the item
 * to the adapter's listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.AreaItemViewModel;
import app.binding.AreaItemBinding;
import app.adapter.BaseViewHolder;
import util.logging.Logger;

import com.dallarel.android.R;
import com.dallarel.android.model.response.AreaResponse;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {

    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<AreaResponse.Item> items;
    private OnAreaClickListener listener;


    public AreaAdapter(OnAreaClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AreaResponse.Item> list) {
        this.items = list;
        notifyDataSetChanged();
        Logger.log("this should notify data setchanged");
    }
    @Override
    public void onBindViewHolder(@NonNull AreaViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        if(items == null)
            return 0;
        else
            return items.size();
    }

    @NonNull
    @Override
    public AreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AreaItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_alamatpengiriman_area, parent, false);
        return new AreaViewHolder(binding);
    }

    public interface OnAreaClickListener {
        void onClickItem(AreaResponse.Item item);
    }

    public class AreaViewHolder extends BaseViewHolder implements
            AreaItemViewModel.AreaItemListener {
        public AreaItemBinding binding;
        public AreaItemViewModel viewModel;

        public AreaViewHolder(AreaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Reads the outer adapter's current list, so the index must be valid for the list last
         * given to setData.
         */
        public void bind(int i) {
            AreaResponse.Item item = items.get(i);
            if (binding.getViewModel() == null) {
                // The holder itself is passed as the click listener, which links the model's
                // clicks to onClickItem below.
                viewModel = new AreaItemViewModel(itemView.getContext(), item, this);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setItem(item);
            }
        }

        /**
         * Passes the click on to the adapter's listener.
         *
         * @param item
         */
        @Override
        public void onClickItem(AreaResponse.Item item) {
            Logger.log("item data " + item.getName());
            // The listener is called without a null check, so the constructor argument must be
            // non-null for clicks to be delivered.
            listener.onClickItem(item);
        }
    }
}
