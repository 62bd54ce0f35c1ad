/*
 * Binds a top-up screen's view model to its views. Three observable strings are each formatted
 * with a currency pattern into one of three TextViews, and a formatted amount and a click handler
 * go to the title and action views. Change callbacks and setters only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then
 * refreshes just the views whose bits are set. Bits 1, 2 and 8 track the admin fee, amount and
 * total fields, bit 4 the view model, and bit 16 a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.TopUpGenerateCodeViewModel;
import com.dallarel.android.R;

public class ActivityGenerateCodeAlfamartBindingImpl extends ActivityGenerateCodeAlfamartBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots of the array that mapBindings fills;
     * only the logo image is listed, at slot 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time a view model is bound, then re-pointed at each new view model, so a
     * rebind does not allocate another listener.
     */
    public GenerateCodeClickListener generateCodeClickListener;
    /**
     * Starts at -1 in the constructor, and invalidateAll then replaces it with 16. It is read and
     * written under synchronized(this), so a bit set while a binding pass runs is kept for the
     * next pass instead of being lost.
     */
    public long dirtyFlags;

    /**
     * Forwards a click on the action view to whichever view model it currently holds.
     */
    public static class GenerateCodeClickListener implements View.OnClickListener {

        public TopUpGenerateCodeViewModel viewModel;

        /**
         * Stores the view model and returns this, or null when given null, so the caller can hand
         * the result straight to setOnClickListener and clear the handler.
         */
        public ActivityGenerateCodeAlfamartBindingImpl.GenerateCodeClickListener withViewModel(TopUpGenerateCodeViewModel topupconfirmationviewmodel2) {
            this.viewModel = topupconfirmationviewmodel2;
            if (topupconfirmationviewmodel2 == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onGenerateCode(view);
        }
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView salePriceText;

    /**
     * Finds the layout's 7 views in one pass over view, using sIncludes and sViewsWithIds, and
     * hands the resulting array to the array constructor.
     */
    public ActivityGenerateCodeAlfamartBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Dispatches by local field id, the slot given to updateRegistration: 0 is the admin fee, 1
     * the amount, 2 the view model and 3 the total. Returning true marks the binding dirty so a
     * rebind is scheduled; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return this.onPrimaryTextChange((ObservableField)obj, i2);
            case 1:
                return this.onSecondaryTextChange((ObservableField)obj, i2);
            case 2:
                return this.onViewModelChange((TopUpGenerateCodeViewModel)obj, i2);
            case 3:
                return this.onTertiaryTextChange((ObservableField)obj, i2);
            default:
                return false;
        }
    }


    /**
     * Each masked test combines a source's own bit with 4 (view model) and 16 (invalidate all).
     * Example: when only the admin fee field changes, flags is 0x1, so 0x1f and 0x15 match while
     * 0x16, 0x14 and 0x1c do not; only originalPriceText is reformatted and set.
     */
    @Override
    public void executeBindings() {
        long flags;
        // Copies and clears the bits together, so a change that lands during this pass sets a
        // fresh bit and triggers another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TopUpGenerateCodeViewModel viewModel = super.mViewModel;
        String totalText = null;
        String adminFeeText;
        String amountText;
        GenerateCodeClickListener clickListener;
        String formattedAmount;
        if ((flags & 0x1fL) != 0L) {
            if ((flags & 0x15L) != 0L) {
                ObservableField<String> primaryTextField = viewModel != null ? viewModel.getAdminFeeText() : null;
                // Re-registers slot 0 on whatever field the current view model returns, which
                // moves observation off an old field; a null field unregisters the slot.
                updateRegistration(0, primaryTextField);
                String value = primaryTextField != null ? primaryTextField.get() : null;
                adminFeeText = String.format(this.originalPriceText.getResources().getString(R.string.default_currency), value);
            } else {
                adminFeeText = null;
            }
            if ((flags & 0x16L) != 0L) {
                ObservableField<String> secondaryTextField = viewModel != null ? viewModel.getAmountText() : null;
                updateRegistration(1, secondaryTextField);
                String value = secondaryTextField != null ? secondaryTextField.get() : null;
                amountText = String.format(this.salePriceText.getResources().getString(R.string.default_currency), value);
            } else {
                amountText = null;
            }
            // The listener and the formatted amount depend only on the view model, hence mask 0x14
            // (bits 4 and 16). With no view model both stay null, which later clears the click
            // handler and the title text.
            if ((flags & 0x14L) != 0L && viewModel != null) {
                GenerateCodeClickListener listener = this.generateCodeClickListener;
                if (listener == null) {
                    listener = new ActivityGenerateCodeAlfamartBindingImpl.GenerateCodeClickListener();
                    this.generateCodeClickListener = listener;
                }
                clickListener = listener.withViewModel(viewModel);
                formattedAmount = viewModel.getFormattedAmount();
            } else {
                clickListener = null;
                formattedAmount = null;
            }
            // Mask 0x1c is bits 4, 8 and 16: the total field's own bit plus the view model and
            // full invalidation.
            if ((flags & 0x1cL) != 0L) {
                ObservableField<String> tertiaryTextField = viewModel != null ? viewModel.getTotalText() : null;
                updateRegistration(3, tertiaryTextField);
                if (tertiaryTextField != null) {
                    totalText = tertiaryTextField.get();
                }
                totalText = String.format(this.discountText.getResources().getString(R.string.default_currency), totalText);
            }
        } else {
            totalText = null;
            adminFeeText = null;
            amountText = null;
            clickListener = null;
            formattedAmount = null;
        }
        // A view is touched only when its inputs' bits are set, so a null left by a skipped branch
        // never overwrites the text already shown.
        if ((flags & 0x16L) != 0L) {
            TextViewBindingAdapter.setText(this.salePriceText, amountText);
        }
        if ((flags & 0x15L) != 0L) {
            TextViewBindingAdapter.setText(this.originalPriceText, adminFeeText);
        }
        if ((flags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.discountText, totalText);
        }
        if ((flags & 0x14L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setText(this.titleView, formattedAmount);
        }
    }

    /**
     * True while any dirty bit, including the initial full invalidation, has not yet been consumed
     * by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns 16 rather than ORing it in. That single bit matches every mask in executeBindings,
     * so the next pass recomputes and sets every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Accepts only variable id 27, the same id setViewModel notifies with; any other id returns
     * false and leaves the binding unchanged. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        if (27 == variableId) {
            setViewModel((TopUpGenerateCodeViewModel) value);
            return z;
        }
        z = false;
        return z;
    }
    @Override
    public void setViewModel(@Nullable TopUpGenerateCodeViewModel TopUpGenerateCodeViewModel) {
        updateRegistration(2, TopUpGenerateCodeViewModel);
        this.mViewModel = TopUpGenerateCodeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Takes the mapped view array: slots 6 and 1 go to the superclass, and slots 0 and 2 to 5 go
     * to fields here. Each bound view's tag is cleared, and invalidateAll at the end schedules the
     * first full pass.
     */
    public ActivityGenerateCodeAlfamartBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        super(dataBindingComponent, view, 4, (ImageView)objs[6], (TextView)objs[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout)objs[0];
        this.rootLayout.setTag(null);
        this.salePriceText = (TextView)objs[2];
        this.salePriceText.setTag(null);
        this.originalPriceText = (TextView)objs[3];
        this.originalPriceText.setTag(null);
        this.discountText = (TextView)objs[4];
        this.discountText.setTag(null);
        this.actionButton = (TextView)objs[5];
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets bit 1 only for property id 0, the whole-object change that ObservableField reports when
     * its value is set; other ids return false.
     */
    public final boolean onPrimaryTextChange(ObservableField<String> observablefield, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 1L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 4 is shared with setViewModel, so a whole-object change on the view model refreshes
     * every view that depends on it.
     */
    public final boolean onViewModelChange(TopUpGenerateCodeViewModel topupconfirmationviewmodel2, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 2 covers the amount field and follows the same property-id rule as onPrimaryTextChange.
     */
    public final boolean onSecondaryTextChange(ObservableField<String> observablefield, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 2L;
                }
                return true;
        }
        return false;

    }

    /**
     * Bit 8 covers the total field, read through mask 0x1c.
     */
    public final boolean onTertiaryTextChange(ObservableField<String> observablefield, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 8L;
                }
                return true;
        }
        return false;

    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        // Slot 6 is the ImageView that the array constructor casts and passes to the superclass.
        sViewsWithIds.put(R.id.logo_iv, 6);
    }
}
