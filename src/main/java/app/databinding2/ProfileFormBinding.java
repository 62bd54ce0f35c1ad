/*
 * Binds an inquiry form to a MultifinanceInquiryViewModel in both directions. The title and icon
 * come from the model's sku name and icon resource, and the two text inputs show customerNo and
 * phoneNo. Text typed into those inputs is written back into the same observable fields through
 * two inverse listeners. The submit button calls the model's onCheckNow through a reused
 * ClickHandler. Model and field changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and updates only views whose masks overlap, while bit
 * 0x20 forces a full pass that also installs the text watchers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.payment.callback.MultifinanceInquiryViewModel;

public class ProfileFormBinding extends ProfileFormBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // sViewsWithIds is null, so mapBindings gets no id-to-slot table for this layout.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Kept between binds, so a new model only changes the target of the existing handler rather
     * than allocating a new one each time.
     */
    public ClickHandler clickHandler;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    /**
     * Fires when firstInput's text changes, once executeBindings has attached it on a full bind,
     * and copies the text into model.customerNo. Nothing is written when the model or that field
     * is null.
     */
    public androidx.databinding.InverseBindingListener firstTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.customerNo.get()
            //         is model.customerNo.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.customerNo
            androidx.databinding.ObservableField<java.lang.String> modelFirstField = null;
            // model
            MultifinanceInquiryViewModel model = ProfileFormBinding.this.model;
            // model.customerNo != null
            boolean modelFirstFieldJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelFirstField = model.getCustomerNo();
                modelFirstFieldJavaLangObjectNull = (modelFirstField) != (null);
                if (modelFirstFieldJavaLangObjectNull) {
                    modelFirstField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for secondInput, writing the text into model.phoneNo.
     */
    public androidx.databinding.InverseBindingListener secondTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phoneNo.get()
            //         is model.phoneNo.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // model.phoneNo
            androidx.databinding.ObservableField<java.lang.String> modelSecondField = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.phoneNo != null
            boolean modelSecondFieldJavaLangObjectNull = false;
            // model
            MultifinanceInquiryViewModel model = ProfileFormBinding.this.model;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelSecondField = model.getPhoneNo();
                modelSecondFieldJavaLangObjectNull = (modelSecondField) != (null);
                if (modelSecondFieldJavaLangObjectNull) {
                    modelSecondField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Pending-update bits: 0x1 sku name (slot 0), 0x2 customer number (slot 1), 0x4 model replaced
     * (slot 2), 0x8 phone number (slot 3), 0x10 model property 30, which feeds the icon, 0x20 full
     * bind. It starts with all bits set until invalidateAll narrows it to 0x20.
     */
    public long dirtyFlags = -1L;

    public ProfileFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, icon 1, title 2, firstInput 3, secondInput 4, submit button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // 4 registration slots, matching ids 0 to 3 used with updateRegistration.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.AutoCompleteTextView) bindings[3]
                , (android.widget.AutoCompleteTextView) bindings[4]
        );
        this.submitButton.setTag(null);
        this.firstInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(root);
        // Queues the first full bind with bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests, so it alone refreshes all views and
            // reattaches the text watchers.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the only accepted variable id; any other returns false.
        if (27 == variableId) {
            setModel((MultifinanceInquiryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MultifinanceInquiryViewModel Model) {
        // Slot 2 watches the model object itself so its property changes reach onModelChanged.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow executeBindings: 0 sku name, 1 customer number, 2 model, 3 phone number.
        switch(localFieldId) {
            case 0 :
                return onFirstFieldChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onTextFieldChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onModelChanged((MultifinanceInquiryViewModel) object, fieldId);
            case 3 :
                return onSecondFieldChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onFirstFieldChanged(ObservableField<String> FirstField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onTextFieldChanged(ObservableField<String> TextField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * fieldId 0 means the whole model changed and sets 0x4, which is in every model-backed mask.
     * fieldId 30 is the only single property handled; its bit 0x10 appears only in the icon mask
     * 0x34.
     */
    public final boolean onModelChanged(MultifinanceInquiryViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 30:
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    public final boolean onSecondFieldChanged(ObservableField<String> SecondField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so changes landing during this pass set bits for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // model.skuName.get()
        java.lang.String modelStringJavaLangObjectNullSkuName = null;
        // model.skuIconRes
        int modelImageRes = 0;
        // model.phoneNo.get()
        java.lang.String modelSecondFieldGet = null;
        // model.customerNo.get()
        java.lang.String modelStringJavaLangObjectNullCustomerNo = null;
        // model
        final MultifinanceInquiryViewModel model = this.model;
        ClickHandler modelClickHandlerAndroidAppPaymentCallbackMultifinanceInquiryViewModelClickHandler = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: typing in firstInput calls customerNo.set, and onTextFieldChanged sets 0x2.
            // Only the 0x26 mask overlaps, so only customerNo is re-read and pushed back into
            // firstInput. The text adapter skips that write when the text already matches.
            if ((dirtyFlags & 0x25L) != 0) {
                // model.skuName
                ObservableField<String> modelSkuName = null;
                if (model != null) {
                    modelSkuName = model.getSkuName();
                }
                updateRegistration(0, modelSkuName);

                if (modelSkuName != null) {
                    modelStringJavaLangObjectNullSkuName = modelSkuName.get();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                // model.customerNo
                ObservableField<String> modelCustomerNo = null;
                if (model != null) {
                    modelCustomerNo = model.getCustomerNo();
                }
                updateRegistration(1, modelCustomerNo);

                if (modelCustomerNo != null) {
                    modelStringJavaLangObjectNullCustomerNo = modelCustomerNo.get();
                }
            }
            // The icon resource is a plain int rather than an observable, so it has no
            // registration. It is refreshed only on a new model (0x4), property 30 (0x10) or a
            // full bind.
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    modelImageRes = model.getSkuIconRes();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // model.phoneNo
                ObservableField<String> modelSecondField = null;
                if (model != null) {
                    modelSecondField = model.getPhoneNo();
                }
                updateRegistration(3, modelSecondField);

                if (modelSecondField != null) {
                    modelSecondFieldGet = modelSecondField.get();
                }
            }
            // The handler depends only on the model object, so it is recomputed only on a new
            // model or a full bind.
            if ((dirtyFlags & 0x24L) != 0) {
                if (model != null) {
                    // reuse the cached click handler
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    // When the model is null this branch is skipped, the local stays null, and the
                    // button's listener is cleared below.
                    modelClickHandlerAndroidAppPaymentCallbackMultifinanceInquiryViewModelClickHandler = clickHandler.setValue(model);
                }
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.submitButton.setOnClickListener(modelClickHandlerAndroidAppPaymentCallbackMultifinanceInquiryViewModelClickHandler);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, modelStringJavaLangObjectNullCustomerNo);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Watchers are attached once per full bind. Each listener reads this.model when it
            // fires, so later model swaps need no reattachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Image loading goes to the model class's static loadImage with the resource id, which
            // is 0 when no model is set.
            MultifinanceInquiryViewModel.loadImage(this.iconView, modelImageRes);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelStringJavaLangObjectNullSkuName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, modelSecondFieldGet);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * Target of clicks; replaced on each rebind that touches the model.
         */
        public app.payment.callback.MultifinanceInquiryViewModel value;
        /**
         * Returning null for a null value lets the caller clear the button's listener rather than
         * install a handler with no target.
         */
        public ClickHandler setValue(app.payment.callback.MultifinanceInquiryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the current value's onCheckNow.
            this.value.onCheckNow(arg0);
        }
    }
}
