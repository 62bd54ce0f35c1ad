package app.order.ecommerce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.view.MonthListView;
import app.databinding2.ItemListOrderEcommerceBinding;
import app.databinding2.ItemListOrderMonthEcommerceBinding;
import app.databinding2.SwipeListBinding;
import app.util.MonthGrouper;
import app.viewmodel.EcommerceOrderViewModel;
import app.viewmodel.MonthHeaderModel;
import app.viewmodel.OrderListViewModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.MonthItem;
import com.dallarel.android.model.response.OrderResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop tab of the orders: the account's e-commerce orders grouped by month (OrderListViewModel
 * on fragment_list_order_ecommerce); a tap on an order opens its detail.
 */
public class EcommerceOrderFragment extends Fragment implements MonthListView {

    public SwipeListBinding binding;
    public OrderListViewModel viewModel;
    public final MonthAdapter adapter = new MonthAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_order_ecommerce, container, false);
        // The view model is filled here; its search takes its context for the main screen.
        viewModel = new OrderListViewModel();
        viewModel.context = requireActivity();
        viewModel.application = MyApplication.from(viewModel.context);
        viewModel.apiService = viewModel.application.getComponent();
        viewModel.contentVisibility = new ObservableInt(View.GONE);
        viewModel.loadingVisibility = new ObservableInt(View.VISIBLE);
        viewModel.errorVisibility = new ObservableInt(View.GONE);
        viewModel.emptyVisibility = new ObservableInt(View.GONE);
        viewModel.refreshVisibility = new ObservableInt(View.GONE);
        viewModel.emptyMessage = new ObservableField<>();
        viewModel.monthMapper = new MonthGrouper();
        viewModel.orders = new ArrayList<>();
        viewModel.setValue(this);
        binding.setViewModel(viewModel);
        RecyclerView list = binding.getRoot().findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.loadOrders();
    }

    @Override
    public void onDestroyView() {
        viewModel.dispose();
        super.onDestroyView();
    }

    @Override
    public void showMonths(List<MonthItem> months) {
        adapter.months = months;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** One item_list_order_month_ecommerce row per month, its orders in the row's own list. */
    public static class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.Holder> {
        public List<MonthItem> months = new ArrayList<>();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_list_order_month_ecommerce, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MonthHeaderModel model = new MonthHeaderModel();
            model.monthItem = months.get(position);
            holder.binding.setModel(model);
            RecyclerView orders = holder.itemView.findViewById(R.id.recycler_list);
            orders.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            orders.setAdapter(new OrderAdapter(model.monthItem.getProductEcommerce()));
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final ItemListOrderMonthEcommerceBinding binding;

            public Holder(ItemListOrderMonthEcommerceBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /** One item_list_order_ecommerce row per order, shown and opened by its EcommerceOrderViewModel. */
    public static class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.Holder> {
        public final List<OrderResponse.Order> orders;

        public OrderAdapter(List<OrderResponse.Order> orders) {
            this.orders = orders;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_list_order_ecommerce, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            EcommerceOrderViewModel model = new EcommerceOrderViewModel();
            model.order = orders.get(position);
            model.context = holder.itemView.getContext();
            holder.binding.setViewModel(model);
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final ItemListOrderEcommerceBinding binding;

            public Holder(ItemListOrderEcommerceBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
