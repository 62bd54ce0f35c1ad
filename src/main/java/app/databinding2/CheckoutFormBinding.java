/*
 * Binds a checkout form layout to a PpobInquiryViewModel: two text fields follow the model's
 * customer and phone observables in both directions, four views take their visibility from
 * observable ints, and the action button forwards clicks to the model. A change to a registered
 * observable arrives through onFieldChange, which sets that observable's bit in mDirtyFlags.
 * executeBindings later takes the flags, zeroes them under the lock, and refreshes only the views
 * whose bits were set. The slot number given to updateRegistration for each observable must match
 * its case in onFieldChange and the bit its handler sets, or changes reach the wrong view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PpobInquiryViewModel;

import com.google.android.material.textfield.TextInputEditText;

public class CheckoutFormBinding extends EditFormBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_ID_MAP = null;

	@NonNull
	public final ProgressBar progressBar1;

	/**
	 * Inverse binding for firstEdit: it reads the field's current text and stores it in the
	 * model's customerNumber2, so typing updates the model. It is hooked to the view only when
	 * executeBindings runs with the full-rebind bit set.
	 */
	public InverseBindingListener firstEditAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Writes the edited text back into editViewModel.customerNumber2
			String customerNumber = TextViewBindingAdapter.getTextString(CheckoutFormBinding.this.firstEdit);

			// booleanObject stays null unless a model exists, and the ternary below unboxes it
			// only in that case, which avoids a NullPointerException when no model is bound.
			Boolean booleanObject = null;
			ObservableField<String> obs = null;
			PpobInquiryViewModel viewModel = CheckoutFormBinding.this.editViewModel;
			// editViewModel != null
			int viewModelJavaLangObjectNull = (viewModel) != (null) ? 1 : 0;
			if ((viewModelJavaLangObjectNull) != (0)) {
				// editViewModel.customerNumber2
				obs = (viewModel.customerNumber2);
				// editViewModel.customerNumber2 != null
				booleanObject = ((obs) != (null));
			}
			if (((viewModelJavaLangObjectNull) != (0)) ? (booleanObject.booleanValue()) : false) {
				// Storing a new value notifies customerNumber2's listeners, which sets bit 0x04
				// through onFieldChange and schedules firstEdit to be set from the model.
				obs.set(customerNumber);
			}
		}
	};
	/**
	 * Same write-back as firstEditAttrChanged, for secondEdit into phoneNumber3, with the same
	 * null guards.
	 */
	public InverseBindingListener secondEditAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Writes the edited text back into editViewModel.phoneNumber3
			String phoneNumber = TextViewBindingAdapter.getTextString(CheckoutFormBinding.this.secondEdit);

			Boolean booleanObject = null;
			ObservableField<String> obs = null;
			PpobInquiryViewModel viewModel = CheckoutFormBinding.this.editViewModel;
			// editViewModel != null
			int viewModelJavaLangObjectNull = (viewModel) != (null) ? 1 : 0;
			if ((viewModelJavaLangObjectNull) != (0)) {
				// editViewModel.phoneNumber3
				obs = (viewModel.phoneNumber3);
				// editViewModel.phoneNumber3 != null
				booleanObject = ((obs) != (null));
			}
			if (((viewModelJavaLangObjectNull) != (0)) ? (booleanObject.booleanValue()) : false) {
				obs.set(phoneNumber);
			}
		}
	};
	/**
	 * Created the first time it is needed and kept across rebinds; setHandler re-points it at the
	 * current model.
	 */
	public SubmitClickListener submitClickListener;
	// Bits: 0x01 list, 0x02 phone, 0x04 customer, 0x08 bottom, 0x10 footer, 0x20 progress, 0x40 view model, 0x80 full rebind
	public long mDirtyFlags = -1L;
	@NonNull
	public final FrameLayout rootLayout;

	public CheckoutFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// mapBindings collects the layout's views into an array of 8 slots, which the constructor
		// below casts by index, so the slot order must match the layout.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_ID_MAP));
	}

	public CheckoutFormBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		// 7 is the number of observable slots this binding can register, matching registration ids
		// 0 to 6 used below.
		super(bindingComponent, view, 7, (TextInputEditText) objects[2], (TextInputEditText) objects[3], (RelativeLayout) objects[6], (AppCompatButton) objects[4], (RelativeLayout) objects[1], (RecyclerView) objects[5]);
		this.rootLayout = (FrameLayout) objects[0];
		// Clearing each tag removes the marker that mapBindings used to find the view.
		this.rootLayout.setTag(null);
		this.progressBar1 = (ProgressBar) objects[7];
		this.progressBar1.setTag(null);
		this.firstEdit.setTag(null);
		this.secondEdit.setTag(null);
		this.footerLayout.setTag(null);
		this.actionButton.setTag(null);
		this.bottomLayout.setTag(null);
		this.itemList.setTag(null);
		// setRootTag links the root view back to this binding, and invalidateAll then schedules
		// the first full bind.
		setRootTag(view);
		invalidateAll();
	}

	/**
	 * Each handler sets its bit only for fieldId 0 and reports other ids as unhandled. For
	 * example, a change to loadingVisibility2 in slot 0 sets 0x01, which the 0xc1 mask picks up to
	 * update itemList.
	 */
	public final boolean onChangeFirstVisibility(ObservableInt firstVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x01L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSecondText(ObservableField<String> secondText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x02L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeFirstText(ObservableField<String> firstText, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x04L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeThirdVisibility(ObservableInt thirdVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x08L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeFourthVisibility(ObservableInt fourthVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeFifthVisibility(ObservableInt fifthVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeViewModel(PpobInquiryViewModel viewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Dispatches by registration slot: 0 loadingVisibility2, 1 phoneNumber3, 2 customerNumber2, 3
	 * emptyVisibility2, 4 contentVisibility, 5 progressVisibility, 6 the model itself. Unknown
	 * slots return false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeFirstVisibility((ObservableInt) object, fieldId);
			case 1:
				return onChangeSecondText((ObservableField<String>) object, fieldId);
			case 2:
				return onChangeFirstText((ObservableField<String>) object, fieldId);
			case 3:
				return onChangeThirdVisibility((ObservableInt) object, fieldId);
			case 4:
				return onChangeFourthVisibility((ObservableInt) object, fieldId);
			case 5:
				return onChangeFifthVisibility((ObservableInt) object, fieldId);
			case 6:
				return onChangeViewModel((PpobInquiryViewModel) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Copying and zeroing the flags under the lock means changes that arrive during the bind
		// set fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ObservableField<String> observableFieldString = null;
		int observableIntNull = 0;
		int progressVisibility = 0;
		int loadingVisibility = 0;
		SubmitClickListener nextButtonClickListener = null;
		ObservableInt observableInt = null;
		int contentVisibility = 0;
		String phoneNumber = null;
		String customerNumber = null;
		ObservableInt observableInt2 = null;
		PpobInquiryViewModel viewModel = this.editViewModel;

		// Each mask below is one observable's bit plus 0x40 and 0x80, so a model swap or a full
		// rebind re-reads every value. Example: with only 0x02 set, only the 0xc2 branches run,
		// re-reading phoneNumber3 and setting secondEdit.
		if ((dirtyFlags & 0xff) != 0) {
			// Without a model the listener stays null, so the action button's click listener is
			// cleared below.
			if (((dirtyFlags & 0xc0) != 0) && viewModel != null) {
				SubmitClickListener submitClickListener = this.submitClickListener;
				if (submitClickListener == null) {
					submitClickListener = new SubmitClickListener();
					this.submitClickListener = submitClickListener;
				}
				nextButtonClickListener = submitClickListener.setHandler(viewModel);
			}
			if ((dirtyFlags & 0xc1) != 0) {
				observableInt = (viewModel != null) ? viewModel.loadingVisibility2 : null;
				// Registering a null observable drops the listener held in that slot, so a
				// previous model's field stops triggering rebinds.
				updateRegistration(0, observableInt);
				// A missing model or field falls back to 0, which is View.VISIBLE, so the view
				// stays shown.
				loadingVisibility = (observableInt != null) ? observableInt.get() : 0;
			}
			if ((dirtyFlags & 0xc2) != 0) {
				observableFieldString = (viewModel != null) ? viewModel.phoneNumber3 : null;
				updateRegistration(1, observableFieldString);
				if (observableFieldString != null) {
					phoneNumber = observableFieldString.get();
				}
			}
			if ((dirtyFlags & 0xc4) != 0) {
				// phoneNumber has already copied the previous value, so this variable can now hold
				// customerNumber2.
				observableFieldString = (viewModel != null) ? viewModel.customerNumber2 : null;
				updateRegistration(2, observableFieldString);
				if (observableFieldString != null) {
					customerNumber = observableFieldString.get();
				}
			}
			if ((dirtyFlags & 0xc8) != 0) {
				observableInt2 = (viewModel != null) ? viewModel.emptyVisibility2 : null;
				updateRegistration(3, observableInt2);
				observableIntNull = (observableInt2 != null) ? observableInt2.get() : 0;
			}
			if ((dirtyFlags & 0xd0) != 0) {
				observableInt = (viewModel != null) ? viewModel.contentVisibility : null;
				updateRegistration(4, observableInt);
				contentVisibility = (observableInt != null) ? observableInt.get() : 0;
			}
			if ((dirtyFlags & 0xe0) != 0) {
				observableInt = (viewModel != null) ? viewModel.progressVisibility : null;
				updateRegistration(5, observableInt);
				progressVisibility = (observableInt != null) ? observableInt.get() : 0;
			}
		}

		if ((dirtyFlags & 0xc4) != 0) {
			TextViewBindingAdapter.setText(this.firstEdit, customerNumber);
		}
		if ((0x80 & dirtyFlags) != 0) {
			// Text watchers are attached only on a full rebind. Passing the inverse listeners
			// makes each edit write back into the model fields.
			TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, this.firstEditAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, this.secondEditAttrChanged);
		}
		if ((0xe0 & dirtyFlags) != 0) {
			this.progressBar1.setVisibility(progressVisibility);
		}
		if ((dirtyFlags & 0xc2) != 0) {
			TextViewBindingAdapter.setText(this.secondEdit, phoneNumber);
		}
		if ((dirtyFlags & 0xd0) != 0) {
			this.footerLayout.setVisibility(contentVisibility);
		}
		if ((0xc0 & dirtyFlags)!=0) {
			this.actionButton.setOnClickListener(nextButtonClickListener);
		}
		if ((dirtyFlags & 0xc8) != 0) {
			this.bottomLayout.setVisibility(observableIntNull);
		}
		if ((dirtyFlags & 0xc1) != 0) {
			this.itemList.setVisibility(loadingVisibility);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces all pending bits with the full-rebind bit, which every mask in
			// executeBindings contains.
			this.mDirtyFlags = 0x80;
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
		if (27 == variableId) {
			setEditViewModel((PpobInquiryViewModel) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setEditViewModel(@Nullable PpobInquiryViewModel editViewModel) {
		// Slot 6 registers the model itself, so its notifications reach onChangeViewModel and set
		// bit 0x40.
		updateRegistration(6, editViewModel);
		this.editViewModel = editViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		// Notifies observers of this binding that the variable changed, before scheduling the
		// rebind.
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	/**
	 * Click listener that holds the model. setHandler returns null for a null model, so the button
	 * gets no listener instead of one with nothing to call.
	 */
	public static class SubmitClickListener implements View.OnClickListener {
		public PpobInquiryViewModel value;

		public SubmitClickListener setHandler(PpobInquiryViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(View view) {
			this.value.onNextButtonClick(view);
		}
	}
}
