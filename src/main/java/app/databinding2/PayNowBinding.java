/*
 * Binds a payment screen's spinner, two text inputs and submit button to a BpjsPaymentViewModel in
 * both directions. The view model's monthIndex, phoneNumber and customerNumber fields, and the
 * view model itself, each take a registration slot. A change notification on a slot sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes the bits under the lock, re-reads
 * only the fields those bits cover and writes them into the views. The three
 * InverseBindingListener fields run the other way, copying the spinner position and the input text
 * back into the same fields; they are attached only on a pass that carries the invalidateAll bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.melsato.bpjs.BpjsPaymentViewModel;

/**
 * The spinner, firstInput, secondInput, submitButton and viewModel fields are inherited from
 * ActivityBpjsBinding, and the super constructor fills the views from the bindings array.
 */
public class PayNowBinding extends ActivityBpjsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIncludes = null;
    @NonNull
    public final RelativeLayout rootLayout;
    // variables
    public PayNowClickListener clickListener;
    // inverse binding event handlers: push view changes back into the view model
    public InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int position = spinner.getSelectedItemPosition();
            BpjsPaymentViewModel viewModel = PayNowBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<Integer> selectedIndex = viewModel.monthIndex;
                if (selectedIndex != null) {
                    selectedIndex.set(position);
                }
            }
        }
    };
    /**
     * Copies firstInput's text into viewModel.customerNumber. A set that changes the value
     * notifies slot 2, which marks bit 0x4 and schedules a pass that writes that field back into
     * firstInput.
     */
    public InverseBindingListener amountTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstInput);
            BpjsPaymentViewModel viewModel = PayNowBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> amount = viewModel.customerNumber;
                if (amount != null) {
                    amount.set(text);
                }
            }
        }
    };
    /**
     * Works like the listener above, but reads secondInput and stores into viewModel.phoneNumber,
     * which is slot 0 and bit 0x1.
     */
    public InverseBindingListener noteTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondInput);
            BpjsPaymentViewModel viewModel = PayNowBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> note = viewModel.phoneNumber;
                if (note != null) {
                    note.set(text);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 is phoneNumber, 0x2 monthIndex, 0x4 customerNumber, 0x8 the view model and
     * 0x10 a full refresh from invalidateAll. Starting at -1 marks every bit until the
     * constructor's invalidateAll assigns 0x10. Every read and write of it is inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    public PayNowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the view array mapBindings returns, indices 0 to 4 as the other
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIncludes));
    }

    public PayNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching localFieldIds 0 to 3 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
            , (Spinner) bindings[2]
            , (AutoCompleteTextView) bindings[1]
            , (AutoCompleteTextView) bindings[3]
            , (AppCompatButton) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag each view carried for mapBindings to find it.
        this.rootLayout.setTag(null);
        this.spinner.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x10, which fills every view and attaches the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 lies inside every mask in executeBindings,
                // so any other pending bit would add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 27 is the variable id of the view model. Any other id returns false, reporting that
            // the variable was not set.
            if (27 == variableId) {
                setViewModel((BpjsPaymentViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BpjsPaymentViewModel ViewModel) {
        // Moves slot 3 to the new view model so that its notifications reach onViewModelChanged. A
        // null argument only drops the old registration.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in every field mask, so the next pass re-reads all three fields from
            // the new view model and re-registers slots 0 to 2 on them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onNoteChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSelectedIndexChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onAmountChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onViewModelChanged((BpjsPaymentViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onAmountChanged(ObservableField<String> field, int fieldId) {
        // Only field id 0, the whole-value notification that ObservableField.set sends, marks the
        // bit. Any other id returns false, and the same rule holds in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectedIndexChanged(ObservableField<Integer> field, int fieldId) {
        // Bit 0x2 is read only through mask 0x1a, so it moves the spinner and touches nothing
        // else.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNoteChanged(ObservableField<String> field, int fieldId) {
        // Bit 0x1 affects only secondInput, through mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(BpjsPaymentViewModel ViewModel, int fieldId) {
        // A field-id-0 notification from the view model itself is handled like a new view model,
        // so bit 0x8 refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits under one lock means a notification that arrives
            // during this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BpjsPaymentViewModel currentViewModel = viewModel;
        int selectedIndexValue = 0;
        String noteValue;
        PayNowClickListener payNowClick;
        String amountValue;
        // 0x1f is the union of all five bits. When none is set, every value stays null and each
        // write below is skipped by its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> note;
                if (currentViewModel != null) {
                    note = currentViewModel.phoneNumber;
                } else {
                    note = null;
                }
                // Points slot 0 at the current field, or clears it when there is no view model, so
                // later set calls on phoneNumber reach onNoteChanged.
                updateRegistration(0, note);
                if (note != null) {
                    noteValue = note.get();
                } else {
                    noteValue = null;
                }
            } else {
                noteValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Integer> selectedIndex;
                if (currentViewModel != null) {
                    selectedIndex = currentViewModel.monthIndex;
                } else {
                    selectedIndex = null;
                }
                updateRegistration(1, selectedIndex);
                // safeUnbox turns a null Integer into 0, so a missing monthIndex or view model
                // selects position 0.
                selectedIndexValue = ViewDataBinding.safeUnbox(selectedIndex != null ? selectedIndex.get() : null);
            }
            // With a view model, the single listener object is retargeted. Without one,
            // payNowClick stays null and the write step removes the button's click listener.
            if ((dirtyFlags & 0x18L) != 0 && currentViewModel != null) {
                PayNowClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new PayNowClickListener();
                    this.clickListener = listener;
                }
                payNowClick = listener.setValue(currentViewModel);
            } else {
                payNowClick = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> amount;
                if (currentViewModel != null) {
                    amount = currentViewModel.customerNumber;
                } else {
                    amount = null;
                }
                updateRegistration(2, amount);
                if (amount != null) {
                    amountValue = amount.get();
                } else {
                    amountValue = null;
                }
            } else {
                amountValue = null;
            }
        } else {
            amountValue = null;
            noteValue = null;
            payNowClick = null;
        }
        // Example: monthIndex.set(2) leaves dirtyFlags at 0x2. 0x2 & 0x1a is nonzero, so the
        // spinner moves to position 2, while the writes under 0x19, 0x1c and 0x18 are all skipped.
        if ((dirtyFlags & 0x1aL) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, selectedIndexValue);
        }
        // The inverse listeners are attached only under 0x10, once per invalidateAll, not on every
        // field change.
        if ((dirtyFlags & 0x10L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, (AdapterViewBindingAdapter.OnItemSelected)null, (AdapterViewBindingAdapter.OnNothingSelected)null, spinnerListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, noteTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, amountValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, noteValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.submitButton.setOnClickListener(payNowClick);
        }
    }

    /**
     * Sends the submit button's click to viewModel.onPayNow. setValue returns null for a null view
     * model so that the caller can clear the button's listener instead.
     */
    public static class PayNowClickListener implements android.view.View.OnClickListener{
        public BpjsPaymentViewModel viewModel;

        public PayNowClickListener setValue(BpjsPaymentViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings attaches this object only after a setValue call with a non-null view
            // model.
            this.viewModel.onPayNow(view);
        }
    }
}
