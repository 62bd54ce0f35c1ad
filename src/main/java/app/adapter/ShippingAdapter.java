/*
 * Lists shipping options with one selected position. Each bind gives the row a new
 * ShippingOptionItemViewModel carrying the row's position, binds the option, and marks it selected
 * or not against selectedPosition. A tap reported through onSelect goes to selectItem. selectItem
 * stores the index, tells the listener and rebinds all rows, so only the new choice shows as
 * selected.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.ShippingOptionItemViewModel;
import app.databinding2.RootLayoutBinding;

import com.dallarel.android.R;
import com.dallarel.android.model.response.ShipmentResponse;

import java.util.ArrayList;
import java.util.List;

public class ShippingAdapter extends RecyclerView.Adapter<ShippingAdapter.ShippingViewHolder> {
    
    public List<ShipmentResponse.Shipping> shippings = new ArrayList<>();
    /**
     * Compared with each row's position on bind; a value outside the list leaves every row
     * deselected.
     */
    public int selectedPosition;

    public interface OnTapItemListener {
        void onTapItem(int pos);
    }
    /**
     * Must be non-null, since selectItem calls it without a check.
     */
    public OnTapItemListener listener;
    
    public ShippingAdapter(OnTapItemListener listener, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }
    
    @Override
    public int getItemCount() {
        return shippings.size();
    }

    public void setData(List<ShipmentResponse.Shipping> data) {
        this.shippings = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ShippingViewHolder holder, int position) {
        holder.bind(position);
    }

    public void selectItem(int index) {
        // Stored before the rebind so every row compares against the new index.
        this.selectedPosition = index;
        // The listener is told even when the index equals the current selection.
        this.listener.onTapItem(index);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShippingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RootLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_checkout_shipment, parent, false);
        return new ShippingViewHolder(binding);
    }
    
    public class ShippingViewHolder extends RecyclerView.ViewHolder implements ShippingOptionItemViewModel.ShippingOptionListener{
        
        public RootLayoutBinding binding;
        
        public ShippingViewHolder(RootLayoutBinding root) {
            super(root.getRoot());
            this.binding = root;
        }

        /**
         * The position reaches the view model only when it is created, so a recycled holder gets
         * a new view model for pos on every later bind.
         */
        public void bind(int pos) {
            
            if(binding.getItem() == null) {
                ShippingOptionItemViewModel viewModel = new ShippingOptionItemViewModel(this, pos);
                binding.setItem(viewModel);
                binding.getItem().bind(shippings.get(pos));
            } else {
                binding.setItem(new ShippingOptionItemViewModel(this, pos));
                binding.getItem().bind(shippings.get(pos));
            }
            
            // For example, with selectedPosition 2, row 2 is selected and every other row is
            // deselected on its bind.
            if(pos == selectedPosition) {
                binding.getItem().select();
            } else {
                binding.getItem().deselect();
            }
            
        }

        @Override
        public void onSelect(ShipmentResponse.Shipping shipping, int position) {
            selectItem(position);
        }
    }
}
