/*
 * Feeds a list of providers to a RecyclerView, one data-bound row per entry. Each holder keeps one
 * ProviderItemViewModel for its lifetime and swaps the provider when it is rebound. A tap that the
 * view model accepts reaches the holder's onItemClicked, which forwards the row position to the
 * listener set with setListener.
 */
package app.melsato.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdapterItem;
import app.cart.view.PpobSelectionListener;
import app.databinding2.LinearBinding;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobList.Data.Datappob;

import java.util.ArrayList;
import java.util.List;

public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder>
        implements AdapterItem {
    private List<Datappob> providers = new ArrayList<>();

    private PpobSelectionListener listener;

    public void setListener(PpobSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    /**
     * Returns the same list the adapter renders, so changes made through it are not shown until a
     * notify call.
     */
    public List<Datappob> getProviders() {
        return providers;
    }

    /**
     * Stores the given list by reference without copying it and redraws every row; the list must
     * not be null because getItemCount calls size on it.
     */
    public void setProviders(List<Datappob> providers) {
        this.providers = providers;
        notifyDataSetChanged();
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_list_telkom_provider, parent, false);
        return new ProviderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProviderViewHolder holder, int position) {
        holder.bind(providers.get(position));
    }

    public class ProviderViewHolder extends RecyclerView.ViewHolder
            implements ProviderItemViewModel.ItemClickListener {

        LinearBinding binding;
        ProviderItemViewModel itemViewModel;

        public ProviderViewHolder(LinearBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Datappob provider) {

            // A fresh holder has no view model yet, so one is created with this holder as click
            // listener. A recycled holder keeps its view model and only swaps the provider, whose
            // notifyChange refreshes all bound fields.
            if (binding.getLinearViewModel() == null) {
                itemViewModel = new ProviderItemViewModel(itemView.getContext(), this, provider);
                binding.setLinearViewModel(itemViewModel);
            } else {
                binding.getLinearViewModel().setProvider(provider);
            }
        }

        @Override
        public void onItemClicked() {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter has
                // pending updates; the second argument is always null here.
                listener.onPpobSelected(getAdapterPosition(), null);
            }
        }
    }
}
