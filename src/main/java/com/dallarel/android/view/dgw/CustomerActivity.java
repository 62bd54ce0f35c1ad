/*
 * Customer list screen with keyword search, an add-customer menu action and endless scrolling.
 * onCreate sets up the recycler view with a CustomerListAdapter and a scroll listener, then binds
 * a CustomerViewModel that reports users back through onCustomersLoaded. Pressing the search key
 * on the soft keyboard hides the keyboard and passes the typed text to the view model. Scrolling
 * near the end calls loadCustomers, and every resume resets paging and loads from offset 0.
 */
package com.dallarel.android.view.dgw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ClaimCallback;
import app.adapter.CustomerListAdapter;
import app.scroll.EndlessScrollListener;
import app.databinding2.ActivityCustomerBinding;
import app.customer.ui.CustomerViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;

import java.util.List;

import timber.log.Timber;

public class CustomerActivity extends AppCompatActivity implements ClaimCallback, CustomerViewModel.CustomerListener {

    public CustomerViewModel presenter;

    public ActivityCustomerBinding binding;

    public EndlessScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer);
        setupRecyclerView(binding.recyclerView);
        presenter = new CustomerViewModel(this, this);

        binding.setListViewModel(presenter);

        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.customer));
        }

        // Only the search action is consumed. Returning false for any other IME action leaves it
        // to the default handling. The whole field text is passed on as typed, including an empty
        // string.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                presenter.onKeywordChanged(v.getText().toString());
                return true;
            }
            return false;
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the action_add_customer item handled in onOptionsItemSelected, then returns the
        // superclass result.
        getMenuInflater().inflate(R.menu.menu_add_customer, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After finish the method keeps going, and since home is not the add item, control reaches
        // the superclass call at the end.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // The form opens without a "user" extra, so it adds a customer.
        if (item.getItemId() == R.id.action_add_customer) {
            startActivity(new Intent(this, AddEditCustomerActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Every resume reloads the first page, as a pull to refresh does, so returning to this
            // screen shows the list as it now is; load-more then counts from that page again.
            scrollListener.reset();
            // The offset is cleared before loadCustomers, so this load starts from 0 however far
            // the list had been scrolled.
            presenter.setOffset(0);
            presenter.loadCustomers();
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from. The flags value 0 sets no extra hide conditions.
        if (getCurrentFocus() != null && imm != null) {
            imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onCustomersLoaded(List<Login.User> users) {
        ((CustomerListAdapter) binding.recyclerView.getAdapter()).setUsers(users);
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(new CustomerListAdapter());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Timber.d("Load More");
                // The same loadCustomers call serves paging and onResume. Paging relies on the
                // offset the view model keeps, which onResume sets back to 0.
                presenter.loadCustomers();
            }

            @Override
            public void onFirstItemVisible(boolean isTop) {

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

}
