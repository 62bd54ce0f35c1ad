/*
 * Binds an editable row to a TempOrderEditViewModel in both directions. executeBindings pushes the
 * item code, the display name and the model's priceInput and quantityInput fields into two labels
 * and two edit texts. Text watchers and inverse listeners send what the user types back to the
 * model. Notifications from the model and its two fields set bits in pendingFlags through
 * onFieldChange, and setViewModel and invalidateAll also set bits and request a rebind. The
 * watcher and click objects are created once and rebound to each new model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.TempOrderEditViewModel;

public class EditFieldBinding extends DualInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleTextWatcher titleWatcher;
    public NoteTextWatcher noteWatcher;
    public DeleteClickListener deleteListener;
    // @NonNull field views
    @NonNull
    public final ImageView iconView;

    public EditFieldBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Six slots, 0 to 5; no view here is found by id alone.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public EditFieldBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 3,
                (EditText) bindings[4],
                (TextView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[3],
                (EditText) bindings[5]);

        this.firstEditText.setTag(null);
        this.labelText.setTag(null);
        this.fieldContainer.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.secondLabel.setTag(null);
        this.secondEditText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit 8 and schedules the first pass.
        invalidateAll();
    }


    /**
     * The return path for firstEditText: reads its current text and stores it in the model's
     * priceInput, and drops the text if there is no model or field. A store that changes the value
     * fires that field's notification. This marks bit 4, and the next pass re-sets firstEditText,
     * which the adapter's setText leaves alone when the text already matches.
     */
    public InverseBindingListener titleChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String titleValue = TextViewBindingAdapter.getTextString(firstEditText);
            TempOrderEditViewModel model = viewModel;

            boolean hasModel = model != null ? true : false;
            if (hasModel) {
                ObservableField<String> observableField = model.priceInput;

                boolean hasField = observableField == null ? false : true;
                if (hasField) {
                    observableField.set(titleValue);
                }
            }
        }
    };

    /**
     * The same path for secondEditText into quantityInput, which is watched in slot 0 and so
     * refreshes through bit 1.
     */
    public InverseBindingListener noteChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String noteValue = TextViewBindingAdapter.getTextString(secondEditText);
            TempOrderEditViewModel model = viewModel;

            boolean hasModel = model != null ? true : false;
            if (hasModel) {
                ObservableField<String> observableField = model.quantityInput;

                boolean hasField = observableField == null ? false : true;
                if (hasField) {
                    observableField.set(noteValue);
                }
            }
        }
    };

    /**
     * Bits: 1 is quantityInput (slot 0), 2 the view model (slot 1), 4 priceInput (slot 2), and 8 a
     * full refresh. All access holds this object's lock.
     */
    public long pendingFlags = -1L;

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 27 is accepted; other ids return false.
        if (27 == id) {
            setViewModel((TempOrderEditViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int keyRes) {
        // Slot numbers come from the updateRegistration calls. Slot 0 holds quantityInput and slot
        // 2 holds priceInput, so onTitleChanged reacts to quantityInput and onNoteChanged to
        // priceInput.
        switch (field) {
            case 0:
                return this.onTitleChanged((ObservableField<String>) object, keyRes);
            case 1:
                return this.onViewModelChanged((TempOrderEditViewModel) object, keyRes);
            case 2:
                return this.onNoteChanged((ObservableField<String>) object, keyRes);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    public void setViewModel(@Nullable TempOrderEditViewModel model) {
        // Watching the model in slot 1 sends its notifications to onViewModelChanged, which acts
        // only on keyRes 0.
        this.updateRegistration(1, model);
        this.viewModel = model;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * variable[0] = quantity
     * variable[1] = viewModel
     * variable[2] = price
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        NoteTextWatcher watcher2 = null;
        TitleTextWatcher watcher = null;
        String priceInput, displayName, itemCode, quantityInput;
        DeleteClickListener listener = null;
        synchronized (this) {
            // Takes and clears the flags under the lock, so changes made during this pass wait for
            // the next one.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        TempOrderEditViewModel model = this.viewModel;

        if ((0xFL & dirtyFlags) != 0L) {

            // 0xA is the model bit plus the full-refresh bit: the forwarders and the two labels
            // depend only on which model is bound, not on the text fields.
            if ((dirtyFlags & 0xAL) != 0L && model != null) {
                if (noteWatcher == null) {
                    noteWatcher = new NoteTextWatcher();
                    watcher2 = noteWatcher.bind(model);
                } else {
                    watcher2 = noteWatcher.bind(model);
                }
            }

            // With no model, every forwarder stays null, so the click and text callbacks are
            // removed below. The inverse listeners stay attached and do their own null check.
            if ((dirtyFlags & 0xAL) != 0L && model != null) {
                if (deleteListener == null) {
                    deleteListener = new DeleteClickListener();
                    listener = deleteListener.bind(model);
                } else {
                    listener = deleteListener.bind(model);
                }
            }

            itemCode = (dirtyFlags & 0xAL) != 0L && model != null ? model.getItemCode() : null;

            if ((dirtyFlags & 0xAL) != 0L && model != null) {
                if (titleWatcher == null) {
                    titleWatcher = new TitleTextWatcher();
                    watcher = titleWatcher.bind(model);
                } else {
                    watcher = titleWatcher.bind(model);
                }
            }
            displayName = (dirtyFlags & 0xAL) != 0L && model != null ? model.getDisplayName() : null;

            // 0xB adds bit 1, so typing into secondEditText re-reads only this value. Registering
            // again in slot 0 follows the current model's quantityInput, and with no model the
            // registration is dropped.
            if ((dirtyFlags & 0xBL) != 0L) {
                ObservableField<String> noteValue = model != null ? model.quantityInput : null;
                this.updateRegistration(0, noteValue);
                quantityInput = noteValue != null ? noteValue.get() : null;
            } else {
                quantityInput = null;
            }
            // 0xE adds bit 4 for priceInput in slot 2. For example, a write to priceInput sets bit
            // 4. That bit matches 0xF and 0xE but not 0xA or 0xB, so only firstEditText is re-set.
            if ((dirtyFlags & 0xEL) != 0L) {
                ObservableField<String> titleValue = model != null ? model.priceInput : null;
                this.updateRegistration(2, titleValue);
                priceInput = titleValue != null ? titleValue.get() : null;
            } else {
                priceInput = null;
            }
        } else {
            quantityInput = null;
            itemCode = null;
            priceInput = null;
            displayName = null;
        }

        if ((0xEL & dirtyFlags) != 0L) {
            // On the first pass this runs before firstEditText gets its watcher, so the starting
            // text does not reach onPriceChanged or the inverse listener.
            TextViewBindingAdapter.setText(this.firstEditText, priceInput);
        }

        if ((0xAL & dirtyFlags) != 0L) {
            // The adapter's watcher replaces the one from the previous pass. On each change it
            // calls the model's onPriceChanged first and then titleChangedListener.
            TextViewBindingAdapter.setTextWatcher(firstEditText, null, watcher, null, titleChangedListener);

            TextViewBindingAdapter.setText(labelText, itemCode);

            this.iconView.setOnClickListener(listener);
            TextViewBindingAdapter.setText(this.secondLabel, displayName);
            TextViewBindingAdapter.setTextWatcher(secondEditText, null, watcher2, null, noteChangedListener);
        }

        if ((0xBL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondEditText, quantityInput);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask that executeBindings uses, so it alone re-reads and re-sets
            // everything.
            pendingFlags = 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Only keyRes 0 counts; other ids return false.
     */
    public final boolean onTitleChanged(ObservableField<String> observableField, int keyRes) {
        if (keyRes != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 1L;
        }
        return true;
    }

    public final boolean onViewModelChanged(TempOrderEditViewModel model, int keyRes) {
        if (keyRes != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 2L;
        }
        return true;
    }

    public final boolean onNoteChanged(ObservableField<String> observableField, int keyRes) {
        if (keyRes != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 4L;
        }
        return true;
    }

    /**
     * Passes secondEditText's text changes to the model's onQuantityChanged.
     */
    public static class NoteTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        public TempOrderEditViewModel viewModel;

        /**
         * Returns null for a null model, so no watcher without a model is installed; the same
         * object is reused across models.
         */
        public NoteTextWatcher bind(TempOrderEditViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.viewModel.onQuantityChanged(s, start, before, count);
        }
    }

    /**
     * Passes firstEditText's text changes to the model's onPriceChanged, with the same bind rule.
     */
    public static class TitleTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        public TempOrderEditViewModel viewModel;

        public TitleTextWatcher bind(TempOrderEditViewModel model) {
            this.viewModel = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.viewModel.onPriceChanged(s, start, before, count);
        }
    }

    /**
     * Passes clicks on iconView to the model's onDelete; bind follows the same null rule as the
     * watchers.
     */
    public static class DeleteClickListener implements View.OnClickListener {

        public TempOrderEditViewModel model;

        public DeleteClickListener bind(TempOrderEditViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onDelete(view);
        }
    }
}
