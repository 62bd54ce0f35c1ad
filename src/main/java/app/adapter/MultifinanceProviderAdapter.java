/*
 * Shows PPOB items from a multifinance provider list and reports which row was tapped.
 * setProviders keeps the given list and redraws it. Each holder builds a PpobItemViewModel on its
 * first bind, passing itself as the click listener, and later binds only replace the item. A click
 * reaches the PpobSelectionListener as a row position with a null item, so the receiver looks the
 * item up through getProviders.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.view.PpobSelectionListener;
import app.databinding.AdapterItem;
import app.databinding2.LinearItemBinding;
import app.viewmodel.PpobItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter untuk menampilkan list item PPOB dari provider Multifinance
 */
public class MultifinanceProviderAdapter extends RecyclerView.Adapter<MultifinanceProviderAdapter.MultifinanceProviderViewHolder>
        implements AdapterItem {

    /**
     * Public and mutable. getProviders returns this same list, so its indices match the positions
     * reported on click.
     */
    public List<PpobList.Data.Datappob> providers = new ArrayList<>();
    public PpobSelectionListener listener;

    public void setListener(PpobSelectionListener listener) {
        this.listener = listener;
    }

    public List<PpobList.Data.Datappob> getProviders() {
        return providers;
    }

    @Override
    public int getItemCount() {
        // Must not be null, because setProviders stores its argument as is and this calls size on
        // it.
        return providers.size();
    }

    public void setProviders(List<PpobList.Data.Datappob> providers) {
        this.providers = providers;
        notifyDataSetChanged();
    }

    @Override
    public MultifinanceProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        LinearItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_list_multifinance_provider, parent, false);
        return new MultifinanceProviderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MultifinanceProviderViewHolder holder, int position) {
        holder.bind(providers.get(position));
    }

    public class MultifinanceProviderViewHolder extends RecyclerView.ViewHolder implements PpobItemViewModel.ItemClickListener {
        public LinearItemBinding binding;
        public PpobItemViewModel viewModel;

        public MultifinanceProviderViewHolder(LinearItemBinding binding) {
            super(binding.containerLayout);
            this.binding = binding;
        }

        @Override
        public void onClick() {
            if (listener != null) {
                // Only the position is sent; the item argument is always null here. The position
                // is NO_POSITION (-1) if the row is tapped while a data change is still pending.
                // Taps before setListener are ignored.
                listener.onPpobSelected(getAdapterPosition(), null);
            }
        }

        public void bind(PpobList.Data.Datappob data) {
            if (binding.getViewModel() == null) {
                // The holder goes in as the model's click listener, which links taps to onClick
                // above.
                viewModel = new PpobItemViewModel(itemView.getContext(), this, data);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setItem(data);
            }
        }
    }
}
