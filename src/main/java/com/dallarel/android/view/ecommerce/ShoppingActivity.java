/*
 * Deprecated shopping home that shows a banner slideshow, a horizontal category strip, a
 * two-column product grid loaded page by page, and a cart badge in the toolbar. onCreate builds
 * the three views, creates CategoryListViewModel, and requests categories and product page 1; the
 * view model answers through the CategoryProductView callbacks. Scroll paging is tracked in this
 * activity's own fields (page, loading, previousTotalItemCount). The cart count is reloaded when
 * the menu is created and on each resume. Category taps open ProductsActivity, "all categories"
 * opens CategoryActivity, and the search field opens SearchableActivity.
 */
package com.dallarel.android.view.ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ProductCategoryAdapter;
import app.adapter.ProductGridAdapter;
import app.adapter.ShoppingHomeAdapter;
import app.adapter.SlideshowPagerAdapter;
import app.data.ApiService;
import app.databinding2.ViewPagerToolbarBinding;
import app.cart.view.CategoryProductView;
import app.util.AppUtils;
import app.util.GridSpacingDecoration;
import app.viewmodel.CategoryListViewModel;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator;
import com.dallarel.android.model.Category;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.response.CategoriesResponse;

import java.util.List;

@Deprecated
public class ShoppingActivity extends AppCompatActivity implements CategoryProductView, ProductGridAdapter.OnProductClickListener, ProductCategoryAdapter.CategoryClickListener {

    public ViewPagerToolbarBinding binding;
    public CategoryListViewModel viewModel;
    public ProductCategoryAdapter categoryAdapter;
    public ProductGridAdapter productAdapter;

    /**
     * Paging state written only by the scroll listener. loading starts true, so no further page is
     * requested until the item count grows past previousTotalItemCount.
     */
    public int totalItemCount;
    public int firstVisibleItem;
    public int visibleItemCount;
    public int previousTotalItemCount = 0;
    public int page = 1;
    /**
     * The next page is requested once 5 or fewer items remain past the visible window.
     */
    public int visibleThreshold = 5;

    public TextView cartBadge;
    public MenuItem cartMenuItem;

    public boolean loading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping);
        // Adapters are created before the view model starts loading, so the callbacks find them in
        // place.
        setupBanner(binding.viewPager, binding.pageIndicator);
        setupCategories(binding.recyclerView);
        setupProductList();

        MyApplication application = MyApplication.from(this);
        ApiService api = application.getComponent();

        viewModel = new CategoryListViewModel(this, api, application);
        binding.setViewModel(viewModel);
        viewModel.setValue(this);
        ShoppingHomeAdapter adapter = new ShoppingHomeAdapter(api, application);


        setupNothing();

        viewModel.loadCategories();
        loadProducts(page);

        // The toolbar must be installed before getSupportActionBar, or that call returns null.
        setSupportActionBar(binding.toolbar);
        setupSearchAction();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(AppUtils.getTintedDrawable(getResources(), R.drawable.ic_arrow_back_primary_24dp, R.color.white));
        }
    }

    public final void setupNothing() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        cartMenuItem = menu.findItem(R.id.action_cart);
        // The badge lives inside the cart item's action view, and showProductCount(0) hides it
        // until loadCart reports a count.
        View view = cartMenuItem.getActionView();
        cartBadge = view.findViewById(R.id.notif_badge_count);
        setupCartAction();
        showProductCount(0);

        if (viewModel != null) {
            viewModel.loadCart();
        }
        return super.onCreateOptionsMenu(menu);
    }

    public final void setupCartAction() {
        // A custom action view takes its own clicks, so tapping it does not reach
        // onOptionsItemSelected and needs this listener.
        if (cartMenuItem != null) {
            cartMenuItem.getActionView().setOnClickListener(v ->
                    startActivity(new Intent(this, CartActivity.class)));
        }
    }

    @Override
    public void onDestroy() {
        // Releases the view model before the activity is torn down.
        viewModel.dispose();
        super.onDestroy();
    }

    public void setupProductList() {
        productAdapter = new ProductGridAdapter(3);

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.secondRecyclerView.setLayoutManager(layoutManager);
        binding.secondRecyclerView.addItemDecoration(new GridSpacingDecoration(2, 16, false));
        binding.secondRecyclerView.setAdapter(productAdapter);

        binding.secondRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. Example: loading is true with
                // previousTotalItemCount 0, and 20 items arrive, so loading turns false and
                // previousTotalItemCount becomes 20. Later, with 6 visible items and the first
                // visible at 10, 20 - 6 = 14 ≤ 10 + 5 = 15, so page 2 is requested and loading is
                // true again until the count passes 20.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        if (totalItemCount > previousTotalItemCount) {
                            loading = false;
                            previousTotalItemCount = totalItemCount;
                        }
                    }
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        // End has been reached
                        page++;
                        loadProducts(page);
                        loading = true;
                    }
                }
            }
        });
    }

    public final void loadProducts(int page) {
        viewModel.loadProducts(page);
    }

    @Override
    public void showCategoryList(List<Category> categories) {
        categoryAdapter.setData(categories);
    }

    @Override
    public void showProducts(List<Product> items) {
        productAdapter.setData(items);
        productAdapter.setListener(this);
    }

    @Override
    public void showProductCount(int count) {
        // cartBadge is null until the menu has been created, so early counts are ignored.
        if (cartBadge != null) {
            if (count == 0) {
                if (cartBadge.getVisibility() != View.GONE) {
                    cartBadge.setVisibility(View.GONE);
                }
            } else {
                // Counts above 99 show as "99", for example 150 shows "99". A count of 0 hides the
                // badge, and visibility is set only when it changes.
                cartBadge.setText(String.valueOf(Math.min(count, 99)));
                if (cartBadge.getVisibility() != View.VISIBLE) {
                    cartBadge.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onProductClick(Product item, int position) {
        Intent intent = new Intent(this, DetailProductActivity.class);
        intent.putExtra("product", item);
        startActivity(intent);
    }

    @Override
    public void setLoading(boolean loading) {
         // Passes the view model's loading flag straight to the adapter.
         productAdapter.setEnabled(loading);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cart item is also handled here for clicks that arrive through the menu and not
        // through the action view.
        if (item.getItemId() == R.id.action_cart) {
           startActivity(new Intent(this, CartActivity.class));
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the menu runs onCreateOptionsMenu again, which finds the badge again and
        // calls loadCart as well.
        invalidateOptionsMenu();
        if (viewModel != null) {
            viewModel.loadCart();
        }
    }

    public final void setupSearchAction() {
        binding.searchEditText.setOnClickListener(v -> startActivity(new Intent(this, SearchableActivity.class)));
    }

    public final void setupBanner(ViewPager viewPager, EndlessCirclePageIndicator pagerIndicator) {
        SlideshowPagerAdapter adapter = new SlideshowPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The adapter is set before the indicator is bound, so the indicator sees the pages.
        pagerIndicator.setViewPager(viewPager);
    }

    public final void setupCategories(RecyclerView recyclerView) {
        categoryAdapter = new ProductCategoryAdapter();
        // Categories scroll horizontally, and taps go to onItemKategoriClick or
        // onAllCategoryClick.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setListener(this);
    }

    @Override
    public void onItemKategoriClick(Category item) {
        Intent intent = new Intent(this, ProductsActivity.class);
        // Type 0 with a category, which ProductsActivity reads as a category listing.
        intent.putExtra("search_result_type", 0);
        intent.putExtra("product_category", item);
        startActivity(intent);
    }

    @Override
    public void onAllCategoryClick(CategoriesResponse categories) {
        Intent intent = new Intent(this, CategoryActivity.class);
        // The whole categories response is passed on under "data".
        intent.putExtra("data", categories);
        startActivity(intent);
    }
}
