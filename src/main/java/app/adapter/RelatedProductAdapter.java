/*
 * Shows related products, one row each, and passes a tapped product to a listener if one is set.
 * The list starts empty, and setData keeps the caller's list and redraws everything. Each holder
 * creates a ProductItemViewModel on its first bind, with itself as the click listener, and later
 * binds only swap the product.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.detail.ProductItemViewModel;
import app.databinding2.ModelOnlyBinding;
import app.adapter.BaseViewHolder;

import com.dallarel.android.R;
import com.dallarel.android.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.RelatedProductViewHolder> {
    /**
     * The constructor replaces the ArrayList with an immutable empty list, so there are 0 rows
     * until setData is called. The list passed there must not be null.
     */
    public List<Product> products = new ArrayList<>();
    private OnRelatedProductClickListener listener;

    public RelatedProductAdapter() {
        products = Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setData(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RelatedProductViewHolder holder, int position) {
        // The holder receives the product itself rather than a position, so it never reads the
        // adapter's list directly.
        holder.bind(products.get(position));
    }

    @Override
    public RelatedProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ModelOnlyBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_product_related, parent, false);
        return new RelatedProductViewHolder(binding);
    }

    public interface OnRelatedProductClickListener {
        void onItemRelatedProductClick(Product product);
    }

    public void setListener(OnRelatedProductClickListener listener) {
        this.listener = listener;
    }

    public class RelatedProductViewHolder extends BaseViewHolder implements ProductItemViewModel.ProductClickListener {
        public ModelOnlyBinding binding;
        public ProductItemViewModel viewModel;

        public RelatedProductViewHolder(ModelOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Product product) {
            // The layout's model variable is dataModel; null means this holder has never been
            // bound.
            if (binding.getDataModel() == null) {
                viewModel = new ProductItemViewModel(itemView.getContext(), product, this);
                binding.setDataModel(viewModel);
            } else {
                binding.getDataModel().setProduct(product);
            }
        }

        @Override
        public void onItemProductClick(Product product) {
            if (listener != null) {
                // Only the product is passed on, with no position. Taps made before setListener
                // are dropped.
                listener.onItemRelatedProductClick(product);
            }
        }
    }
}
