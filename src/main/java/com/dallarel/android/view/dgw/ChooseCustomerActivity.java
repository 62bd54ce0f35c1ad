/*
 * Lists customers to choose from in a vertical recycler view backed by a CustomerAdapter. onCreate
 * sets up the list and its endless scroll listener before building the CustomerListViewModel, with
 * this activity as both context and listener. Loaded users come back through onCustomersLoaded and
 * are handed to the adapter. Scrolling near the end calls loadCustomers, every resume calls
 * reload, and onSearch resets the scroll listener.
 */
package com.dallarel.android.view.dgw;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ClaimCallback;
import app.adapter.CustomerAdapter;
import app.scroll.EndlessScrollListener;
import app.databinding2.ChooseCustomerBinding;
import app.customer.ui.CustomerListViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;

import java.util.List;

import timber.log.Timber;

public class ChooseCustomerActivity extends AppCompatActivity implements ClaimCallback, CustomerListViewModel.CustomerListListener {

    public CustomerListViewModel presenter;

    public ChooseCustomerBinding binding;

    public EndlessScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_customer);
        setupRecyclerView(binding.recyclerView);
        presenter = new CustomerListViewModel(this, this);

        binding.setViewModel(presenter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.customer));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreate, so reload runs once when the screen first appears and again
        // on every later return.
        if (presenter != null) {
            presenter.reload();
        }
    }

    @Override
    public void onSearch(String key) {
        // The key itself is not used here. The only effect on this screen is resetting the scroll
        // listener, so its paging starts over with the new search.
        scrollListener.reset();
    }

    @Override
    public void onCustomersLoaded(List<Login.User> users) {
        ((CustomerAdapter) binding.recyclerView.getAdapter()).setUsers(users);
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(new CustomerAdapter());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Timber.d("Load More");
                // The presenter is assigned after this listener is created, but it is read only
                // when a load-more fires.
                presenter.loadCustomers();
            }

            @Override
            public void onFirstItemVisible(boolean isTop) {

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

}
