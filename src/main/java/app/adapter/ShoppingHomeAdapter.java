/*
 * Builds a shopping home screen as a RecyclerView with exactly two rows: a category strip at
 * position 0 and a product grid at position 1. Each row's holder creates its own view model from
 * the shared ApiService and MyApplication and passes itself to it through setValue. It then sets
 * up a nested RecyclerView with its own adapter and starts loading. Results come back through
 * showCategoryList or showProducts, and taps open CategoryActivity, ProductsActivity or
 * DetailProductActivity with the chosen data as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ApiService;
import app.databinding2.ConstraintListBinding;
import app.databinding2.ItemShoppingProductBinding;
import app.cart.view.CategoryListView;
import app.cart.view.ProductLoadingView;
import app.util.GridSpacingDecoration;
import app.viewmodel.CategoriesViewModel;
import app.viewmodel.ProductListViewModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Category;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.response.CategoriesResponse;
import com.dallarel.android.view.ecommerce.CategoryActivity;
import com.dallarel.android.view.ecommerce.DetailProductActivity;
import com.dallarel.android.view.ecommerce.ProductsActivity;

import java.util.List;

public class ShoppingHomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * One pool is shared by the product grids, so their inner rows can be reused across product
     * section holders instead of each grid keeping its own.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    private final ApiService repository;
    private final MyApplication application;

    public ShoppingHomeAdapter(ApiService repository, MyApplication application) {
        this.repository = repository;
        this.application = application;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Both bindings are inflated each time; only the one for the requested type is used.
        ConstraintListBinding categoryBinding = DataBindingUtil.inflate(inflater, R.layout.item_shopping_category, parent, false);
        ItemShoppingProductBinding productBinding = DataBindingUtil.inflate(inflater, R.layout.item_shopping_product, parent, false);
        // Type 2 gives the category section; 3 and any other value give the product section.
        if (viewType == 3) {
            return new ProductSectionViewHolder(productBinding);
        } else if (viewType == 2) {
            return new CategorySectionViewHolder(categoryBinding);
        } else {
            return new ProductSectionViewHolder(productBinding);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on loaded data.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 2;
        } else {
            return 3;
        }
    }

    public class CategorySectionViewHolder extends BaseViewHolder implements ProductCategoryAdapter.CategoryClickListener, CategoryListView {
        ConstraintListBinding binding;
        ProductCategoryAdapter adapter;
        CategoriesViewModel presenter;

        public CategorySectionViewHolder(ConstraintListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // A new view model and adapter are made on every bind, so rebinding this row loads the
            // categories again.
            presenter = new CategoriesViewModel(itemView.getContext(), repository, application);
            binding.setConstraintViewModel(presenter);
            // Pushes the new view model into the layout immediately instead of on the next frame.
            binding.executePendingBindings();
            presenter.setValue(this);

            // The adapter must exist before loadCategories runs, because showCategoryList writes
            // into it.
            adapter = new ProductCategoryAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            binding.itemList.setLayoutManager(manager);
            binding.itemList.setAdapter(adapter);
            adapter.setListener(this);
            presenter.loadCategories();
        }

        @Override
        public void showCategoryList(List<Category> data) {
            adapter.setData(data);
        }

        @Override
        public void onAllCategoryClick(CategoriesResponse data) {
            Intent intent = new Intent(itemView.getContext(), CategoryActivity.class);
            // The whole categories response goes to CategoryActivity under the key data.
            intent.putExtra("data", data);
            itemView.getContext().startActivity(intent);
        }

        @Override
        public void onItemKategoriClick(Category category) {
            Intent intent = new Intent(itemView.getContext(), ProductsActivity.class);
            // ProductsActivity receives search type 0 and the tapped category.
            intent.putExtra("search_result_type", 0);
            intent.putExtra("product_category", category);
            itemView.getContext().startActivity(intent);
        }
    }

    public class ProductSectionViewHolder extends BaseViewHolder implements ProductLoadingView, ProductGridAdapter.OnProductClickListener {
        ItemShoppingProductBinding binding;
        ProductGridAdapter adapter;
        ProductListViewModel presenter;

        public ProductSectionViewHolder(ItemShoppingProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // A new view model and grid adapter on each bind mean a rebind starts again from page
            // 1.
            presenter = new ProductListViewModel(itemView.getContext(), repository, application);
            binding.setViewModel(presenter);
            binding.executePendingBindings();

            presenter.setValue(this);
            adapter = new ProductGridAdapter(3);
            GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(manager);
            // Item decorations stack, so the spacing decoration is added only when the reused
            // RecyclerView has none yet.
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, 16, false));
            }
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setRecycledViewPool(viewPool);
            binding.recyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off both directly and through ViewCompat, so the outer
            // list does the scrolling.
            binding.recyclerView.setNestedScrollingEnabled(false);
            ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);

            loadProducts(1);
        }

        public final void loadProducts(int currentPage) {
            // Page numbers start at 1 here; bind requests page 1.
            presenter.loadPage(currentPage);
        }

        @Override
        public void showProducts(List<Product> data) {
            // The click listener is attached whenever data is delivered, not in bind.
            adapter.setData(data);
            adapter.setListener(this);
        }

        @Override
        public void setLoading(boolean loading) {
            // The loading flag is handed unchanged to the grid adapter's setEnabled.
            adapter.setEnabled(loading);
        }

        @Override
        public void onProductClick(Product product, int position) {
            Intent intent = new Intent(itemView.getContext(), DetailProductActivity.class);
            // The tapped product goes to DetailProductActivity under the key product.
            intent.putExtra("product", product);
            itemView.getContext().startActivity(intent);
        }
    }
}
