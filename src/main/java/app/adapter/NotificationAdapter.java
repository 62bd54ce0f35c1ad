/*
 * Shows notifications as a list, or a single empty-state row when the list is null or empty. Item
 * count and view type branch on the same test. An empty list therefore gives one row of type 1,
 * built from the empty-state layout. A non-empty list gives type 2 rows, each bound to a fresh
 * NotificationItemViewModel.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LayoutAllEmptyStateBinding;
import app.databinding2.ItemNotificationBinding;
import app.viewmodel.BannerViewModel;
import app.viewmodel.NotificationItemViewModel;

import com.dallarel.android.R;
import com.dallarel.core.data.response.NotificationData;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	public List<NotificationData> notifications;
	
	@Override
	public int getItemCount() {
		// For example, 0 notifications gives a count of 1, so the empty state still takes one row.
		if(notifications == null || notifications.size() == 0) {
			return 1;
		}
		return notifications.size();
	}
	
	@Override
	public int getItemViewType(int position) {
		// The type depends only on the list, not on position, so all rows share it.
		if(notifications == null || notifications.size() == 0) {
			return 1;
		} else {
			return 2;
		}
	}

	public void setData(List<NotificationData> notifications) {
		this.notifications = notifications;
		notifyDataSetChanged();
	}


	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		holder.bind(position);
	}
	
	@NonNull
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Any type other than 1 gets the notification layout.
		if(viewType == 1) {
			LayoutAllEmptyStateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_all_empty_state, parent, false);
			return new EmptyStateViewHolder(binding);
		} else {
			ItemNotificationBinding root = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false);
			return new NotificationViewHolder(root);
		}
	}
	
	public class NotificationViewHolder extends BaseViewHolder {
		
		public NotificationItemViewModel viewModel;
		public ItemNotificationBinding binding;
		
		public NotificationViewHolder(ItemNotificationBinding root) {
			super(root.getRoot());
			this.binding = root;
		}
		
		@Override
		public void bind(int pos) {
			super.bind(pos);
			// Reached only for type 2 rows, so the list has at least one entry here.
			NotificationData notif = notifications.get(pos);
			// A new view model on each bind means nothing carries over from a recycled row.
			this.viewModel = new NotificationItemViewModel();
			this.viewModel.setNotification(notif);
			binding.setViewModel(this.viewModel);
			binding.executePendingBindings();
		}
	}
	
	public class EmptyStateViewHolder extends BaseViewHolder {
		
		public BannerViewModel viewModel;
		public LayoutAllEmptyStateBinding binding;
		
		public EmptyStateViewHolder(LayoutAllEmptyStateBinding root) {
			super(root.getRoot());
			this.binding = root;
			// One banner view model per holder, reused and refilled on every bind.
			viewModel = new BannerViewModel();
		}
		
		@Override
		public void bind(int pos) {
			super.bind(pos);
			// Content is set again on each bind, with a fixed title and message and the
			// empty-notification drawable.
			viewModel.setContent("Tidak ada notifikasi", "Notifikasi akan tampil di halaman ini.", "", R.drawable.ic_empty_notifikasi);
			viewModel.setProgress(View.GONE);
			viewModel.setVisible(false);
			binding.setViewModel(viewModel);
			binding.executePendingBindings();
		}
	}
}
