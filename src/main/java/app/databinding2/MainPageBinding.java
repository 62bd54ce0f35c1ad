/*
 * Binds a referral page to a ReferralPresenter: the presenter's title, HTML description and code
 * observables fill three text views, and three click listeners route taps on a button and two text
 * views to presenter methods. A change to a registered observable reaches onFieldChange by its
 * registration slot and sets one bit in mDirtyFlags. executeBindings takes the flags, clears them
 * under the lock, and refreshes only the matching views. Each mask there combines a value's bit
 * with the presenter bit 0x08 and the full-rebind bit 0x10, so a new presenter or invalidateAll
 * refreshes everything.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.referral.view.ReferralPresenter;

import com.dallarel.android.R;

public class MainPageBinding extends ScrollRefreshBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		VIEW_ID_MAP.put(R.id.swipeRefresh, 6);
		VIEW_ID_MAP.put(R.id.main_page, 7);
		VIEW_ID_MAP.put(com.onesignal.R.id.progressBar, 8);
		VIEW_ID_MAP.put(R.id.errorText, 9);
	}

	@NonNull
	public final AppCompatButton submitButton;
	@NonNull
	public final TextView detailText;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final TextView titleText3;
	public FirstClickListener firstClickListener;
	public ThirdClickListener thirdClickListener;
	public BackClickListener backClickListener;
	// Bits: 0x01 title, 0x02 description, 0x04 code, 0x08 view model, 0x10 full rebind
	public long mDirtyFlags = -1L;
	@NonNull
	public final ConstraintLayout rootView;

	public MainPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_ID_MAP));
	}

	public MainPageBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		// 4 is the number of observable slots, matching registration ids 0 to 3.
		super(bindingComponent, view, 4, (TextView) objects[9], (ScrollView) objects[7], (ProgressBar) objects[8], (TextView) objects[3], (SwipeRefreshLayout) objects[6]);
		this.rootView = (ConstraintLayout) objects[0];
		this.rootView.setTag(null);
		this.titleText3 = (TextView) objects[1];
		this.titleText3.setTag(null);
		this.submitButton = (AppCompatButton) objects[2];
		this.submitButton.setTag(null);
		this.hintText = (TextView) objects[4];
		this.hintText.setTag(null);
		this.detailText = (TextView) objects[5];
		this.detailText.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(view);
		// The field starts at -1L, and invalidateAll narrows it to the full-rebind bit 0x10 before
		// the first bind.
		invalidateAll();
	}

	/**
	 * Each handler sets its bit only for fieldId 0. Example: a new referralDesc value arrives on
	 * slot 1 and sets 0x02, so only the 0x1a branch re-parses it; the title's 0x19 mask ignores
	 * it.
	 */
	public final boolean onChangeTitle(ObservableField<String> title, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x01L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x02L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeMessage(ObservableField<String> message, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x04L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeViewModel(ReferralPresenter viewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x08L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 0 is referralTitle, 1 referralDesc, 2 referralCode, and 3 the presenter; any other slot
	 * returns false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeTitle((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeSubtitle((ObservableField<String>) object, fieldId);
			case 2:
				return onChangeMessage((ObservableField<String>) object, fieldId);
			case 3:
				return onChangeViewModel((ReferralPresenter) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags under the lock keeps bits set during this pass for the next
		// rebind.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ObservableField<String> field0 = null;
		String title = null;
		String referralCode = null;
		Spanned fromHtml = null;
		FirstClickListener clickListener1 = null;
		ThirdClickListener clickListener3 = null;
		BackClickListener clickListener2 = null;
		ObservableField<String> field1 = null;
		ObservableField<String> field2 = null;
		ReferralPresenter viewModel = this.mScrollViewModel;

		if ((dirtyFlags & 0x1f) != 0) {
			if ((dirtyFlags & 0x19) != 0) {
				field2 = (viewModel != null) ? viewModel.referralTitle : null;
				// Registering null when no presenter is bound drops the listener held in slot 0.
				updateRegistration(0, field2);
				if (field2 != null) {
					title = field2.get();
				}
			}
			// All three listeners share one condition. Each is created once and then re-pointed at
			// the current presenter; with no presenter the locals stay null and the views lose
			// their click listeners.
			if (((dirtyFlags & 0x18) != 0) && viewModel != null) {
				FirstClickListener firstClickListener = this.firstClickListener;
				if (firstClickListener == null) {
					firstClickListener = new FirstClickListener();
					this.firstClickListener = firstClickListener;
				}
				clickListener1 = firstClickListener.setHandler(viewModel);

				ThirdClickListener thirdClickListener = this.thirdClickListener;
				if (thirdClickListener == null) {
					thirdClickListener = new ThirdClickListener();
					this.thirdClickListener = thirdClickListener;
				}
				clickListener3 = thirdClickListener.setHandler(viewModel);

				BackClickListener backClickListener = this.backClickListener;
				if (backClickListener == null) {
					backClickListener = new BackClickListener();
					this.backClickListener = backClickListener;
				}
				clickListener2 = backClickListener.setHandler(viewModel);
			}
			if ((dirtyFlags & 0x1a) != 0) {
				field1 = (viewModel != null) ? viewModel.referralDesc : null;
				updateRegistration(1, field1);

				// A null field or null text gives a null Spanned. Otherwise the description is
				// parsed as HTML, so markup in it is rendered.
				fromHtml = (field1 != null && field1.get() != null) ? Html.fromHtml(field1.get()) : null;
			}
			if ((dirtyFlags & 0x1c) != 0) {
				field0 = (viewModel != null) ? viewModel.referralCode : null;
				updateRegistration(2, field0);
				if (field0 != null) {
					referralCode = field0.get();
				}
			}
		}

		if ((dirtyFlags & 0x1a) != 0) {
			// The parsed description goes to titleText3, and the plain title goes to submitButton
			// below.
			TextViewBindingAdapter.setText(this.titleText3, fromHtml);
		}

		if ((dirtyFlags & 0x18) != 0) {
			// FirstClickListener goes on hintText, ThirdClickListener on detailText, and
			// BackClickListener on submitButton.
			this.detailText.setOnClickListener(clickListener3);
			this.hintText.setOnClickListener(clickListener1);
			this.submitButton.setOnClickListener(clickListener2);
		}

		if ((dirtyFlags & 0x19) != 0) {
			TextViewBindingAdapter.setText(this.submitButton, title);
		}

		if ((dirtyFlags & 0x1c) != 0) {
			TextViewBindingAdapter.setText(this.subtitleText, referralCode);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces pending bits with 0x10, which every mask in executeBindings includes.
			this.mDirtyFlags = 0x10;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		// Only variable id 27 is handled, by setScrollViewModel; any other id returns false.
		if (27 == variableId) {
			setScrollViewModel((ReferralPresenter) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setScrollViewModel(@Nullable ReferralPresenter scrollViewModel) {
		// Slot 3 watches the presenter itself, so its notifications set bit 0x08 through
		// onChangeViewModel.
		updateRegistration(3, scrollViewModel);
		this.mScrollViewModel = scrollViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x08L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	/**
	 * Each listener class forwards a click to one presenter method: this one to copyReferralCode,
	 * BackClickListener to openReferralInfo, and ThirdClickListener to onInviteClick. setHandler
	 * returns null for a null presenter.
	 */
	public static class FirstClickListener implements View.OnClickListener {
		public ReferralPresenter value;

		public FirstClickListener setHandler(ReferralPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.value.copyReferralCode(view);
		}
	}

	public static class BackClickListener implements View.OnClickListener {
		public ReferralPresenter value;

		public BackClickListener setHandler(ReferralPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.value.openReferralInfo(view);
		}
	}

	public static class ThirdClickListener implements View.OnClickListener {
		public ReferralPresenter value;

		public ThirdClickListener setHandler(ReferralPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.value.onInviteClick(view);
		}
	}
}
