/*
 * Lists a product's variations as rows. Each row has an AttributeViewModel and a horizontal nested
 * list of that variation's options, built by OptionAdapter. The adapter holds a single Product,
 * and updateVariations replaces its variations and redraws every row. An option click travels from
 * OptionAdapter to the row's holder, which adds the full variation list and its own row index
 * before calling OnVariationSelectedListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.client.core.databinding.ProductVariationBinding;
import app.viewmodel.AttributeViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Option;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.Variation;

import java.util.List;

public class ProductVariationAdapter extends RecyclerView.Adapter<ProductVariationAdapter.VariationViewHolder> {

    private OnVariationSelectedListener listener;
    private Product product;

    public interface OnVariationSelectedListener {
        void onSelectedVariation(Option option, List<Variation> productVariations, int position, int positionTab);
    }

    /**
     * Only the product is kept; the rows read its variations when counting and binding.
     */
    public ProductVariationAdapter(Product mProduct,String str) {
        product = mProduct;
    }

    @Override
    public int getItemCount() {
        // A product with no variation list shows zero rows instead of failing.
        return product.getVariations() == null ? 0 : product.getVariations().size();
    }

    public void setListener(OnVariationSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public VariationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ProductVariationBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_create_attributes_product, parent, false);
        return new VariationViewHolder(binding);
    }

    public void updateVariations(List<Variation> variations,int positionTab) {
        // Writes the new list into the shared Product itself, so any other holder of that product
        // object sees the change too.
        product.setVariations(variations);
        notifyDataSetChanged();

    }
    public void refreshText(String str){
        // Only redraws every row; nothing is stored.
        notifyDataSetChanged();
    }
    public void refreshFlag(boolean flag){
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VariationViewHolder holder, int position) {
        holder.bind(product, position);
    }


    public class VariationViewHolder extends RecyclerView.ViewHolder implements OptionAdapter.OptionClickListener {
        ProductVariationBinding binding;
        AttributeViewModel presenter;
        OptionAdapter optionAdapter;

        public VariationViewHolder(ProductVariationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onOptionClicked(Option mOption, int position) {
            if (listener != null) {
                // Example: choosing option 2 in the row at index 1 reports position 2 and
                // positionTab 1, alongside the variations of the adapter's product.
                listener.onSelectedVariation(mOption, product.getVariations(), position, getAdapterPosition());
            }
        }

        public void bind(Product product, int position) {
            if (binding.getViewModel() == null) {
                presenter = new AttributeViewModel(product, position);
                binding.setViewModel(presenter);
            } else {
                binding.getViewModel().update(product, position);
            }

            // A fresh OptionAdapter and layout manager are set on every bind. OptionAdapter fixes
            // its option list at construction, and a recycled row may now show a different
            // variation.
            optionAdapter = new OptionAdapter(product, position, this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(optionAdapter);
        }
    }
}
