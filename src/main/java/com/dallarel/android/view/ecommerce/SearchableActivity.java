/*
 * Search screen that lists recent keywords and products from RecentSearchViewModel in two lists
 * and turns each submitted query into a keyword search in ProductsActivity. The view model reports
 * back through onKeywordsLoaded and onProductsLoaded, and each builds a new SearchHistoryAdapter
 * for its list. A system search intent, at creation or through onNewIntent, sets the title and
 * passes the query to submitQuery. Queries typed into the toolbar SearchView go through
 * onQueryTextSubmit, which records the keyword before launching the results screen.
 */
package com.dallarel.android.view.ecommerce;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchHistoryAdapter;
import app.databinding2.TwoListBinding;
import app.viewmodel.RecentSearchViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Product;

import java.util.List;

public class SearchableActivity extends AppCompatActivity implements RecentSearchViewModel.SearchCallback, SearchHistoryAdapter.ProductClickListener, SearchView.OnQueryTextListener {

    public RecentSearchViewModel viewModel;
    public TwoListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_searchable);
        viewModel = new RecentSearchViewModel(this, this);
        setupRecyclers(binding.firstList, binding.secondList);
        binding.setModel(viewModel);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        handleIntent(getIntent());
    }

    public final void setupRecyclers(RecyclerView rvRecentKeywords, RecyclerView rvProducts) {
        // Nested scrolling is off on both lists, so their scrolls are not dispatched as nested
        // scrolls to a parent.
        rvProducts.setLayoutManager(new LinearLayoutManager(this));
        rvRecentKeywords.setLayoutManager(new LinearLayoutManager(this));
        ViewCompat.setNestedScrollingEnabled(rvRecentKeywords, false);
        ViewCompat.setNestedScrollingEnabled(rvProducts, false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the new search and not the one
        // that created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        String action = intent.getAction();
        // A null action compares false, so launches that are not searches do nothing here.
        if (Intent.ACTION_SEARCH.equalsIgnoreCase(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            getSupportActionBar().setTitle(query);
            submitQuery(query);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.action_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        if (searchManager != null) {
            // Only with the search service available does the view get searchable configuration.
            // Without it, submits rely on the listener alone.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        searchView.setQueryHint("");
        searchView.setIconified(true);
        // Expands the view at once, so the search field is open when the menu appears.
        searchView.onActionViewExpanded();
        // set listener
        searchView.setOnQueryTextListener(this);

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        // Black text and hint, and a gray close icon via MULTIPLY, keep the field readable on the
        // toolbar.
        searchEditText.setHintTextColor(getResources().getColor(R.color.black));
        searchEditText.setTextColor(getResources().getColor(R.color.black));

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.MULTIPLY);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The keyword is saved before navigation. Returning true tells SearchView the submit is
        // handled, so it does not launch its own search intent.
        viewModel.addRecentKeyword(query);
        Intent intent = new Intent(this, ProductsActivity.class);
        // Type 1 with a keyword and no category, which ProductsActivity reads as a keyword search.
        intent.putExtra("search_result_type", 1);
        intent.putExtra("keyword", query);
        startActivity(intent);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to SearchView's default handling, such as showing
        // suggestions.
        return false;
    }

    @Override
    public void onProductsLoaded(List<Product> data) {
        // Each callback builds a new adapter and replaces the list's previous one instead of
        // updating it.
        SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(1);
        historyAdapter.setData(data);
        binding.secondList.setAdapter(historyAdapter);
        historyAdapter.setListener(this);
    }

    @Override
    public void onKeywordsLoaded(List<String> keywords) {
        SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter(0);
        historyAdapter.setItems(keywords);
        binding.firstList.setAdapter(historyAdapter);
        historyAdapter.setListener(this);
    }

    @Override
    public void onProductClicked(Product item, String keyword, int type) {
        Intent intent = new Intent(this, ProductsActivity.class);
        intent.putExtra("search_result_type", 1);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    public final void submitQuery(String query) {

    }
}
