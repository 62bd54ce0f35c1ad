/*
 * Shows a two-column grid of products for a category or a keyword search, loaded page by page
 * through ProductListViewModel. onCreate reads the search type, category and keyword from the
 * launching intent, binds the view model, builds the sort dialog and the grid, and then requests
 * page 1 with no sort. The sort radio group writes sortField and sortOrder, and both the dialog's
 * Ok button and the endless scroll listener pass them to applyFilter along with the intent values.
 * The view model answers through the ProductView methods to fill, clear or retitle the list, and
 * tapping a product opens DetailProductActivity.
 */
package com.dallarel.android.view.ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GridProductAdapter;
import app.scroll.EndlessScrollListener;
import app.data.ApiService;
import app.databinding2.ActivityProductsBinding;
import app.cart.view.ProductView;
import app.util.GridSpacingDecoration;
import app.cart.detail.ProductListViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Category;
import com.dallarel.android.model.Product;

import java.util.List;

public class ProductsActivity extends AppCompatActivity implements ProductView, GridProductAdapter.OnGridProductClickListener {

    /**
     * Created in onCreate and disposed in onDestroy; every product request goes through its
     * applyFilter.
     */
    public ProductListViewModel presenter;
    public ActivityProductsBinding binding;

    public GridProductAdapter productAdapter;
    public EndlessScrollListener endlessScrollListener;

    public MaterialDialog sortDialog;
    public RadioGroup orderByGroup;
    /**
     * Set once from the intent; in this document SearchableActivity sends 1 with a keyword and
     * ShoppingActivity sends 0 with a category.
     */
    public int searchResultType;
    public Category category;
    public String keyword;

    /**
     * A null field and order means no sort. Only the radio group listener changes them, and both
     * the dialog's Ok button and load-more reuse them, so later pages keep the chosen order.
     */
    public String sortField;
    public String sortOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_products);

        // A missing type falls back to 1. Category or keyword may be null depending on which
        // screen started this one.
        searchResultType = getIntent().getIntExtra("search_result_type", 1);
        category = (Category) getIntent().getSerializableExtra("product_category");
        keyword = getIntent().getStringExtra("keyword");

        MyApplication application = MyApplication.from(this);
        ApiService api = application.getComponent();
        presenter = new ProductListViewModel(this, api, application);
        binding.setViewModel(presenter);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }

        presenter.setValue(this);
        setupSortDialog();
        setupPlaceholder();
        // The grid is built before the first request because the result callbacks use
        // productAdapter, which setupProductList creates.
        setupProductList();

        // The first load is always unsorted and starts at page 1, matching the scroll listener's
        // starting page index.
        sortField = null;
        sortOrder = null;
        presenter.applyFilter(searchResultType, category, keyword, 1, sortField, sortOrder);
    }

    public final void setupPlaceholder() {
    }

    @Override
    public void onDestroy() {
        // The view model is released before super. The sort dialog is cancelled if it is still
        // showing, so its window does not stay attached to the destroyed activity.
        presenter.dispose();
        super.onDestroy();
        if (sortDialog != null && sortDialog.isShowing()) {
            sortDialog.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen. Super is still called and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the sort dialog once from dialog_sort. Ok reloads from page 1 with the current sort.
     * Batal only cancels, but a radio choice made before cancelling stays in the fields, because
     * the listener writes them at once.
     */
    public final void setupSortDialog() {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.customView(R.layout.dialog_sort, false);
        dialogBuilder.onPositive((dialog, which) -> {
            // Restarting at page 1 puts the newly sorted results at the top of the list.
            presenter.applyFilter(searchResultType, category, keyword, 1, sortField, sortOrder);
            dialog.dismiss();
        });
        dialogBuilder.positiveText("Ok");
        dialogBuilder.onNegative((dialog, which) -> {
            dialog.cancel();
        });
        dialogBuilder.negativeText("Batal");
        sortDialog = dialogBuilder.build();

        View sortView = sortDialog.getCustomView();
        bindSortViews(sortView);
    }

    /**
     * Looks up the sort radio buttons and gives each one right-to-left layout direction, which
     * places its button on the other side of its text. orderByGroup is kept in a field because
     * setupSortListener reads it, so it must be assigned before that call.
     */
    public final void bindSortViews(View sortView) {
        AppCompatRadioButton popularRadioButton = sortView.findViewById(R.id.populer_rbt);
        AppCompatRadioButton newRadioButton = sortView.findViewById(R.id.terbaru_rbt);
        AppCompatRadioButton bestSellingRadioButton = sortView.findViewById(R.id.terlaris_rbt);
        AppCompatRadioButton allPriceRadioButton = sortView.findViewById(R.id.all_price_rbt);
        AppCompatRadioButton lowToHighRadioButton = sortView.findViewById(R.id.low_to_high_rbt);
        AppCompatRadioButton highToLowRadioButton = sortView.findViewById(R.id.high_to_low_rbt);
        orderByGroup = sortView.findViewById(R.id.order_by_rg);
        RadioGroup sortByGroup = sortView.findViewById(R.id.sort_by_rg);

        ViewCompat.setLayoutDirection(popularRadioButton, ViewCompat.LAYOUT_DIRECTION_RTL);
        ViewCompat.setLayoutDirection(newRadioButton, ViewCompat.LAYOUT_DIRECTION_RTL);
        ViewCompat.setLayoutDirection(bestSellingRadioButton, ViewCompat.LAYOUT_DIRECTION_RTL);
        ViewCompat.setLayoutDirection(allPriceRadioButton, ViewCompat.LAYOUT_DIRECTION_RTL);
        ViewCompat.setLayoutDirection(lowToHighRadioButton, ViewCompat.LAYOUT_DIRECTION_RTL);
        ViewCompat.setLayoutDirection(highToLowRadioButton, ViewCompat.LAYOUT_DIRECTION_RTL);

        setupSortListener();
    }

    /**
     * Maps the checked id to a field and order. For example, high_to_low_rbt gives "price" with
     * "DESC", and low_to_high_rbt gives "price" with "ASC". An id not listed leaves the previous
     * values unchanged.
     */
    public final void setupSortListener() {
        int orderId = orderByGroup.getCheckedRadioButtonId();
        orderByGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.terbaru_rbt :
                    sortField = "terbaru";
                    sortOrder = "DESC";
                    break;
                case R.id.terlaris_rbt :
                    sortField = "total_sales";
                    sortOrder = "DESC";
                    break;
                case R.id.populer_rbt :
                    sortField = "populer";
                    sortOrder = "DESC";
                    break;
                case R.id.low_to_high_rbt :
                    sortField = "price";
                    sortOrder = "ASC";
                    break;
                case R.id.high_to_low_rbt :
                    sortField = "price";
                    sortOrder = "DESC";
                    break;
            }
        });
    }

    @Override
    public void showEmptyProducts() {
        if (endlessScrollListener != null) {
            productAdapter.clear();
            endlessScrollListener.reset();
        }
    }

    @Override
    public void showProducts(List<Product> items) {
        // Every result passes through here, and taps on items are routed to onProductClick.
        productAdapter.setData(items);
        productAdapter.setListener(this);
    }

    @Override
    public void showProductError(String message) {
        if (getSupportActionBar() != null)  {
            Spanned title = Html.fromHtml(message);
            getSupportActionBar().setTitle(title);
        }
    }

    public void setupProductList() {
        productAdapter = new GridProductAdapter(3);

        // Two vertical columns. The same layout manager is passed to the endless scroll listener
        // so it can measure position.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, 16, false));
        binding.recyclerView.setAdapter(productAdapter);

        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Reuses the intent values and the current sort, so later pages follow the same
                // filter and order as the first.
                presenter.applyFilter(searchResultType, category, keyword, page + 1, sortField, sortOrder);
            }

            @Override
            public void onFirstItemVisible(boolean isVisible) {

            }
        };
        // Matches the page 1 that onCreate requests.
        endlessScrollListener.setStartingPageIndex(1);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
    }

    @Override
    public void onProductClick(Product item, int position) {
        // The tapped product travels whole in the "product" extra.
        Intent intent = new Intent(this, DetailProductActivity.class);
        intent.putExtra("product", item);
        startActivity(intent);
    }

}
