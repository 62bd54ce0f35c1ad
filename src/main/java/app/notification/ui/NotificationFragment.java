/*
 * Shows notifications in a RecyclerView. onCreateView builds the adapter and a
 * NotificationListViewModel, registers this fragment as its view and starts the first load.
 * showNotifications, the NotificationView callback, passes each list to the adapter. onResume and
 * BannerEvent posts on the event bus, delivered on the main thread, both trigger a refresh.
 * onDestroyView unregisters from the bus and disposes the view model, undoing the setup from
 * onCreateView.
 */
package app.notification.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NotificationAdapter;
import app.databinding2.ListProgressBinding;
import app.data.ApiService;
import app.event.BannerEvent;
import app.cart.view.NotificationView;
import app.viewmodel.NotificationListViewModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.core.data.response.NotificationData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends Fragment implements NotificationView {
    /**
     * Set in onAttach, which runs before onCreateView, and then used there for the layout manager
     * and the view model.
     */
    public Activity activity;
    public ListProgressBinding binding;
    public NotificationAdapter mAdapter;
    public NotificationListViewModel mViewModel;

    public static NotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        NotificationFragment notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(bundle);
        return notificationFragment;
    }

    /**
     * Needs binding to be inflated first, so it is called from onCreateView only after the
     * inflate.
     */
    public final void setupRecyclerView() {
        this.mAdapter = new NotificationAdapter();
        this.binding.recyclerView.setAdapter(this.mAdapter);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_notification, viewGroup, false);
        MyApplication application = MyApplication.from(getActivity());
        ApiService api = application.getComponent();
        // The adapter exists before the first load starts, so showNotifications always has an
        // adapter to fill.
        setupRecyclerView();
        this.mViewModel = new NotificationListViewModel(this.activity, api, application);
        this.binding.setItem(this.mViewModel);
        this.mViewModel.setValue(this);
        this.mViewModel.loadNotifications();
        // Registers this fragment with the event bus; undone in onDestroyView
        EventBus.getDefault().register(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops BannerEvent from calling refresh on a view model that is
        // disposed on the next line.
        EventBus.getDefault().unregister(this);
        this.mViewModel.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerEvent bannerEvent) {
        this.mViewModel.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each time the fragment comes back to the foreground, including the first
        // resume after onCreateView.
        this.mViewModel.refresh();
    }

    @Override
    public void showNotifications(List<NotificationData> list) {
        this.mAdapter.setData(list);
    }
}
