/*
 * Binds a top-up amount form to a TopUpAmountViewModel. setItem stores and registers the model,
 * and each observed field of the model reports changes through onFieldChange into its own bit of
 * mDirtyFlags. executeBindings later drains those bits and pushes only the affected values into
 * the views. Typed amounts flow the other way: the text watcher passes each edit to
 * validateAmount, and the inverse listener copies the field's text into the model's amount
 * observable. Title clicks go to onTopUp and icon clicks reach onItemClick, and every read or
 * write of mDirtyFlags is made under the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.dallarel.android.R;

import app.listener.ItemClickListener;
import app.viewmodel.TopUpAmountViewModel;

public class DokuTopUpBinding extends FormFieldsBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    public static final IncludedLayouts sIncludes =
        null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry an id but no binding expression get slots after the bound ones:
        // titleLayout lands at index 7 and recyclerView at index 8 of the array the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    public final TextView feeInfoText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TableRow feeRow;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Created lazily in executeBindings and reused across rebinds, with bind pointing it at the
     * current model.
     */
    public TopUpClickListener topUpClickListener;
    /**
     * Created lazily like topUpClickListener and rebound to the current model on each pass that
     * dirties the model or the whole binding.
     */
    public AmountTextWatcher amountWatcher;

    /**
     * Built once in the constructor with id 1. It is attached to iconView only on a full
     * invalidation (bit 0x100), and its clicks arrive at onItemClick.
     */
    @Nullable
    public final View.OnClickListener iconClickListener;
    /**
     * Two-way half of the amount field: when inputField's text changes, the current text is
     * written into item.getAmountText(). Nothing happens if item or that observable is null, so
     * edits made before a model is set are not stored.
     */
    public InverseBindingListener amountInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountText.get()
            String amountTextGet = TextViewBindingAdapter.getTextString(inputField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TopUpAmountViewModel viewModel = item;
            // viewModel.getAmountText() != null
            boolean viewModelAmountTextJavaLangObjectNull = false;
            // viewModel.getAmountText()
            ObservableField<String> viewModelAmountText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAmountText = viewModel.getAmountText();

                viewModelAmountTextJavaLangObjectNull = (viewModelAmountText) != (null);
                if (viewModelAmountTextJavaLangObjectNull) {
                    viewModelAmountText.set(((String) (amountTextGet)));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 info visibility, 0x2 enabled, 0x4 amount text, 0x8 fee text, 0x10 icon
     * visibility, 0x20 fee visibility, 0x40 icon tint, 0x80 the item itself, 0x100 full
     * invalidation. The all-ones start value is replaced by 0x100 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DokuTopUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 6 come from bound views, and 7 and 8 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable TopUpAmountViewModel Item) {
        // Local id 7 subscribes to the model itself, so its whole-object notifications reach
        // onChangeViewModel. The bit 0x80 set below appears in every read mask in executeBindings,
        // so a new model refreshes every view.
        updateRegistration(7, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners under id 27, the same id setVariable accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration, and each case routes to the
        // handler that sets the matching dirty bit. An id outside 0 to 7 is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeInfoVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeAmount((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFeeInfo((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeIconVisibility((ObservableInt) object, fieldId);
            case 5:
                return onChangeFeeVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangeIconTint((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModel((TopUpAmountViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * This handler and its siblings react only to fieldId 0, the notification for the observable
     * as a whole. Other field ids return false and leave the flags untouched.
     */
    public final boolean onChangeEnabled(ObservableField<Boolean> AmountViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAmount(ObservableField<String> AmountViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInfoVisibility(ObservableInt AmountViewModelInfoVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFeeInfo(ObservableField<String> AmountViewModelFeeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIconVisibility(ObservableInt AmountViewModelIconVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFeeVisibility(ObservableInt AmountViewModelFeeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIconTint(ObservableInt AmountViewModelIconTint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Setting 0x80 dirties every group in executeBindings, since each mask includes it; for
     * example 0x181 & 0x80 is non-zero, so info visibility is reread.
     */
    public final boolean onChangeViewModel(TopUpAmountViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public DokuTopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of local observable ids, 0 through 7, used by
        // updateRegistration. Array slots 8, 7, 6 and 2 go to the superclass's recycler view,
        // scroll view, title text and input field.
        super(bindingComponent, root, 8
            , (RecyclerView) bindings[8], (NestedScrollView) bindings[7], (TextView) bindings[6], (TextInputEditText) bindings[2]
        );
        this.feeInfoText = (TextView) bindings[5];
        this.iconView = (ImageView) bindings[3];
        this.infoText = (TextView) bindings[1];
        this.feeRow = (TableRow) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText.setTag(null);
        this.iconView.setTag(null);
        this.feeRow.setTag(null);
        this.feeInfoText.setTag(null);
        this.titleText.setTag(null);
        this.inputField.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new ItemClickListener(this, 1);
        // Starts with a full rebind so every view gets its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x100 is contained in every mask in executeBindings, so dropping
            // the other pending bits loses nothing.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from a change that has not yet been executed, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted. Any other id returns false, so the caller knows this
        // binding does not hold it.
        if (27 == variableId) {
            setItem((TopUpAmountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes reported while views are being
        // updated set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpAmountViewModel item = this.item;
        // read item.infoVisibility.get()
        int itemInfoVisibilityGet = 0;
        // read item.enabled.get()
        boolean itemEnabledGet = false;
        // read item.amountText.get()
        String itemAmountTextGet = null;
        AmountTextWatcher itemAmountTextWatcher = null;
        TopUpClickListener itemTopUpClickListener = null;
        // String.format(@string/doku_top_up_fee_info, item.feeInfo.get())
        String formatFeeInfo = null;
        // read item.iconVisibility.get()
        int itemIconVisibilityGet = 0;
        // read item.feeVisibility.get()
        int itemFeeVisibilityGet = 0;
        // read item.iconTint.get()
        int itemIconTintGet = 0;

        // 0x1ff covers all nine bits. Each inner mask joins one field's bit with 0x80 and 0x100,
        // so dirtyFlags 0x4 (amount text only) enters only the 0x184 branch and leaves the other
        // views untouched.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read item.infoVisibility
                ObservableInt itemInfoVisibility = ((item != null) ? item.getWarningVisibility() : null);
                updateRegistration(0, itemInfoVisibility);

                // The default 0 equals View.VISIBLE, so a missing model leaves the view shown.
                itemInfoVisibilityGet = ((itemInfoVisibility != null) ? itemInfoVisibility.get() : 0);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read item.enabled
                ObservableField<Boolean> itemEnabled = ((item != null) ? item.getAmountValid() : null);
                updateRegistration(1, itemEnabled);

                // read null == item.enabled.get() ? false : item.enabled.get()
                itemEnabledGet = ViewDataBinding.safeUnbox(itemEnabled != null ? itemEnabled.get() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read item.amountText
                ObservableField<String> itemAmountText = ((item != null) ? item.getAmountText() : null);
                updateRegistration(2, itemAmountText);

                itemAmountTextGet = ((itemAmountText != null) ? itemAmountText.get() : null);
            }
            // Listeners are made only with a non-null model. Otherwise they stay null, and the
            // setters further down detach the previous ones.
            if ((dirtyFlags & 0x180L) != 0 && item != null) {
                itemAmountTextWatcher = ((amountWatcher == null) ? (amountWatcher = new AmountTextWatcher()) : amountWatcher);
                itemAmountTextWatcher = itemAmountTextWatcher.bind(item);
                itemTopUpClickListener = ((topUpClickListener == null) ? (topUpClickListener = new TopUpClickListener()) : topUpClickListener);
                itemTopUpClickListener = itemTopUpClickListener.bind(item);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read item.feeInfo
                ObservableField<String> itemFeeInfo = ((item != null) ? item.getFeeText() : null);
                updateRegistration(3, itemFeeInfo);

                // read item.feeInfo.get()
                String itemFeeInfoGet = (itemFeeInfo != null) ? itemFeeInfo.get() : null;
                // The resource string is formatted with whatever getFeeText holds, including null
                // when the model or field is missing.
                formatFeeInfo = String.format(this.feeInfoText.getResources().getString(R.string.doku_top_up_fee_info), itemFeeInfoGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read item.iconVisibility
                ObservableInt itemIconVisibility = ((item != null) ? item.getHintVisibility() : null);
                updateRegistration(4, itemIconVisibility);

                itemIconVisibilityGet = ((itemIconVisibility != null) ? itemIconVisibility.get() : 0);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read item.feeVisibility
                ObservableInt itemFeeVisibility = ((item != null) ? item.getFeeVisibility() : null);
                updateRegistration(5, itemFeeVisibility);

                itemFeeVisibilityGet = ((itemFeeVisibility != null) ? itemFeeVisibility.get() : 0);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read item.iconTint
                ObservableInt itemIconTint = ((item != null) ? item.getAmountColor() : null);
                updateRegistration(6, itemIconTint);

                itemIconTintGet = ((itemIconTint != null) ? itemIconTint.get() : 0);
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.infoText.setVisibility(itemInfoVisibilityGet);
        }
        // Bit 0x100 is set only by invalidateAll, so the icon listener is attached on full
        // invalidations, not on each model change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.iconView.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.iconView.setVisibility(itemIconVisibilityGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.feeRow.setVisibility(itemFeeVisibilityGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.feeInfoText, formatFeeInfo);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The int colour is wrapped as a ColorDrawable; with no model the value is 0, a fully
            // transparent colour.
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(itemIconTintGet));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.titleText.setEnabled(itemEnabledGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.titleText.setOnClickListener(itemTopUpClickListener);
            // Replaces the listener set by the previous call. With a null model the on-change
            // handler is null, while amountInverseListener stays attached.
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, itemAmountTextWatcher, (TextViewBindingAdapter.AfterTextChanged) null, amountInverseListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // Writes the model's amount into the field only when the amount bit, the model bit or
            // a full invalidation is dirty.
            TextViewBindingAdapter.setText(this.inputField, itemAmountTextGet);
        }
    }

    /**
     * Reached through iconClickListener. The id argument is not read, and a click with no model
     * does nothing.
     */
    @Override
    public final void onItemClick(int __no_int_id, View view) {
        // variable item
        TopUpAmountViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.clearAmount();
        }
    }

    /**
     * Forwards title clicks to onTopUp. bind returns null for a null model, and executeBindings
     * binds it only when a model exists and detaches it otherwise.
     */
    public static class TopUpClickListener implements View.OnClickListener {
        public TopUpAmountViewModel viewModel;

        public TopUpClickListener bind(TopUpAmountViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onTopUp(view);
        }
    }

    /**
     * Same pattern for typing: every change in inputField is passed with its start, before and
     * count values to validateAmount on the model.
     */
    public static class AmountTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        public TopUpAmountViewModel viewModel;

        public AmountTextWatcher bind(TopUpAmountViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.viewModel.validateAmount(s, start, before, count);
        }
    }
}
