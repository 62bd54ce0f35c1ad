/*
 * Shows product categories as data-bound items and passes a tapped category out to a listener set
 * on the adapter. Each item holder acts as its view model's click callback and forwards the tap to
 * the adapter-level CategoryClickListener. Clicks therefore reach the caller without the view
 * model knowing about the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemBinding;
import app.viewmodel.CategoryItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Category;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class ProductCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    /**
     * Starts as an empty list so the count is zero before setData.
     */
    private List<Category> categories = new ArrayList<>();
    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The given list is kept as the adapter's list, and a full redraw follows.
     */
    public void setData(List<Category> data) {
        this.categories = data;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_kategori_produk, parent, false);
        return new CategoryViewHolder(binding);
    }

    public class CategoryViewHolder extends BaseViewHolder implements CategoryItemViewModel.CategoryClickListener{
        private ItemBinding binding;
        private CategoryItemViewModel viewModel;
        public CategoryViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            super.bind(position);
            Category item = categories.get(position);
            // The first bind creates the view model with this holder as its click callback;
            // recycled holders keep that view model and only change its category.
            if (binding.getItem() == null) {
                viewModel = new CategoryItemViewModel(itemView.getContext(), item, this);
                binding.setItem(viewModel );
            } else {
                binding.getItem().setCategory(item);
            }
            // Logs the bound category's name on each bind.
            Timber.d( "category:" + item.getName());
        }

        /**
         * Taps made before a listener is set are dropped.
         */
        @Override
        public void onItemKategoriClick(Category category) {
            if (categoryClickListener != null) {
                categoryClickListener.onItemKategoriClick(category);
            }
        }
    }

    /**
     * Set through setListener; it stays null until then, and the holders check for that.
     */
    private CategoryClickListener categoryClickListener;
    public void setListener(CategoryClickListener listener) {
        this.categoryClickListener = listener;
    }
    public interface CategoryClickListener{
        void onItemKategoriClick(Category item);
    }
}
