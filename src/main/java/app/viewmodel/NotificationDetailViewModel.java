/*
 * Loads one notification by id and exposes its fields to a data-bound detail screen. The
 * constructor starts the request at once with the stored token, and the response is observed on
 * the main thread. Only a response whose status is "success" and that carries data is copied into
 * the observable fields and into the notification read by getImage and the link button. The image
 * and link rows stay GONE until a non-empty value arrives, and errors or rejected responses leave
 * the empty initial values showing. reset disposes a request that is still pending.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import app.data.ApiService;

import com.bumptech.glide.Glide;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.view.main.WebviewActivity;
import com.dallarel.core.data.response.NotificationData;
import com.dallarel.core.data.response.NotificationDetailResponse;

import common.util.prefs.PrefsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class NotificationDetailViewModel extends BaseObservable
{
	private Context context;
	private MyApplication application;
	private ApiService api;
	/**
	 * Null until a successful response arrives; the link button can only be tapped after that,
	 * because linkVisibility starts GONE.
	 */
	private NotificationData notification;
	private Disposable subscription;
	public ObservableField<String> titleField;
	public ObservableField<String> createdAtField;
	public ObservableField<String> descriptionField;
	public ObservableField<Integer> imageVisibility;
	public ObservableField<Integer> linkVisibility;


	public NotificationDetailViewModel(Context context, MyApplication application, ApiService api, String notificationId)
	{
		this.context = context;
		this.application = application;
		this.api = api;
		// Fields start empty and GONE so the layout has values to bind before the response
		// arrives.
		this.titleField = new ObservableField<>("");
		this.createdAtField = new ObservableField<>("");
		this.descriptionField = new ObservableField<>("");
		this.imageVisibility = new ObservableField<>(View.GONE);
		this.linkVisibility = new ObservableField<>(View.GONE);

		// Runs last so every field already exists when a response is applied.
		loadDetail(notificationId);
	}

	@Bindable
	public String getImage()
	{
		// Returns null before loading or when there is no image; bindNotificationImage then hides
		// the view.
		if (notification != null && notification.getImage() != null)
		{
			return notification.getImage();
		}

		return null;
	}

	public void onClickSelengkapnya(View view)
	{
		Intent intent = new Intent(view.getContext(), WebviewActivity.class);
		intent.putExtra("title", notification.getTitle());
		intent.putExtra("url", notification.getLink());
		view.getContext().startActivity(intent);
	}

	private void loadDetail(String notificationId)
	{
		// Results are observed on the main thread because they write bound fields; the true
		// argument delays an error until the items already queued are delivered.
		subscription = api.getNotificationDetail(PrefsHelper.getString(context, "Token"), notificationId)
				.subscribeOn(application.subscribeScheduler())
				.observeOn(AndroidSchedulers.mainThread(), true)
				.subscribeWith(new DisposableObserver<NotificationDetailResponse>()
				{
					@Override
					public void onComplete()
					{
					}

					@Override
					public void onError(Throwable e)
					{
					}

					@Override
					public void onNext(NotificationDetailResponse response)
					{
						// Each of these checks drops the response without feedback and leaves the
						// screen in its initial empty state; the status match ignores case.
						if (response == null || response.getStatus() == null)
						{
							return;
						}

						if (!response.getStatus().equalsIgnoreCase("success"))
						{
							return;
						}

						if (response.getData() == null)
						{
							return;
						}

						setNotification(response.getData());
					}
				});
	}

	/**
	 * Call when the owning screen is destroyed to cancel a pending load and drop the context.
	 */
	public void reset()
	{
		if (subscription != null && !subscription.isDisposed())
		{
			subscription.dispose();
		}
		subscription = null;
		context = null;
	}

	private void setNotification(NotificationData data)
	{
		this.notification = data;
		titleField.set(data.getTitle());
		createdAtField.set(data.getCreatedAt());
		descriptionField.set(data.getDescription());
		// notifyChange refreshes @Bindable getters such as getImage, which the ObservableFields do
		// not cover.
		notifyChange();

		// An empty string counts as absent, the same as null.
		if (data.getImage() != null && !data.getImage().isEmpty())
		{
			imageVisibility.set(View.VISIBLE);
		} else
		{
			imageVisibility.set(View.GONE);
		}

		if (data.getLink() != null && !data.getLink().isEmpty())
		{
			linkVisibility.set(View.VISIBLE);
		}else{
			linkVisibility.set(View.GONE);
		}
	}

	@BindingAdapter("imageResNotification")
	public static void bindNotificationImage(ImageView view, String resourceId)
	{
		// A null or empty url hides the view; otherwise Glide loads the url and shows the
		// placeholder drawable if the load fails.
		if(resourceId != null && !resourceId.isEmpty())
		{
			view.setVisibility(View.VISIBLE);
			Glide.with(view.getContext()).load(resourceId).error(R.drawable.img_placeholder_kategori).into(view);
		}else
		{
			view.setVisibility(View.GONE);
		}
	}
}
