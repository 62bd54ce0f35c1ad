/*
 * Lists the SKU items of one pulsa provider and reports the chosen SKU. The provider code given to
 * the constructor goes into every SkuItemViewModel the holders create, and setProviders replaces
 * the list and redraws it. Each holder builds its model on its first bind, with itself as the
 * select listener, and later binds only swap the SKU. A selection reaches the
 * PpobSelectionListener as the row position plus the selected item.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.view.PpobSelectionListener;
import app.databinding.AdapterItem;
import app.binding.PulsaItemBinding;
import ppob.skuitem.SkuItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter untuk menampilkan list daftar item SKU dari nominal pulsa.
 */
public class PulsaAdapter extends RecyclerView.Adapter<PulsaAdapter.PulsaViewHolder>
        implements AdapterItem {

    private List<PpobList.Data.Datappob> providers = new ArrayList<>();
    public PpobSelectionListener listener;
    /**
     * Set once in the constructor, so every model the holders create gets the same code, including
     * models that survive recycling.
     */
    private String providerCode = null;

    public PulsaAdapter(String providerCode) {
        this.providerCode = providerCode;
    }

    public List<PpobList.Data.Datappob> getProviders() {
        return providers;
    }

    @Override
    public int getItemCount() {
        // The list given to setProviders is kept as is and must not be null, because this calls
        // size on it.
        return providers.size();
    }

    public void setListener(PpobSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public PulsaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PulsaItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_list_pulsa, parent, false);
        return new PulsaViewHolder(binding);
    }

    public void setProviders(List<PpobList.Data.Datappob> providers) {
        this.providers = providers;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PulsaViewHolder holder, int position) {
        holder.bind(providers.get(position));
    }

    public class PulsaViewHolder extends RecyclerView.ViewHolder implements SkuItemViewModel.SkuSelectListener {

        public PulsaItemBinding binding;
        public SkuItemViewModel viewModel;

        public PulsaViewHolder(PulsaItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        @Override
        public void onSkuSelected(PpobList.Data.Datappob skuItem) {
            if (listener != null) {
                // Sends both the position and the item the model reported, so the receiver does
                // not need the list to find it. The position may be -1 if a data change is still
                // pending.
                listener.onPpobSelected(getAdapterPosition(), skuItem);
            }
        }

        public void bind(PpobList.Data.Datappob data) {
            // Only the first bind creates a model. After that setSku swaps the data and the
            // provider code stays as it was.
            if (binding.getViewModel() == null) {
                viewModel = new SkuItemViewModel(itemView.getContext(), data, this, providerCode);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setSku(data);
            }
        }
    }
}
