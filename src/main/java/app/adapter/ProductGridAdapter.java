/*
 * Shows products as grid cards and reports a tap with the product and its position. setData
 * appends the given products to the existing list instead of replacing it, so repeated calls grow
 * the list: 20 products and then 20 more give 40 rows. Each bind builds a fresh
 * ProductCardViewModel for the row, and clicks go from that model through the holder to the
 * listener if one is set.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.detail.ProductCardViewModel;
import app.databinding2.SectionBinding;

import com.dallarel.android.R;
import com.dallarel.android.model.Product;
import util.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class ProductGridAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<Product> products = new ArrayList<>();
    private OnProductClickListener listener;

    public ProductGridAdapter(int spanCount) {
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setData(List<Product> products) {
        // Adds to the end and then redraws all rows. The argument must not be null, because addAll
        // reads it.
        this.products.addAll(products);
        Logger.log("size produk: "+this.products.size());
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

        return new ProductGridViewHolder(listBinding);
    }

    public interface OnProductClickListener {
        void onProductClick(Product product, int position);
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
    }

    public class ProductGridViewHolder extends BaseViewHolder
            implements ProductCardViewModel.ProductCardClickListener {

        public SectionBinding binding;
        public ProductCardViewModel viewModel;

        public ProductGridViewHolder(SectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int i) {
            super.bind(i);
            Product product = products.get(i);
            // A new model is created on every bind, recycled or not, and replaces the one already
            // in the binding.
            viewModel = new ProductCardViewModel(itemView.getContext(), product, this);
            binding.setViewModel(viewModel);
            // Applies the new model at once, so a recycled card does not briefly show the previous
            // product.
            binding.executePendingBindings();
        }

        @Override
        public void onItemProductClick(Product product) {
            // Taps made before setListener are ignored.
            if (listener != null) {
                listener.onProductClick(product, getAdapterPosition());
            }
        }
    }

}
