/*
 * Connects a layout with two auto-complete text fields and a button to a PlnPostpaidViewModel in
 * both directions. The model's customer-number field fills the first text field and its
 * phone-number field fills the second. Two inverse listeners copy typed text back into those same
 * fields, and a button click calls validateAndInquire. Setters and field callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * the bits and updates only the views those bits name.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ItemClickListener;
import app.melsato.plnpostpaid.PlnPostpaidViewModel;

public class FragmentPlnPostpaidBindingImpl extends FragmentPlnPostpaidBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Both are null: the layout includes no other binding layouts and maps no views by id alone,
     * so the four bindings slots hold only bound views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Writes the text of the first field back into the view model's secondary text.
    public InverseBindingListener textOneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(FragmentPlnPostpaidBindingImpl.this.firstInputView);
            PlnPostpaidViewModel androidDatabindingAutoCompleteTextViewTextAttrChanged = mSearchModel;
            // viewModel != null
            boolean verificationEditTextAndroidDatabindingAutoCompleteTextViewTextAttrChanged = (androidDatabindingAutoCompleteTextViewTextAttrChanged) != (null);
            // With no view model or no customer-number field, the typed text is dropped and
            // nothing holds it for later.
            if (verificationEditTextAndroidDatabindingAutoCompleteTextViewTextAttrChanged) {
                // viewModel.getCustomerNumberField()
                androidx.databinding.ObservableField<java.lang.String> androidDatabindingAutoCompleteTextViewTextAttrChangedAretchTextBearerTypeSuggestionBearerToken = androidDatabindingAutoCompleteTextViewTextAttrChanged.getCustomerNumberField();
                // viewModel.getCustomerNumberField() != null
                boolean androidDatabindingAutoCompleteTextViewTextAttrChangedAretchTextBearerTypeSuggestionBearerTokenJavaLangObjectNull = (androidDatabindingAutoCompleteTextViewTextAttrChangedAretchTextBearerTypeSuggestionBearerToken) != (null);
                if (androidDatabindingAutoCompleteTextViewTextAttrChangedAretchTextBearerTypeSuggestionBearerTokenJavaLangObjectNull) {
                    // ObservableField.set notifies with field id 0, so this sets bit 0x2 and
                    // schedules a pass that writes the text back to firstInputView.
                    // TextViewBindingAdapter.setText skips the view when the text is unchanged,
                    // which ends the round trip.
                    androidDatabindingAutoCompleteTextViewTextAttrChangedAretchTextBearerTypeSuggestionBearerToken.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // Writes the text of the second field back into the view model's primary text.
    public InverseBindingListener textTwoWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(FragmentPlnPostpaidBindingImpl.this.secondInputView);
            PlnPostpaidViewModel androidDatabindingAutoCompleteTextViewTextAttrChanged = mSearchModel;
            // viewModel != null
            boolean androidDatabindingAutoCompleteTextViewTextAttrChangedAchTextBearerTypeSuggestionBearerToken = (androidDatabindingAutoCompleteTextViewTextAttrChanged) != (null);
            if (androidDatabindingAutoCompleteTextViewTextAttrChangedAchTextBearerTypeSuggestionBearerToken) {
                // viewModel.getPhoneNumberField()
                androidx.databinding.ObservableField<java.lang.String> androidDatabindingAutoCompleteTextViewTextAttrChangedArchTextBearerTypeSuggestionBearerToken = androidDatabindingAutoCompleteTextViewTextAttrChanged.getPhoneNumberField();
                // viewModel.getPhoneNumberField() != null
                boolean androidDatabindingAutoCompleteTextViewTextAttrChangedArchTextBearerTypeSuggestionBearerTokenJavaLangObjectNull = (androidDatabindingAutoCompleteTextViewTextAttrChangedArchTextBearerTypeSuggestionBearerToken) != (null);
                if (androidDatabindingAutoCompleteTextViewTextAttrChangedArchTextBearerTypeSuggestionBearerTokenJavaLangObjectNull) {
                    // Same round trip as above, through bit 0x1 and secondInputView.
                    androidDatabindingAutoCompleteTextViewTextAttrChangedArchTextBearerTypeSuggestionBearerToken.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 phone-number field, 0x2 customer-number field, 0x4 view model, 0x8 full rebind;
     * every read and write happens under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Forwards button clicks to onItemClick; attached only on full-rebind passes.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    public FragmentPlnPostpaidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentPlnPostpaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local field ids, 0 to 2, used with updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
                , (AutoCompleteTextView) bindings[1]
                , (AutoCompleteTextView) bindings[2]
                , (AppCompatButton) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the binding markers mapBindings read to find each view; setRootTag then ties
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.firstInputView.setTag(null);
        this.secondInputView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // onItemClick ignores the source id 1 because this is the only ItemClickListener the
        // binding creates.
        clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 0x8 lies inside every mask in executeBindings (0xd, 0xe and
            // 0x8), so it alone runs every branch.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the only variable id accepted; any other id returns false and changes nothing.
        if (27 == variableId) {
            setSearchModel((PlnPostpaidViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable PlnPostpaidViewModel SearchModel) {
        // Moves the property listener at local field 2 from the old model to the new one; null
        // only removes it.
        updateRegistration(2, SearchModel);
        this.mSearchModel = SearchModel;
        synchronized (this) {
            // 0x4 falls in both 0xd and 0xe, so the next pass re-reads and re-registers both
            // fields from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters, and it then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchModelPrimaryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSearchModelSecondaryText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchModel((PlnPostpaidViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSearchModelPrimaryText(androidx.databinding.ObservableField<java.lang.String> SearchModelPrimaryText, int fieldId) {
        // Only field id 0, the whole-object notification that ObservableField.set sends, sets a
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchModelSecondaryText(androidx.databinding.ObservableField<java.lang.String> SearchModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchModel(PlnPostpaidViewModel SearchModel, int fieldId) {
        // Notifications about single properties of the view model (nonzero ids) set no bit and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change arriving mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchModelPrimaryTextGetValue = null;
        PlnPostpaidViewModel searchModel = mSearchModel;
        java.lang.String searchModelSecondaryTextGetValue = null;
        ObservableField<java.lang.String> searchModelPrimaryText = null;
        ObservableField<java.lang.String> searchModelSecondaryText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8. Example: a phone-number change sets only 0x1, so this branch
            // runs, the 0xe branch does not, and only secondInputView is updated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (searchModel != null) {
                    searchModelPrimaryText = searchModel.getPhoneNumberField();
                }
                // Re-registering on each run follows whatever field object the model now returns;
                // a null field only unregisters and leaves the value null.
                updateRegistration(0, searchModelPrimaryText);
                if (searchModelPrimaryText != null) {
                    // read viewModel.primaryText.get()
                    searchModelPrimaryTextGetValue = searchModelPrimaryText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (searchModel != null) {
                    searchModelSecondaryText = searchModel.getCustomerNumberField();
                }
                updateRegistration(1, searchModelSecondaryText);
                if (searchModelSecondaryText != null) {
                    // read viewModel.secondaryText.get()
                    searchModelSecondaryTextGetValue = searchModelSecondaryText.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The customer-number value goes to firstInputView; a missing model or field sets null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInputView, searchModelSecondaryTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers and the click listener are attached only on full-rebind passes and stay in
            // place across field changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textOneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textTwoWatcher);
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInputView, searchModelPrimaryTextGetValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model at click time, so the one set last is called; with none set the
        // click does nothing.
        PlnPostpaidViewModel viewModel = mSearchModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.validateAndInquire()
            viewModel.validateAndInquire();
        }
    }
}
