/*
 * Lists product categories page by page and opens a product list for the category tapped. A
 * CategoryListViewModel loads pages and passes them back through showCategories. onCreate requests
 * page 1, and the scroll listener's onLoadMore requests the pages after it.
 */
package com.dallarel.android.view.ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryAdapter;
import app.data.ApiService;
import app.databinding2.RecyclerLayoutBinding;
import app.cart.detail.CategoryListViewModel;
import app.scroll.EndlessScrollListener;
import app.cart.view.CategoryView;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Category;

import java.util.List;

import util.logging.Logger;

@Deprecated
public class CategoryActivity extends AppCompatActivity implements CategoryAdapter.OnCategoryClickListener, CategoryView {
    public CategoryListViewModel presenter;
    public RecyclerLayoutBinding binding;
    public CategoryAdapter adapter;

    @Override
    public void onCategoryClick(Category category, int position) {
        Intent detailIntent = new Intent(this, ProductsActivity.class);
        // The product list is opened with search result type 0 and the category itself under
        // "product_category".
        detailIntent.putExtra("search_result_type", 0);
        detailIntent.putExtra("product_category", category);
        startActivity(detailIntent);
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Each call hands the list to the adapter and sets this activity as its click listener
        // again.
        adapter.setData(categories);
        adapter.setListener(this);
    }

    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Logger.log("Load More page: " + page);
                // The request is one above the page the listener reports: a reported page of 1
                // loads page 2.
                presenter.loadCategories(page + 1);
            }

            @Override
            public void onFirstItemVisible(boolean firstItemVisible) {
            }
        };
        // The starting page index of 1 matches the page 1 that onCreate loads itself.
        scrollListener.setStartingPageIndex(1);
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);
        MyApplication app = MyApplication.from(this);
        ApiService api = app.getComponent();
        presenter = new CategoryListViewModel(this, api, app);
        binding.setModel(presenter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The up button shows a close icon and finishes the activity in onOptionsItemSelected.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp);
            setTitle(R.string.category);
        }

        // The view model gets this view before the list is set up and before page 1 is requested.
        presenter.setValue(this);
        setupRecyclerView();
        presenter.loadCategories(1);
    }

    @Override
    public void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
