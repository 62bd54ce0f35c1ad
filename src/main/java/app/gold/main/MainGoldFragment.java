/*
 * Main gold screen: a swipe-to-refresh layout bound to a GoldInfoViewModel that loads gold info.
 * The binding and presenter are made once, on the first onCreateView, and reused when the view is
 * rebuilt. Info is loaded on every resume and on every swipe, and hideLoading stops the spinner.
 * Activity results go to the presenter, and messages go to the host activity.
 */
package app.gold.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ApiService;
import app.databinding2.SwipeRefreshBinding;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.view.gold.MainGoldInvestmentActivity;

public class MainGoldFragment extends Fragment implements GoldMainView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created with the binding, so it stays null until the first onCreateView; onResume checks for
     * that.
     */
    public GoldInfoViewModel presenter;
    public Context context;
    public SwipeRefreshBinding binding;

    @Override
    public void showMessage(String message) {
        // Assumes the host activity is a MainGoldInvestmentActivity.
        if (getActivity() != null) {
            ((MainGoldInvestmentActivity) getActivity()).showInfo(message);
        }
    }

    @Override
    public void hideLoading() {
        // Stops both the initial spinner set in onCreateView and any started by a swipe.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go straight to the presenter, which owns the flows that started them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A later call reuses the existing binding and presenter instead of building new ones.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gold_main, container, false);
            MyApplication application = MyApplication.from(this.context);
            ApiService apiService = application.getComponent();
            // Spinner shows from the start until hideLoading is called.
            binding.refreshLayout.setRefreshing(true);
            presenter = new GoldInfoViewModel(context, application, apiService, this, this);
            binding.setViewModel(presenter);

            binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
            binding.refreshLayout.setOnRefreshListener(this);

        }

        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Swipe gesture reloads the same data as onResume.
        presenter.loadGoldInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground.
        if (presenter != null) {
            presenter.loadGoldInfo();
        }
    }
}
