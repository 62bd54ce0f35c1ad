/*
 * Lists claim-point history entries for one customer and date range taken from intent extras.
 * onCreate installs an empty adapter on the RecyclerView, then creates ClaimPointHistoryViewModel
 * with this activity as its HistoryListener. onHistoryLoaded then hands each loaded list to that
 * adapter. The adapter must exist before any results arrive, because onHistoryLoaded reads it back
 * from the RecyclerView.
 */
package com.dallarel.android.view.point;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClaimPointHistoryAdapter;
import app.scroll.EndlessScrollListener;
import app.databinding2.ActivityListClaimPointHistoryBinding;
import app.viewmodel.ClaimPointHistoryViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.ClaimPointHistory;

import java.util.List;

import timber.log.Timber;

public class ListClaimPointHistoryActivity extends AppCompatActivity implements ClaimPointHistoryViewModel.HistoryListener {

    public ActivityListClaimPointHistoryBinding binding;
    public ClaimPointHistoryViewModel presenter;
    public EndlessScrollListener scrollListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_claim_point_history);
        setupRecyclerView(binding.recyclerView);
        // customerId, startDate and endDate are passed as strings; a missing extra arrives as
        // null.
        presenter = new ClaimPointHistoryViewModel(this, this,
                getIntent().getStringExtra("customerId"),
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate")
        );
        binding.setViewModel(presenter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.claim_points_history));
    }

    /**
     * Sets up a vertical list that is not reversed, with a scroll listener built on the same
     * layout manager.
     */
    public final void setupRecyclerView(RecyclerView recyclerView) {
        ClaimPointHistoryAdapter adapter = new ClaimPointHistoryAdapter();
        recyclerView.setAdapter(adapter);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // onLoadMore only logs, so reaching the end of the list asks for no further pages, and
        // onFirstItemVisible does nothing.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Timber.d("Load More");
            }

            @Override
            public void onFirstItemVisible(boolean isVisible) {
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onHistoryLoaded(List<ClaimPointHistory.Data.History> districts) {
        // The adapter is read back from the RecyclerView instead of a field; the cast holds
        // because setupRecyclerView installed a ClaimPointHistoryAdapter.
        ClaimPointHistoryAdapter adapter = (ClaimPointHistoryAdapter) binding.recyclerView.getAdapter();
        adapter.setHistories(districts);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
