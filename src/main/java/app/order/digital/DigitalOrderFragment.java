package app.order.digital;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MonthlyDigitalAdapter;
import app.cart.view.MonthSelectionView;
import app.databinding2.RefreshableFormBinding;
import app.viewmodel.PpobHistoryViewModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.MonthItem;

import java.util.List;

/**
 * The digital (bills and phone credit) tab of the orders: the account's transactions grouped by
 * month, with pull-to-refresh, retry and search. "type_command" is the label the month rows carry.
 */
public class DigitalOrderFragment extends Fragment implements MonthSelectionView {

    public RefreshableFormBinding binding;
    public PpobHistoryViewModel viewModel;
    public MonthlyDigitalAdapter adapter;

    public static DigitalOrderFragment newInstance(String typeCommand) {
        Bundle args = new Bundle();
        args.putString("type_command", typeCommand);
        DigitalOrderFragment fragment = new DigitalOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_order_digital, container, false);
        Context context = requireContext();
        MyApplication application = MyApplication.from(context);
        viewModel = new PpobHistoryViewModel(context, application.getComponent(), application);
        viewModel.setValue(this);
        binding.setPageModel(viewModel);
        adapter = new MonthlyDigitalAdapter(getArguments() == null ? null : getArguments().getString("type_command"));
        binding.itemList.setLayoutManager(new LinearLayoutManager(context));
        binding.itemList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.fetchHistory();
    }

    /** Reloads the list from its first page, as after a new transaction. */
    public void refresh() {
        if (viewModel != null) {
            adapter.clear();
            viewModel.resetList();
        }
    }

    @Override
    public void showMonths(List<MonthItem> months) {
        binding.refreshLayout.setRefreshing(false);
        adapter.setMonths(months);
    }

    @Override
    public void showError(String message) {
        binding.refreshLayout.setRefreshing(false);
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyState() {
        adapter.clear();
    }

    @Override
    public void onDestroyView() {
        viewModel.dispose();
        super.onDestroyView();
    }
}
