/*
 * Drives a swipe-to-refresh notification list. It fetches notifications with the stored token and
 * switches observable visibilities between loading, list and message states. A successful
 * non-empty response replaces the cached list and hands it to the attached view through
 * getValue(). Every failure or empty result goes through showMessage, which reuses the list
 * container to show the text. The cached list decides whether a reload shows the full-screen
 * loader or keeps the old rows visible, and each subscription is added to the base class's
 * disposables.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cart.view.NotificationView;
import app.data.ApiService;

import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.core.data.response.NotificationData;
import com.dallarel.core.data.response.NotificationResponse;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class NotificationListViewModel extends GenericDisposableViewModel<NotificationView>
{
	/**
	 * Backs isRefreshing; this class only ever sets it back to false, on completion or on error.
	 */
	private boolean refreshing;
	public ObservableInt emptyVisibility;
	public ObservableInt loadingVisibility;
	public ObservableInt errorVisibility;
	public ObservableInt listVisibility;
	public ObservableInt refreshVisibility;

	public ObservableField<String> emptyMessage;
	private final MyApplication application;
	private Context context;
	private ApiService api;

	private List<NotificationData> notifications;

	public NotificationListViewModel(Context context, ApiService api, MyApplication application)
	{
		this.context = context;
		this.api = api;
		this.application = application;
		this.emptyVisibility = new ObservableInt(View.GONE);
		this.loadingVisibility = new ObservableInt(View.VISIBLE);
		// errorVisibility (the retry button) shows only with an error message; an empty result
		// hides it again.
		this.errorVisibility = new ObservableInt(View.GONE);
		this.listVisibility = new ObservableInt(View.GONE);
		this.refreshVisibility = new ObservableInt(View.VISIBLE);
		this.emptyMessage = new ObservableField<>(context.getString(R.string.empty_result));
		this.notifications = new ArrayList<>();
	}

	@Bindable
	public boolean isRefreshing()
	{
		return refreshing;
	}

	private void setRefreshing(boolean refreshing)
	{
		this.refreshing = refreshing;
		// Notifies a single numeric property id rather than calling notifyChange, so only bindings
		// on that id refresh.
		notifyPropertyChanged(23);
	}

	/**
	 * These are color resource ids, not color values.
	 */
	public int[] getRefreshColors()
	{
		return new int[]{
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light};
	}

	public SwipeRefreshLayout.OnRefreshListener getRefreshListener()
	{
		return () -> {
			// refreshVisibility is set VISIBLE here and in the constructor and is never hidden in
			// this class.
			refreshVisibility.set(View.VISIBLE);
			loadNotifications();
		};
	}

	public void loadNotifications()
	{
		errorVisibility.set(View.GONE);
		// With nothing cached the full-screen loader shows; with rows cached, the old list stays
		// visible during the reload, so a refresh does not blank the screen.
		if (notifications.size() == 0)
		{
			emptyVisibility.set(View.GONE);
			listVisibility.set(View.GONE);
			loadingVisibility.set(View.VISIBLE);
		} else
		{
			emptyVisibility.set(View.GONE);
			listVisibility.set(View.VISIBLE);
			loadingVisibility.set(View.GONE);
		}
		getDisposables().add(api.getNotifications(PrefsHelper.getString(context, "Token"))
				.subscribeOn(application.subscribeScheduler())
				.observeOn(AndroidSchedulers.mainThread(), true)
				.subscribeWith(new DisposableObserver<NotificationResponse>()
				{
					@Override
					public void onComplete()
					{
						setRefreshing(false);
					}

					@Override
					public void onError(Throwable e)
					{
						// onComplete does not follow an error, so refreshing must be cleared here
						// as well.
						showMessage(context.getString(R.string.api_default_error));
						setRefreshing(false);
					}

					@Override
					public void onNext(NotificationResponse response)
					{
						if (response == null)
						{
							showMessage(context.getString(R.string.api_no_response));
							return;
						}

						// A null status is treated as success and falls through to the data
						// checks; any other status that is not "success" shows the server's
						// message.
						if (response.getStatus() != null && !response.getStatus().equalsIgnoreCase("success"))
						{
							showMessage(response.getMessage());
							return;
						}

						// An empty result reuses showMessage for the text and then hides the retry
						// button again; any cached rows are left untouched.
						if (response.getData() == null || response.getData().size() == 0)
						{
							showMessage("Tidak ada notifikasi baru");
							errorVisibility.set(View.GONE);
							return;
						}

						emptyVisibility.set(View.GONE);
						listVisibility.set(View.VISIBLE);
						loadingVisibility.set(View.GONE);

						// The contents are replaced in place, so the list object held by this
						// model stays the same across loads.
						notifications.clear();
						notifications.addAll(response.getData());

						// getValue() must return an attached view at this point, or this line
						// throws.
						getValue().showNotifications(notifications);
					}
				})
		);
	}

	public void onRetry(View view)
	{
		// Forces the loader to show; loadNotifications then chooses the visibilities again based
		// on the cache.
		emptyVisibility.set(View.GONE);
		loadingVisibility.set(View.VISIBLE);
		loadNotifications();
	}

	/**
	 * Shows the list container with the message and the retry button, while emptyVisibility stays
	 * GONE.
	 */
	private void showMessage(String message)
	{
		errorVisibility.set(View.VISIBLE);
		emptyVisibility.set(View.GONE);
		listVisibility.set(View.VISIBLE);
		loadingVisibility.set(View.GONE);
		emptyMessage.set(message);
	}

	/**
	 * Same as a pull-to-refresh, except that refreshVisibility is not touched.
	 */
	public void refresh()
	{
		loadNotifications();
	}
}
