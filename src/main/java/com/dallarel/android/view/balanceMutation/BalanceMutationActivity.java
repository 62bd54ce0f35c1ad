/*
 * Shows a paged balance history list. onCreate binds the layout and sets up the recycler view with
 * a BalanceMutationAdapter, a vertical layout manager and an endless scroll listener. It then
 * builds the BalanceHistoryViewModel with this activity as its listener and binds it. Each history
 * list the view model reports through onHistoryLoaded goes straight to the adapter. Scrolling
 * toward the end asks the view model for more through loadHistory, and the up arrow finishes the
 * activity.
 */
package com.dallarel.android.view.balanceMutation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BalanceMutationAdapter;
import app.databinding2.StateBindingBase;
import app.balance.history.BalanceHistoryViewModel;
import app.scroll.EndlessScrollListener;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.BalanceMutation;

import java.util.List;

import timber.log.Timber;

public class BalanceMutationActivity extends AppCompatActivity implements BalanceHistoryViewModel.BalanceHistoryListener {

    public StateBindingBase binding;

    public BalanceHistoryViewModel presenter;

    public EndlessScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_mutation);
        setupRecyclerView(binding.recyclerView);
        presenter = new BalanceHistoryViewModel(this, this);

        binding.setViewModel(presenter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.balance_mutation));


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onHistoryLoaded(List<BalanceMutation.Data.History> data) {
        ((BalanceMutationAdapter) binding.recyclerView.getAdapter()).setHistories(data);
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(new BalanceMutationAdapter());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        scrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Timber.d("Load More");
                // setupRecyclerView runs before onCreate assigns the presenter. This works because
                // the presenter field is read only when a load-more actually fires, not when the
                // listener is built.
                presenter.loadHistory();
            }

            @Override
            public void onFirstItemVisible(boolean isTop) {

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }
}
