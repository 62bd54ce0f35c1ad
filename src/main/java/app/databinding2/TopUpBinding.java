/*
 * Binds a promo-code top-up layout to a TopUpViewModel using Observable fields, with two-way
 * binding on the inputField EditText. The view model is registered at slot 7 and its observable
 * fields at slots 0 to 6. Each onFieldChange handler ORs one bit into dirtyFlags, and field id 13
 * on the view model sets bit 0x100 for the button color. executeBindings takes and clears the
 * flags, re-reads and re-registers only the flagged fields, and writes colors, visibility, text,
 * enabled state and listeners to the views. Edits to inputField flow back through
 * inverseBindingListener into promoCode, and through TopUpTextListener into the view model's
 * onTextChanged.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.topup.promo.TopUpViewModel;

import com.dallarel.android.R;

public class TopUpBinding extends InputFieldBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Slots 7 and 8 are filled by looking up these ids. Slots 0 to 6 come from the bound views
        // in the layout.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.hint_top_up_amount_tv, 7);
        sparseIntArray.put(R.id.code_layout, 8);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView topUpButton;

    /**
     * Both stubs are created on first use in executeBindings and then reused, being rebound to
     * whichever view model is current.
     */
    public TopUpTextListener textListener;
    public TopUpClickListener clickListener;

    /**
     * Runs when inputField's text changes. It reads the current text and stores it in
     * viewModel.promoCode. If the view model or its promoCode field is null, the edit is not
     * stored anywhere.
     */
    public InverseBindingListener inverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.promoCode.get()
            //         is viewModel.promoCode.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // viewModel
            TopUpViewModel viewModel = TopUpBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.promoCode
            ObservableField<String> viewModelPromoCode = null;
            // viewModel.promoCode != null
            boolean viewModelPromoCodeJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPromoCode = viewModel.getPromoCode();

                viewModelPromoCodeJavaLangObjectNull = (viewModelPromoCode) != (null);
                if (viewModelPromoCodeJavaLangObjectNull) {




                    viewModelPromoCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x200
     * before any pass runs.
     */
    public long dirtyFlags = -1L;

    public TopUpBinding(@Nullable DataBindingComponent bindingComponent,
                        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sparseIntArray));
    }

    public TopUpBinding(DataBindingComponent bindingComponent,
                        View root,
                        Object[] bindings) {
        // The 8 covers observed slots 0 to 7: seven fields plus the view model itself. The views
        // passed up come from slots 8, 7, 3 and 1.
        super(bindingComponent, root, 8,
                (LinearLayout) bindings[8],
                (TextView) bindings[7], (View) bindings[3], (EditText) bindings[1]);

        // Clearing the tags removes the markers mapBindings used to find these views.
        this.dividerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.buttonLayout = (LinearLayout) bindings[5];
        this.buttonLayout.setTag(null);
        this.topUpButton = (TextView) bindings[6];
        this.topUpButton.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Every mask in executeBindings includes 0x200, for
            // example 0x281, so this one bit refreshes every view.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false.
        if (27 == variableId) {
            setViewModel((TopUpViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 errorColor, 1 promoCode,
        // 2 contentVisibility, 3 valid, 4 progressVisibility, 5 errorVisibility, 6 errorMessage, 7
        // the view model. Each handler sets bit 1 << slot.
        switch(localFieldId) {
            case 0: return onBackgroundColorChanged((ObservableInt) object, fieldId);
            case 1: return onTextFieldChanged((ObservableField<String>) object, fieldId);
            case 2: return onButtonVisibilityChanged((ObservableInt) object, fieldId);
            case 3: return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4: return onLayoutVisibilityChanged((ObservableInt) object, fieldId);
            case 5: return onIconVisibilityChanged((ObservableInt) object, fieldId);
            case 6: return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 7: return onViewModelChanged((TopUpViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopUpViewModel viewModel) {
        // The view model is registered before it is stored, so its own property changes reach
        // onFieldChange as slot 7. Passing null removes the previous model's registration.
        updateRegistration(7, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so changes made during the pass set
        // new bits and are handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TopUpViewModel viewModel = this.viewModel;

        ObservableInt roomErrorColor = null;
        int dataErrorColorInteger = 0;
        ObservableField<String> roomPromoCode = null;
        String dataRoomPromoCode = null;
        ObservableBoolean roomValid = null;
        boolean dataValidBoolean = false;
        ObservableInt roomProgressVisibility = null;
        int dataProgressVisibilityInteger = 0;
        ObservableField<String> roomErrorMessage = null;
        String dataRoomErrorMessage = null;
        int dataButtonColorInteger = 0;
        TopUpClickListener viewModelOnTopUpViewViewGenEmpty = null;
        ObservableInt roomErrorVisibility = null;
        int dataErrorVisibilityInteger = 0;
        ObservableInt roomContentVisibility = null;
        int dataContentVisibilityInteger = 0;
        TopUpTextListener viewModelOnTextChangedJavaLangCharSequenceIntIntIntViewGenEmpty = null;
        Drawable dividerAndroidDrawableDrawableNullableRoomErrorColorInt = null;
        Drawable topUpButtonAndroidDrawableDrawableNullableRoomButtonColorInt = null;

        // 0x3ff covers all ten bits; if none is set, nothing is read or written.
        if (
                (dirtyFlags & 0x3ffL) != 0b0L
        ) {

            final boolean viewModelJavaLangObjectNull = viewModel != null;
            // 0x281 is errorColor's bit 0x1, the view-model bit 0x80 and the invalidate bit 0x200.
            if ((dirtyFlags & 0x281L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomErrorColor = viewModel.getErrorColor();
                    }
                }
                updateRegistration(0, roomErrorColor);

                // A null field gives color 0. convertColorToDrawable wraps that in a
                // ColorDrawable, so the divider becomes transparent rather than keeping its old
                // background.
                dataErrorColorInteger = roomErrorColor != null ? roomErrorColor.get() : 0;


                dividerAndroidDrawableDrawableNullableRoomErrorColorInt = Converters.convertColorToDrawable(dataErrorColorInteger);
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomPromoCode = viewModel.getPromoCode();
                    }
                }
                updateRegistration(1, roomPromoCode);

                dataRoomPromoCode = roomPromoCode != null ? roomPromoCode.get() : null;
            }
            // 0x280 has no field bit of its own, so the listeners are rebuilt only when the view
            // model changes or on invalidate.
            if ((dirtyFlags & 0x280L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        // bindViewModel returns null for a null model, so with no view model the
                        // click listener is removed and no text-changed callback is installed.
                        viewModelOnTextChangedJavaLangCharSequenceIntIntIntViewGenEmpty = (((textListener == null) ? (textListener = new TopUpTextListener()) : textListener).bindViewModel(viewModel));
                        viewModelOnTopUpViewViewGenEmpty = (((clickListener == null) ? (clickListener = new TopUpClickListener()) : clickListener).bindViewModel(viewModel));
                    }
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomContentVisibility = viewModel.getContentVisibility();
                    }
                }
                updateRegistration(2, roomContentVisibility);

                dataContentVisibilityInteger = roomContentVisibility != null ? roomContentVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomValid = viewModel.getValid();
                    }
                }
                updateRegistration(3, roomValid);

                // A null field counts as false, so the button is disabled when there is no view
                // model.
                dataValidBoolean = roomValid != null ? roomValid.get() : false;
            }
            if ((dirtyFlags & 0x290L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomProgressVisibility = viewModel.getProgressVisibility();
                    }
                }
                updateRegistration(4, roomProgressVisibility);

                dataProgressVisibilityInteger = roomProgressVisibility != null ? roomProgressVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomErrorVisibility = viewModel.getErrorVisibility();
                    }
                }
                updateRegistration(5, roomErrorVisibility);

                dataErrorVisibilityInteger = roomErrorVisibility != null ? roomErrorVisibility.get() : 0;
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomErrorMessage = viewModel.getErrorMessage();
                    }
                }
                updateRegistration(6, roomErrorMessage);

                dataRoomErrorMessage = roomErrorMessage != null ? roomErrorMessage.get() : null;
            }
            // 0x380 adds bit 0x100, which onViewModelChanged sets for field id 13. getButtonColor
            // is a plain int read and is never registered, so it refreshes only through that bit,
            // 0x80 or 0x200. With no view model it stays 0, which gives a transparent drawable.
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        dataButtonColorInteger = viewModel.getButtonColor();
                    }
                }


                topUpButtonAndroidDrawableDrawableNullableRoomButtonColorInt = Converters.convertColorToDrawable(dataButtonColorInteger);
            }
            // View writes sit inside the outer check, and each one uses the same mask as its read,
            // so only recomputed values reach the views.
            if ((dirtyFlags & 0x281L) != 0) {
                ViewBindingAdapter.setBackground(this.dividerView, dividerAndroidDrawableDrawableNullableRoomErrorColorInt);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                // The single errorVisibility value controls both imageView and titleView.
                this.imageView.setVisibility(dataErrorVisibilityInteger);
                this.titleView.setVisibility(dataErrorVisibilityInteger);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, dataRoomErrorMessage);
            }
            if ((dirtyFlags & 0x290L) != 0) {
                this.buttonLayout.setVisibility(dataProgressVisibilityInteger);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ViewBindingAdapter.setBackground(this.topUpButton, topUpButtonAndroidDrawableDrawableNullableRoomButtonColorInt);
            }
            if ((dirtyFlags & 0x288L) != 0) {
                this.topUpButton.setEnabled(dataValidBoolean);
            }
            if ((dirtyFlags & 0x280L) != 0) {
                this.topUpButton.setOnClickListener(viewModelOnTopUpViewViewGenEmpty);
                    // The inverse listener is installed as the text-attribute listener, so every
                    // edit writes back into promoCode as well as calling the onTextChanged stub.
                    TextViewBindingAdapter.setTextWatcher(this.inputField, null, viewModelOnTextChangedJavaLangCharSequenceIntIntIntViewGenEmpty, null, inverseBindingListener);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                this.topUpButton.setVisibility(dataContentVisibilityInteger);
            }
            if ((dirtyFlags & 0x282L) != 0) {
                // The library setText leaves the view alone when the text is unchanged, so the
                // value just written back by inverseBindingListener does not reset the field or
                // loop.
                TextViewBindingAdapter.setText(this.inputField, dataRoomPromoCode);
            }
        }
    }
    // Listener Stub Implementations
    public static class TopUpTextListener implements TextViewBindingAdapter.OnTextChanged {
        public TopUpViewModel value;
        public TopUpTextListener bindViewModel(TopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

            @Override
            public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
                this.value.onTextChanged(s, start, before, count);
            }
    }
    /**
     * Holds the current view model and forwards clicks on topUpButton to its onTopUp, passing the
     * clicked view.
     */
    public static class TopUpClickListener implements View.OnClickListener {
        public TopUpViewModel value;
        public TopUpClickListener bindViewModel(TopUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTopUp(arg0);
        }
    }
    // dirty flag
    public final boolean onIconVisibilityChanged(ObservableInt ViewModelButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads contentVisibility into the topUpButton visibility.
     */
    public final boolean onButtonVisibilityChanged(ObservableInt ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads valid into the topUpButton enabled state.
     */
    public final boolean onEnabledChanged(ObservableBoolean ViewModelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads errorMessage into the titleView text.
     */
    public final boolean onTitleTextChanged(ObservableField<String> ViewModelErrorColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads promoCode into the inputField text.
     */
    public final boolean onTextFieldChanged(ObservableField<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 re-reads errorColor into the divider background.
     */
    public final boolean onBackgroundColorChanged(ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads progressVisibility into the buttonLayout visibility.
     */
    public final boolean onLayoutVisibilityChanged(ObservableInt ViewModelProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 reports a change to the whole object, and bit 0x80 makes every mask containing it
     * re-read from the model. Field id 13 sets only bit 0x100, which refreshes the button color.
     * Any other id returns false and schedules nothing.
     */
    public final boolean onViewModelChanged(TopUpViewModel ViewModelValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.errorColor
        flag 1 (0x2L): viewModel.promoCode
        flag 2 (0x4L): viewModel.contentVisibility
        flag 3 (0x8L): viewModel.valid
        flag 4 (0x10L): viewModel.progressVisibility
        flag 5 (0x20L): viewModel.errorVisibility
        flag 6 (0x40L): viewModel.errorMessage
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): viewModel.buttonColor
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
