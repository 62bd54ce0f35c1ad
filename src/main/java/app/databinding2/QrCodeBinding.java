/*
 * Binds a WithdrawAgentCashViewModel to a token input, a continue button and a clickable QR-code
 * container, two-way for the input text. Observable slot 0 holds viewModel.canContinue, slot 1
 * viewModel.tokenText and slot 2 the view model itself; their changes set dirty bits 0x1, 0x2 and
 * 0x4, property 13 of the view model sets 0x8 and invalidateAll sets 0x10. executeBindings clears
 * the flags and updates only the view groups whose mask matches, while textChangeListener copies
 * each edit of inputText back into tokenText.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.withdraw.agentcash.WithdrawAgentCashViewModel;

import com.dallarel.android.R;

public class QrCodeBinding extends QrCodeBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The phone-book image is placed by its id into slot 4 of the mapped array and passed to
        // the super class.
        sViewsWithIds.put(R.id.phoneBookImage, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final FrameLayout qrCodeContainer;
    // variables
    @Nullable
    public ContinueClickListener continueListener;
    /**
     * These three listener fields are created on the first rebind with a view model and then
     * reused, repointed at each new view model by setValue.
     */
    @Nullable
    public TextChangedListener textWatcher;
    @Nullable
    public QrCodeClickListener qrCodeListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Runs after each edit of inputText, reported by the text watcher that executeBindings
        // attaches.
        @Override
        public void onChange() {
            // Inverse of viewModel.tokenText: writes the edited text back into it
            String text = TextViewBindingAdapter.getTextString(inputText);
            // localize variables for thread safety
            WithdrawAgentCashViewModel viewModel = QrCodeBinding.this.viewModel;
            ObservableField<String> viewModelTokenText = null;
            boolean hasValue = false;



            // With no view model or no tokenText field the edit is dropped without storing
            // anything or throwing.
            hasValue = (viewModel) != (null);
            if (hasValue) {


                viewModelTokenText = viewModel.tokenText;
                hasValue = (viewModelTokenText) != (null);
                if (hasValue) {




                    // Setting the field fires onTextFieldChange and a rebind that writes the same
                    // string back; TextViewBindingAdapter.setText skips text whose content is
                    // unchanged, so the caret is not moved.
                    viewModelTokenText.set(text);
                }
            }
        }
    };

    /**
     * Starts with every bit set so the binding counts as pending from the start; invalidateAll in
     * the constructor narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public QrCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, inputText in 1, qrCodeContainer in 2 and continueButton in 3
        // from their binding tags, and the id-mapped image in 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observable slots 0 to 2, the range used by onFieldChange and every
        // updateRegistration call.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (EditText) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.qrCodeContainer = (FrameLayout) bindings[2];
        this.qrCodeContainer.setTag(null);
        this.continueButton = (AppCompatButton) bindings[3];
        this.continueButton.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask in executeBindings, so a full invalidation refreshes
                // listeners, background, enabled state and text together.
                mDirtyFlags = 0x10L;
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
        // Only variable id 27 is accepted; any other id returns false.
        if (27 == variableId) {
            setViewModel((WithdrawAgentCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WithdrawAgentCashViewModel ViewModel) {
        // Slot 2 watches the view model itself so its property notifications reach
        // onViewModelChange.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast relies on the slot holding the type registered for it in
                // executeBindings or setViewModel.
                return onEnabledChange((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onTextFieldChange((ObservableField<String>) object, fieldId);
            case 2 :
                return onViewModelChange((WithdrawAgentCashViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChange(ObservableField<Boolean> viewModelCanContinue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextFieldChange(ObservableField<String> viewModelTokenText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChange(WithdrawAgentCashViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed and dirties everything tied to it; property
        // 13 sets only 0x8, which executeBindings uses solely for the button background. Any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by observers while this pass runs stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelCanContinue = null;
        boolean viewModelCanContinueUnboxed = false;
        ContinueClickListener viewModelContinueListener = null;
        QrCodeClickListener viewModelQrCodeListener = null;
        String viewModelTokenTextGet = null;
        WithdrawAgentCashViewModel viewModel = this.viewModel;
        TextChangedListener viewModelTextChangedListener = null;
        Drawable viewModelButtonBackground = null;
        ObservableField<String> viewModelTokenText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x14 is the view-model bit or full invalidation; the listeners depend only on
                // which view model is bound, not on its fields.
                if ((dirtyFlags & 0x14L) != 0) {



                        if (viewModel != null) {
                            if (continueListener == null) {
                                continueListener = new ContinueClickListener();
                            }
                            viewModelContinueListener = continueListener.setValue(viewModel);

                            if (textWatcher == null) {
                                textWatcher = new TextChangedListener();
                            }
                            viewModelTextChangedListener = textWatcher.setValue(viewModel);

                            if (qrCodeListener == null) {
                                qrCodeListener = new QrCodeClickListener();
                            }
                            viewModelQrCodeListener = qrCodeListener.setValue(viewModel);
                        }
                }
                // Re-reading canContinue also re-registers slot 0, so a replaced ObservableField
                // is watched instead of the old one. Example: after only tokenText changes the
                // flags are 0x2, this block is skipped and the enabled state stays as is.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canContinue
                            viewModelCanContinue = viewModel.canContinue;
                        }
                        updateRegistration(0, viewModelCanContinue);

                        Boolean viewModelCanContinueGet = null;
                        if (viewModelCanContinue != null) {
                            // read viewModel.canContinue.get()
                            viewModelCanContinueGet = viewModelCanContinue.get();
                        }
                        // A null field or null value unboxes to false, so the button is disabled
                        // while canContinue has no value.
                        viewModelCanContinueUnboxed = ViewDataBinding.safeUnbox(viewModelCanContinueGet);
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tokenText
                            viewModelTokenText = viewModel.tokenText;
                        }
                        // Registering null for a missing field stops watching the previous
                        // tokenText.
                        updateRegistration(1, viewModelTokenText);


                        if (viewModelTokenText != null) {
                            // read viewModel.tokenText.get()
                            viewModelTokenTextGet = viewModelTokenText.get();
                        }
                }
                // 0x1c adds bit 0x8, so a property-13 change redraws only the background and
                // leaves text, listeners and enabled state untouched.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            viewModelButtonBackground = viewModel.getContinueButtonBackground();
                        }
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.qrCodeContainer.setOnClickListener(viewModelQrCodeListener);
            this.continueButton.setOnClickListener(viewModelContinueListener);
            // The view model's onTextChanged handler and the inverse listener share one watcher;
            // with a null view model the handler is null but textChangeListener stays attached and
            // ignores edits.
            TextViewBindingAdapter.setTextWatcher(this.inputText, (TextViewBindingAdapter.BeforeTextChanged) null, viewModelTextChangedListener, (TextViewBindingAdapter.AfterTextChanged) null, textChangeListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null view model gives a null drawable, which clears the button background.
            ViewBindingAdapter.setBackground(this.continueButton, viewModelButtonBackground);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.continueButton.setEnabled(viewModelCanContinueUnboxed);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Example: typing fires the inverse listener, which sets tokenText and bit 0x2, and on
            // the next pass this line receives the identical string.
            TextViewBindingAdapter.setText(this.inputText, viewModelTokenTextGet);
        }
    }
    // Listener Stub Implementations
    public static class TextChangedListener implements TextViewBindingAdapter.OnTextChanged{
        public WithdrawAgentCashViewModel value;
        public TextChangedListener setValue(WithdrawAgentCashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the raw TextWatcher arguments: the new text, the start of the change, the
            // replaced length and the inserted length.
            this.value.validateInput(arg0, arg1, arg2, arg3); 
        }
    }
    public static class ContinueClickListener implements android.view.View.OnClickListener{
        public WithdrawAgentCashViewModel value;
        public ContinueClickListener setValue(WithdrawAgentCashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while value is non-null, because setValue returns null otherwise and
            // the button then has no listener.
            this.value.onContinueButtonClick(arg0); 
        }
    }
    public static class QrCodeClickListener implements android.view.View.OnClickListener{
        public WithdrawAgentCashViewModel value;
        public QrCodeClickListener setValue(WithdrawAgentCashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked container to the view model's onQrCodeIconClick.
            this.value.onQrCodeIconClick(arg0); 
        }
    }
}
