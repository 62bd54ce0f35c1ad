/*
 * Shows products either as grid cards or as list rows, chosen from the span count given to the
 * constructor. setData and clear change the product list and redraw it. Every holder reads its
 * product from that list by position and either builds or updates a ProductCardViewModel. A click
 * flows from the view model to the holder, which adds its adapter position and calls the listener
 * if one is set.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.detail.ProductCardViewModel;
import app.databinding2.SectionBinding;
import app.databinding2.StatusBinding;

import com.dallarel.android.R;
import com.dallarel.android.model.Product;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GridProductAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts as an empty ArrayList; after setData it is the caller's own list.
     */
    private List<Product> products;
    /**
     * Only the value 3 selects the grid layout; any other count, such as 2 or 1, gives list rows.
     */
    public int spanCount;
    private OnGridProductClickListener listener;

    public GridProductAdapter(int spanCount) {
        this.spanCount = spanCount;

        products = new ArrayList<>();
    }

    /**
     * Empties the current list in place. After setData that is the caller's list, which is emptied
     * as well and must support removal.
     */
    public void clear() {
        products.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Keeps the given list itself, which must not be null. It notifies that the whole data set
     * changed.
     */
    public void setData(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflaterList = LayoutInflater.from(parent.getContext());
        SectionBinding listBinding = DataBindingUtil.inflate(inflaterList,
                R.layout.item_list_product_grid, parent, false);

        LayoutInflater inflaterLinear = LayoutInflater.from(parent.getContext());
        StatusBinding linearBinding = DataBindingUtil.inflate(inflaterLinear,
                R.layout.item_list_product, parent, false);

        // For example, spanCount 3 returns a GridProductViewHolder on item_list_product_grid,
        // while spanCount 2 returns a ListProductViewHolder on item_list_product.
        if (spanCount == 3) {
            return new GridProductViewHolder(listBinding);
        } else {
            return new ListProductViewHolder(linearBinding);
        }
    }

    public interface OnGridProductClickListener {
        void onProductClick(Product product, int position);
    }

    public void setListener(OnGridProductClickListener listener) {
        this.listener = listener;
    }

    public class ListProductViewHolder extends BaseViewHolder
            implements ProductCardViewModel.ProductCardClickListener {
        public StatusBinding binding;
        public ProductCardViewModel viewModel;

        public ListProductViewHolder(StatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int i) {
            super.bind(i);
            Product product = products.get(i);
            // The list layout names its model variable status; a null status marks a holder that
            // has never been bound.
            if (binding.getStatus() == null) {
                viewModel = new ProductCardViewModel(itemView.getContext(), product, this);
                binding.setStatus(viewModel);
                // Runs the first binding immediately instead of at the next frame, so the row
                // shows the product's values right away.
                binding.executePendingBindings();
            } else {
                binding.getStatus().setProduct(product);
            }
        }

        @Override
        public void onItemProductClick(Product product) {
            if (listener != null) {
                // getAdapterPosition gives the row's current position, which is NO_POSITION (-1)
                // if the data changed and layout has not run yet. Taps are dropped while no
                // listener is set.
                listener.onProductClick(product, getAdapterPosition());
            }
        }
    }

    public class GridProductViewHolder extends BaseViewHolder
            implements ProductCardViewModel.ProductCardClickListener {
        public SectionBinding binding;
        public ProductCardViewModel viewModel;

        public GridProductViewHolder(SectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int i) {
            super.bind(i);
            Product product = products.get(i);
            // The grid holder does not force pending bindings, even on the first bind, so its
            // values appear with the next frame.
            if (binding.getViewModel() == null) {
                viewModel = new ProductCardViewModel(itemView.getContext(), product, this);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setProduct(product);
            }
        }

        @Override
        public void onItemProductClick(Product product) {
            if (listener != null) {
                // Same path as the list holder: the model's click becomes a product plus the
                // current adapter position.
                listener.onProductClick(product, getAdapterPosition());
            }
        }
    }

}
