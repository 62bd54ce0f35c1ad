/*
 * Hosts the withdrawal history screen by inflating its layout, creating a WithdrawHistoryViewModel
 * that reports to this fragment, and wiring the RecyclerView to a WithdrawHistoryAdapter. Data
 * goes from the view model's loadHistory through onHistoryLoaded into the adapter. The endless
 * scroll listener asks for the next page, and a MenuEvent on the EventBus resets paging and
 * reloads from the first page. EventBus registration and pending requests last from onCreateView
 * to onDestroyView.
 */
package app.withdraw.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ApiService;
import app.databinding2.RefreshRecyclerBinding;
import app.event.MenuEvent;
import app.scroll.EndlessScrollListener;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.WithdrawHistoryModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import timber.log.Timber;

import org.greenrobot.eventbus.ThreadMode;

public class WithdrawHistoryFragment extends Fragment implements WithdrawHistoryViewModel.HistoryListener {
    public RefreshRecyclerBinding binding;
    public WithdrawHistoryViewModel viewModel;
    public EndlessScrollListener scrollListener;
    public DividerItemDecoration divider;
    public WithdrawHistoryAdapter adapter;
    public Activity activity;

    /**
     * Paging is reset first; otherwise loadHistory would fetch the next offset, or return at once
     * after the last page.
     */
    public final void reloadHistory() {
        viewModel.resetPaging();
        viewModel.loadHistory();
    }

    public final void setupList(RecyclerView recyclerView) {
        this.adapter = new WithdrawHistoryAdapter();
        recyclerView.setAdapter(adapter);
        // Removing the previous divider keeps repeated setup from stacking separators on the same
        // list.
        if (divider != null)
            recyclerView.removeItemDecoration(divider);
        divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        // Uses the activity kept by onAttach as the layout manager's context.
        LinearLayoutManager linearLayout = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        scrollListener = new EndlessScrollListener(linearLayout) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                Timber.d("Load More");
                // The view model picks the offset and skips the request once the last page was
                // reached.
                viewModel.loadHistory();
            }

            @Override
            public void onFirstItemVisible(boolean firstItemVisible) {
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onHistoryLoaded(List<WithdrawHistoryModel> items) {
        adapter.setItems(items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only when the context is an Activity; otherwise activity stays null.
        if (context instanceof Activity) activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_agent_history, container, false);
        MyApplication myApplication = MyApplication.from(getActivity());
        ApiService repository = myApplication.getComponent();

        // Registered here and unregistered in onDestroyView, so MenuEvent is handled only while a
        // view and view model exist.
        EventBus.getDefault().register(this);
        // The constructor already starts the first request; the listener is set right after, and
        // the reply is delivered on the main thread only after this method returns.
        viewModel = new WithdrawHistoryViewModel(getActivity(), repository, myApplication);
        viewModel.setListener(this);
        binding.setItem(viewModel);
        setupList(binding.recyclerView);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending requests stops replies from reaching a destroyed view.
        viewModel.disposeAll();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, where the adapter and bindings may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawCompletedEvent(MenuEvent event) {
        reloadHistory();
    }
}
