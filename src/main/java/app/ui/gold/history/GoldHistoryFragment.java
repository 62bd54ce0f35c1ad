/*
 * Shows one paged, pull-to-refresh list of gold transaction history, of the type given to
 * newInstance. Setup follows the lifecycle order. onAttach keeps the context. onCreateView reads
 * the type and builds the GoldTransactionHistoryViewModel presenter, passing this fragment as its
 * GoldHistoryView. onViewCreated wires the GoldHistoryAdapter and requests the first page. After
 * that the presenter calls back through resetPaging, setLoading, addItems and stopRefresh, which
 * set the adapter's hasMore and loadRequested flags and the refresh spinner. onDestroyView
 * disposes the presenter.
 */
package app.ui.gold.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.GoldHistoryAdapter;
import app.data.ApiService;
import app.databinding2.ScreenListBinding;
import app.storage.prefs.AppPreferences;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.MonthItem;

import java.util.List;

public class GoldHistoryFragment extends Fragment implements GoldHistoryView {
    public Context context;
    public GoldTransactionHistoryViewModel presenter;
    public GoldHistoryAdapter adapter;
    public ScreenListBinding binding;
    public String historyType;

    /**
     * Stores the history type under "type_history", which onCreateView reads back. Because it
     * travels in the arguments bundle, it survives the fragment being recreated by the framework.
     */
    public static GoldHistoryFragment newInstance(String history) {
        Bundle args = new Bundle();
        args.putString("type_history", history);
        GoldHistoryFragment fragment = new GoldHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void resetPaging() {
        // The presenter calls this before a fresh load; it sets hasMore to true and clears
        // loadRequested on the adapter.
        adapter.setHasMore(true);
        adapter.setLoadRequested(false);
    }

    /**
     * Runs from onViewCreated, after onCreateView has built the presenter, because both listeners
     * below call into it.
     */
    private void setupRecyclerView() {
        AppPreferences preferences = new AppPreferences(getActivity());
        adapter = new GoldHistoryAdapter(historyType, preferences);
        binding.itemList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        binding.itemList.setLayoutManager(layoutManager);
        // The adapter's listener asks the presenter for the next page, while a pull-to-refresh
        // goes through onRetryClick with a null view instead.
        adapter.setListener(() -> presenter.loadHistory());
        binding.swipeRefresh.setOnRefreshListener(() -> presenter.onRetryClick(null));
    }


    @Override
    public void setLoading(boolean isLoading) {
        // The loading flag is passed straight through as the adapter's hasMore value.
        adapter.setHasMore(isLoading);
    }

    @Override
    public void addItems(List<MonthItem> monthItems) {
        // An empty page returns early, so loadRequested keeps its current value and the adapter's
        // months are left unchanged.
        if (monthItems.size() == 0) return;
        adapter.setLoadRequested(false);
        adapter.setMonths(monthItems);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later use: onCreateView needs it for MyApplication.from and the presenter, and
        // setupRecyclerView needs it for the layout manager.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gold_transaction_history, container, false);
        MyApplication application = MyApplication.from(context);
        ApiService apiService = application.getComponent();
        // Reads the type stored by newInstance; the same value goes to the presenter here and to
        // the adapter in setupRecyclerView.
        historyType = getArguments().getString("type_history");
        presenter = new GoldTransactionHistoryViewModel(context, application, apiService, historyType, this);
        binding.setScreenModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter built in onCreateView and stops the refresh spinner before the
        // view is released.
        presenter.dispose();
        binding.swipeRefresh.setRefreshing(false);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();

        // Load the first page only once
        if (presenter != null && !presenter.getLoadMore()) {
            presenter.loadHistory();
            // Setting the flag right after the call keeps setMenuVisibility from requesting the
            // same first page again.
            presenter.setLoadMore(true);
        }
    }

    @Override
    public void stopRefresh() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        // Visibility can change before onCreateView has run, while presenter is still null, so the
        // null check covers that case. Otherwise the first visible moment shares the one-time
        // first-page load with onViewCreated.
        if (isVisibleToUser) {
            if (presenter != null && !presenter.getLoadMore()) {
                presenter.loadHistory();
                presenter.setLoadMore(true);
            }
        }
    }

}
