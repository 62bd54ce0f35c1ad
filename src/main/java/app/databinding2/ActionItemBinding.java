/*
 * Binds a ConfirmViewModel to a confirmation screen. Five ObservableField<String> values fill five
 * TextViews, and the view model's onExit and onSubmit handle taps on the exit view and the submit
 * button. setViewModel, field notifications through onFieldChange and invalidateAll only set bits
 * in mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes and
 * clears those bits. It re-reads only the values whose own bit or the view model's bit is set,
 * re-registers those fields for change notifications, and writes only the affected views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class ActionItemBinding extends ActivityPayInfoBinding {

    /**
     * Pending-change bits: 0x1 recipientPhone, 0x2 notes, 0x4 recipientName, 0x8 maskedName, 0x10
     * amountText, 0x20 the view model, and 0x40 full invalidation. The -1 start value has every
     * bit set, and the constructor's invalidateAll then replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    /**
     * Both tables are null, so there are no included layouts and no view is looked up by resource
     * id. mapBindings fills every slot from the views' binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.TextView detailView;
    @NonNull
    public final android.widget.TextView exitView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;
    // listeners
    public ActionItemBinding.ExitClickListener exitListener;
    /**
     * Created on the first bind that sees a view model and then reused; later binds only point
     * them at the current view model.
     */
    public ActionItemBinding.SubmitClickListener submitListener;

    public ActionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-slot array. Slot 0 is the root LinearLayout and slot 6 is the
        // submit button handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable ids, 0 to 5, that onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it has been looked up.
        this.containerLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.descriptionView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[5];
        this.detailView.setTag(null);
        this.exitView = (android.widget.TextView) bindings[7];
        this.exitView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.submitButton.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, no view shows view model
        // data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask in executeBindings, so the
                // next pass re-reads all five fields and resets both click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the only variable id this binding accepts and the id it reports in
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (27 == variableId) {
            setViewModel((app.payment.qr.confirm.ConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.payment.qr.confirm.ConfirmViewModel ViewModel) {
        // Registering under local id 5 makes the view model's own change notifications arrive in
        // onFieldChange as case 5.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is included in the 0x6x masks used for every field and for the listeners, so a
            // new view model refreshes the whole screen.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used in the matching updateRegistration call: 0 to 4 for the
        // fields and 5 for the view model. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecipientPhone((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNotes((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRecipientName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelMaskedName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAmountText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModel((app.payment.qr.confirm.ConfirmViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRecipientPhone(ObservableField<String> ViewModelRecipientPhone, int fieldId) {
        // Only property id 0, the id an ObservableField reports on set, marks the phone text
        // stale. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNotes(ObservableField<String> ViewModelNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRecipientName(ObservableField<String> ViewModelRecipientName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMaskedName(ObservableField<String> ViewModelMaskedName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAmountText(ObservableField<String> ViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(app.payment.qr.confirm.ConfirmViewModel ViewModel, int fieldId) {
        // A whole-object notification from the view model sets 0x20, which makes executeBindings
        // re-read every field and rebuild both listeners.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being written sets a fresh bit and triggers another pass, instead of being
            // erased afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecipientPhoneGet = null;
        java.lang.String viewModelNotesGet = null;
        java.lang.String viewModelRecipientNameGet = null;
        app.payment.qr.confirm.ConfirmViewModel viewModel = mViewModel;
        java.lang.String viewModelMaskedNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecipientName = null;
        ActionItemBinding.ExitClickListener viewModelExitListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAmountText = null;
        java.lang.String viewModelAmountTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMaskedName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecipientPhone = null;
        ActionItemBinding.SubmitClickListener viewModelSubmitListener = null;

        // 0x7f covers all seven bits, so with flags at 0 nothing is read, and the view writes
        // below also match nothing.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners are rebuilt only when the view model changed or everything was
            // invalidated. With a null view model both stay null and the views lose their click
            // handlers.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {

                    if (this.exitListener == null) {
                            this.exitListener = new ActionItemBinding.ExitClickListener();
                    }
                    // setValue returns the same reused instance whenever the view model is
                    // non-null.
                    viewModelExitListener = this.exitListener.setValue(viewModel);

                    if (this.submitListener == null) {
                            this.submitListener = new ActionItemBinding.SubmitClickListener();
                    }
                    viewModelSubmitListener = this.submitListener.setValue(viewModel);
            }


            // Example: a phone change alone leaves flags at 0x1. 0x1 & 0x61 is nonzero, while
            // 0x62, 0x64, 0x68 and 0x70 give zero, so only subtitleView is read and rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipientPhone
                        viewModelRecipientPhone = viewModel.recipientPhone;
                    }
                    // Runs even when the view model is null, so the registration at id 0 follows
                    // the current field or is dropped.
                    updateRegistration(0, viewModelRecipientPhone);


                    // A null field leaves the text null, and that null is passed to setText below.
                    if (viewModelRecipientPhone != null) {
                        // read viewModel.recipientPhone.get()
                        viewModelRecipientPhoneGet = viewModelRecipientPhone.get();
                    }
            }


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notes
                        viewModelNotes = viewModel.notes;
                    }
                    updateRegistration(1, viewModelNotes);


                    if (viewModelNotes != null) {
                        // read viewModel.notes.get()
                        viewModelNotesGet = viewModelNotes.get();
                    }
            }


            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recipientName
                        viewModelRecipientName = viewModel.recipientName;
                    }
                    updateRegistration(2, viewModelRecipientName);


                    if (viewModelRecipientName != null) {
                        // read viewModel.recipientName.get()
                        viewModelRecipientNameGet = viewModelRecipientName.get();
                    }
            }


            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maskedName
                        viewModelMaskedName = viewModel.maskedName;
                    }
                    updateRegistration(3, viewModelMaskedName);


                    if (viewModelMaskedName != null) {
                        // read viewModel.maskedName.get()
                        viewModelMaskedNameGet = viewModelMaskedName.get();
                    }
            }


            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountText
                        viewModelAmountText = viewModel.amountText;
                    }
                    updateRegistration(4, viewModelAmountText);


                    if (viewModelAmountText != null) {
                        // read viewModel.amountText.get()
                        viewModelAmountTextGet = viewModelAmountText.get();
                    }
            }
        }
        // Each view write uses the same mask as the read that fed it, so a view is only touched
        // when its value was recomputed.
        if ((dirtyFlags & 0x64L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelRecipientNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelRecipientPhoneGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelMaskedNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, viewModelAmountTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelNotesGet);
        }
        // Both listeners share mask 0x60 with their creation above; a null view model installs
        // null on both views.
        if ((dirtyFlags & 0x60L) != 0) {


            this.exitView.setOnClickListener(viewModelExitListener);
            this.submitButton.setOnClickListener(viewModelSubmitListener);
        }
    }
    // Listener Stub Implementations
    public static class ExitClickListener implements android.view.View.OnClickListener{
        public app.payment.qr.confirm.ConfirmViewModel value;
        /**
         * Points the shared listener at a view model. A null argument returns null, so the caller
         * installs no listener at all.
         */
        public ExitClickListener setValue(app.payment.qr.confirm.ConfirmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onExit. executeBindings only installs this instance
            // after setValue received a non-null view model.
            this.value.onExit(arg0);
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        public app.payment.qr.confirm.ConfirmViewModel value;
        public SubmitClickListener setValue(app.payment.qr.confirm.ConfirmViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to onSubmit on the view model last passed to setValue.
            this.value.onSubmit(arg0);
        }
    }
}
