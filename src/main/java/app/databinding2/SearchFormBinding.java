/*
 * Binds a ClaimPointViewModel, set as account, both ways to three text inputs and a search button.
 * Observation runs through four slots: 0, 1 and 3 watch the customerName, endDate and startDate
 * fields, and slot 2 watches the model itself. Each change sets one dirty bit, which
 * executeBindings turns into text or listener updates. Typed edits flow back through the three
 * InverseBindingListener fields into the same ObservableFields. Clicks are relayed by small
 * listener classes that are cached and re-pointed at the current model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.ClaimPointViewModel;

/**
 * Adds the layout root and the binding logic to PaymentFormBinding, which receives the three
 * inputs and the button from the constructor.
 */
public class SearchFormBinding extends PaymentFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all five mapped views are reached through the layout's binding markers, none by
     * id alone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // cached click listeners, reused between rebinds
    public ActionClickListener accountOnChooseCustomerAndroidViewViewOnClickListenerValue;
    public BackClickListener accountOnPickDateAndroidViewViewOnClickListenerValue;
    public SearchClickListener accountOnSearchAndroidViewViewOnClickListenerValue;
    // dirty bits: 0x1 customerName, 0x2 endDate, 0x4 account, 0x8 startDate, 0x10 rebind all
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Maps the layout into five slots, 0 to 4, which the array constructor then hands out.
     */
    public SearchFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchFormBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // 4 is the number of observable slots, matching slots 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.firstInput.setTag(null);
        this.secondInput.setTag("2");
        // Slot 0 of the bindings array is the layout's root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchButton.setTag(null);
        this.thirdInput.setTag("1");
        setRootTag(root);
        // The first pass runs with bit 0x10, which installs the text watchers and applies every
        // binding with no model yet.
        invalidateAll();
    }

    /**
     * 0x10 is part of every mask, so a full pass refreshes the texts and listeners; the
     * text-watcher block runs only under this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the initial -1, means a pass is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only id 27, and the value must be a ClaimPointViewModel or null; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setAccount((ClaimPointViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 2 before storing it, so whole-model changes mark 0x4, which
     * refreshes all three texts and the click listeners. Passing null drops that observation, and
     * the next pass clears the texts and click listeners.
     */
    @Override
    public void setAccount(@Nullable ClaimPointViewModel Account) {
        updateRegistration(2, Account);
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Slot n marks bit 1 << n: slot 0 customerName gives 0x1, slot 1 endDate 0x2, slot 2 the model
     * 0x4, and slot 3 startDate 0x8; other slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSecondFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelChanged((ClaimPointViewModel) object, fieldId);
            case 3 :
                return onThirdFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstFieldChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondFieldChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-model change (fieldId 0) counts; a notification for a single property id
     * returns false and schedules nothing.
     */
    public final boolean onViewModelChanged(ClaimPointViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdFieldChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, reads the model and its fields for the dirty
     * groups, then applies them. For example, typing into thirdInput sets startDate, bit 0x8
     * fires, and only the 0x1c group runs, re-reading startDate and setting thirdInput's text.
     * setText skips text that has not changed, so the edit does not loop.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstFieldGet = null;
        String secondFieldGet = null;
        String thirdFieldGet = null;
        ClaimPointViewModel account = mAccount;
        ActionClickListener accountOnChooseCustomerAndroidViewViewOnClickListener = null;
        BackClickListener accountOnPickDateAndroidViewViewOnClickListener = null;
        SearchClickListener accountOnSearchAndroidViewViewOnClickListener = null;
        ObservableField<String> firstField = null;
        ObservableField<String> secondField = null;
        ObservableField<String> thirdField = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Listeners depend only on the model bit or a full pass, so a change to a single field
            // leaves them untouched.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (account != null) {
                        // Each cached listener is re-pointed at the current model and returns
                        // itself. With a null model these locals stay null, and the views' click
                        // listeners are cleared below.
                        accountOnChooseCustomerAndroidViewViewOnClickListener = (((accountOnChooseCustomerAndroidViewViewOnClickListenerValue == null) ? (accountOnChooseCustomerAndroidViewViewOnClickListenerValue = new ActionClickListener()) : accountOnChooseCustomerAndroidViewViewOnClickListenerValue)).setValue(account);
                        accountOnPickDateAndroidViewViewOnClickListener = (((accountOnPickDateAndroidViewViewOnClickListenerValue == null) ? (accountOnPickDateAndroidViewViewOnClickListenerValue = new BackClickListener()) : accountOnPickDateAndroidViewViewOnClickListenerValue)).setValue(account);
                        accountOnSearchAndroidViewViewOnClickListener = (((accountOnSearchAndroidViewViewOnClickListenerValue == null) ? (accountOnSearchAndroidViewViewOnClickListenerValue = new SearchClickListener()) : accountOnSearchAndroidViewViewOnClickListenerValue)).setValue(account);
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (account != null) {
                        firstField = account.customerName;
                    }
                    // Re-points slot 0 at the model's current customerName field, or at nothing
                    // when either is null, so a replaced field object is followed.
                    updateRegistration(0, firstField);

                    if (firstField != null) {
                        firstFieldGet = firstField.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (account != null) {
                        secondField = account.endDate;
                    }
                    updateRegistration(1, secondField);

                    if (secondField != null) {
                        secondFieldGet = secondField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (account != null) {
                        thirdField = account.startDate;
                    }
                    updateRegistration(3, thirdField);

                    if (thirdField != null) {
                        thirdFieldGet = thirdField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.firstInput.setOnClickListener(accountOnChooseCustomerAndroidViewViewOnClickListener);
            this.secondInput.setOnClickListener(accountOnPickDateAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(accountOnSearchAndroidViewViewOnClickListener);
            // secondInput and thirdInput share one BackClickListener, so a click on either calls
            // onPickDate.
            this.thirdInput.setOnClickListener(accountOnPickDateAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.firstInput, firstFieldGet);
        }
        // The watchers read mAccount when they fire, so they are installed only on a full pass and
        // keep working after the model is replaced.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstFieldinputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondFieldinputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdFieldinputAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.secondInput, secondFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.thirdInput, thirdFieldGet);
        }
    }
    // Listener Stub Implementations

    public static class SearchClickListener implements View.OnClickListener{
        public ClaimPointViewModel value;
        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener, clearing the click handler.
         */
        public SearchClickListener setValue(ClaimPointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view to the model's onSearch.
            this.value.onSearch(view);
        }
    }
    public static class BackClickListener implements View.OnClickListener{
        public ClaimPointViewModel value;
        public BackClickListener setValue(ClaimPointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked view to onPickDate; both date inputs use this one instance.
            this.value.onPickDate(view);
        }
    }
    public static class ActionClickListener implements View.OnClickListener{
        public ClaimPointViewModel value;
        public ActionClickListener setValue(ClaimPointViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Passes the clicked firstInput to onChooseCustomer.
            this.value.onChooseCustomer(view);
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener firstFieldinputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into account.customerName
            String text = TextViewBindingAdapter.getTextString(firstInput);
            // The model is read when the edit happens, so text goes to whichever model is current;
            // with no model or no field the typed text is dropped.
            ClaimPointViewModel account = mAccount;
            if (account != null) {
                ObservableField<String> accountCustomerName = account.customerName;
                if (accountCustomerName != null) {
                    // Setting the field fires slot 0, which marks 0x1; the rebind then writes the
                    // same text back, and setText ignores it as unchanged.
                    accountCustomerName.set(text);
                }
            }
        }
    };
    public InverseBindingListener secondFieldinputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into account.endDate
            String text = TextViewBindingAdapter.getTextString(secondInput);
            // Same path as the customerName listener, but for secondInput into endDate, which
            // fires slot 1 and bit 0x2.
            ClaimPointViewModel account = mAccount;
            if (account != null) {
                ObservableField<String> accountEndDate = account.endDate;
                if (accountEndDate != null) {
                    accountEndDate.set(text);
                }
            }
        }
    };
    public InverseBindingListener thirdFieldinputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into account.startDate
            String text = TextViewBindingAdapter.getTextString(thirdInput);
            // Same path for thirdInput into startDate, which fires slot 3 and bit 0x8.
            ClaimPointViewModel account = mAccount;
            if (account != null) {
                ObservableField<String> accountStartDate = account.startDate;
                if (accountStartDate != null) {
                    accountStartDate.set(text);
                }
            }
        }
    };
}
