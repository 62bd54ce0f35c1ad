/*
 * Runs a two-step TV-cable bill inquiry. It first fetches the product list; after the screen
 * passes a product group and index through showSkus, it sends an inquiry with the customer number,
 * the first SKU of the chosen group and a phone number. Results and errors go to a
 * PpobInquiryCallback set by the screen, and the inquiry result handlers require that callback to
 * be set. The state field records the step, 1 for the list and 3 after a choice, and decides what
 * retry does. Requests use the stored token and deliver on the main thread.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.data.ApiService;
import app.util.AppUtils;

import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class PpobInquiryViewModel extends PhoneInputViewModel
{
	public ObservableField<String> customerNumber2;
	public ObservableField<String> phoneNumber3;
	public ObservableInt emptyVisibility2;
	public ObservableInt loadingVisibility2;
	public ObservableInt contentVisibility;

	private List<PpobList.Data> skuList;
	private List<PpobList.Data> selectedSkus;
	/**
	 * Stays -1 only until loadSkus runs from the constructor; afterwards it is 1 or 3, set by
	 * loadSkus and showSkus.
	 */
	private int state = -1;
	private int selectedIndex = 0;

	private ApiService api;
	private MyApplication application;
	private PpobInquiryCallback callback;

	private ProgressDialog loadingDialog;


	public PpobInquiryViewModel(ApiService api, MyApplication application, Context context, Login.User user, String number) {
		this.api = api;
		this.application = application;

		// The user cannot cancel the dialog, so it stays up until the inquiry completes or fails.
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage(context.getString(R.string.loading));
		loadingDialog.setCancelable(false);

		this.loadingVisibility2 = new ObservableInt(View.GONE);
		this.emptyVisibility2 = new ObservableInt(View.GONE);
		this.contentVisibility = new ObservableInt(View.VISIBLE);
		this.skuList = new ArrayList<>();
		this.phoneNumber3 = new ObservableField<>("");
		this.customerNumber2 = new ObservableField<>("");

		initFromUser(user, context, number);
		// The callback is still null during the constructor, so showLoading is skipped for this
		// first load; the asynchronous results can still reach a callback set afterwards.
		loadSkus();
	}

	public void loadSkus() {
		// 1 while the product list is shown
		state = 1;

		if (callback != null) {
			callback.showLoading(R.string.tv_cable);
		}

		this.contentVisibility.set(View.VISIBLE);
		this.loadingVisibility2.set(View.GONE);
		this.emptyVisibility2.set(View.GONE);

		// contentVisibility is hidden on completion and on error, and loadingVisibility2 becomes
		// VISIBLE for a populated list, an empty list and an error.
		api.getTvList(PrefsHelper.getString(context, "Token"))
			.subscribeOn(application.subscribeScheduler())
			.observeOn(AndroidSchedulers.mainThread(), true)
			.subscribeWith(new DisposableObserver<PpobList>() {
				@Override
				public void onComplete() {
					Timber.d("Complete");

					// onComplete follows onNext, so the content section is hidden after every
					// successful load.
					contentVisibility.set(View.GONE);
				}

				@Override
				public void onError(Throwable e) {
					Timber.d("Error: " + e);
					contentVisibility.set(View.GONE);
					loadingVisibility2.set(View.VISIBLE);

					if (callback != null) {
						callback.showErrorMessage(R.string.empty_result);
					}
				}

				@Override
				public void onNext(PpobList responseObject) {
					Timber.d("Success " + responseObject.toString());

					if (responseObject.getStatus() == null)
					{
						return;
					}

					// Only an exact, case-sensitive "success" counts; any other non-null status is
					// reported with the no-connection message.
					if (responseObject.getStatus().equals("success"))
					{
						// A populated list is passed with mode 1; an empty one is passed as a new
						// empty list with mode 2, together with the empty-result message.
						if (responseObject.getData() != null && responseObject.getData().size() > 0) {
							loadingVisibility2.set(View.VISIBLE);
							skuList = responseObject.getData();
							if (callback != null)
								callback.showSkuList(responseObject.getData(), 1);
						} else {
							contentVisibility.set(View.GONE);
							loadingVisibility2.set(View.VISIBLE);
							if (callback != null) {
								callback.showSkuList(new ArrayList<PpobList.Data>(), 2);
								callback.showErrorMessage(R.string.empty_result);
							}
						}

					}else{
						contentVisibility.set(View.GONE);
						loadingVisibility2.set(View.VISIBLE);
						if (callback != null) {
							callback.showSkuList(new ArrayList<PpobList.Data>(), 2);
							callback.showErrorMessage(R.string.no_internet_connection);
						}
					}
				}
			});
	}

	public void retry() {
		// 3 once a product has been chosen, 1 while the product list is shown
		switch (state)
		{
			// State 3 reloads the product list; state 1 finishes the host, which requires context
			// to be an Activity; -1 or any other value does nothing.
			case 3:
				loadSkus();
				break;
			case 1:
				((Activity)context).finish();
				break;
		}
	}

	public void onNextButtonClick(View view)
	{
		// Only an exactly empty string is rejected, so whitespace passes; a null value from get()
		// would throw.
		if (customerNumber2 != null && customerNumber2.get().equals("")) {
			Toast.makeText(context, "No Pelanggan belum diisi.", Toast.LENGTH_SHORT).show();
			return;
		}
		if (phoneNumber3 != null && phoneNumber3.get().equals("")) {
			Toast.makeText(context, "No HP tidak valid.", Toast.LENGTH_SHORT).show();
			return;
		}

		// Casts context to Activity, so this model must be built with an Activity context.
		AppUtils.hideKeyboard((Activity) context);

		loadingDialog.show();

		// showSkus must have run first, because selectedSkus is null until then; the chosen group
		// must also hold at least one SKU, since only the SKU at index 0 is sent.
		api.inquiryTv(PrefsHelper.getString(context, "Token"), customerNumber2.get(), selectedSkus.get(selectedIndex).getSkus().get(0).getId(), phoneNumber3.get())
				.subscribeOn(application.subscribeScheduler())
				.observeOn(AndroidSchedulers.mainThread(), true)
				.subscribeWith(new DisposableObserver<Inquiry>() {
					@Override
					public void onComplete() {
						Timber.d("Complete");
						// The dialog is dismissed on completion and on error; a null status
						// returns early, but onComplete still follows and dismisses it.
						loadingDialog.dismiss();
					}

					@Override
					public void onError(Throwable e) {
						Timber.d("Error: " + e);
						loadingDialog.dismiss();
						if (callback != null) {
							callback.showErrorMessage(R.string.no_internet_connection);
						}
					}

					@Override
					public void onNext(final Inquiry responseObject) {
						final String status = responseObject.getStatus();
						if (status == null)
						{
							return;
						}

						// An exact "success" goes to onInquirySuccess; any other non-null status
						// goes to onInquiryFailed with the full response.
						if (status.equals("success"))
						{
							callback.onInquirySuccess(responseObject);
						}else{
							callback.onInquiryFailed(responseObject);
						}


					}
				});
	}

	public void setCallback(PpobInquiryCallback callback) {
		this.callback = callback;
	}

	/**
	 * Stores the group list and index that onNextButtonClick reads, then shows the
	 * emptyVisibility2 section and sets state 3 so that retry reloads the list.
	 */
	public void showSkus(List<PpobList.Data> skuList, int index) {
		this.selectedSkus = skuList;
		this.selectedIndex = index;

		state = 3;
		if (callback != null) {
			callback.showLoading(R.string.tv_cable);
		}

		contentVisibility.set(View.GONE);
		this.loadingVisibility2.set(View.GONE);
		this.emptyVisibility2.set(View.VISIBLE);
	}

	/**
	 * Implemented by the hosting screen; the state argument of showSkuList is 1 for a populated
	 * list and 2 for an empty one.
	 */
	public interface PpobInquiryCallback {
		void showLoading(@StringRes int message);

		void showErrorMessage(@StringRes int message);

		void onInquirySuccess(Inquiry inquiry);

		void onInquiryFailed(Inquiry inquiry);

		void showSkuList(List<PpobList.Data> data, int state);
	}
}
