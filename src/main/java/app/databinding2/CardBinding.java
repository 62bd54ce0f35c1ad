/*
 * Binds a withdrawal-result card to WithdrawSuccessCardViewModel. setCardViewModel stores the view
 * model and marks it dirty; executeBindings later reads five observable fields from it and pushes
 * them into four text views and one layout's visibility. A reused CardClickListener forwards taps
 * on the image and action views to the view model. Dirty state is one long bit mask guarded by
 * this object's lock: bits 0x1–0x10 track slots 0–4, 0x20 the view model and 0x40 a full
 * invalidate. Setters and field callbacks only set bits; executeBindings snapshots and clears
 * them, then touches only the views whose masks match.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.withdraw.status.viewmodel.WithdrawSuccessCardViewModel;

/**
 * Card bound to WithdrawSuccessCardViewModel. It uses six observed slots: slots 0–4 are fields of the
 * view model and slot 5 is the view model itself.
 */
public class CardBinding extends DetailBindingBase {

    /**
     * Both null: the layout has no included layouts and no views located by id alone, so
     * mapBindings relies only on binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // UI components:
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;

    /**
     * Created on the first bind that has a view model, then reused; each later bind just repoints
     * it at the current view model.
     */
    public CardClickListener listener;

    /**
     * Starts with every bit set so hasPendingBindings reports work before the first bind; the
     * constructor's invalidateAll then replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's eight tagged views into an array indexed 0–7, which
        // the next constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots (0–5) this binding registers; indices 1 and 7 go
        // to the base class, which exposes them as cardImage and cardAction.
        super(bindingComponent, root, 6,
            (ImageView) bindings[1], // cardImage
            (TextView) bindings[7]   // cardAction
        );

        // Clearing each tag removes the marker that mapBindings matched on, leaving the view's tag
        // free.
        cardImage.setTag(null);

        headerLayout = (LinearLayout) bindings[0];
        headerLayout.setTag(null);

        titleText = (TextView) bindings[2];
        titleText.setTag(null);

        subtitleText = (TextView) bindings[3];
        subtitleText.setTag(null);

        detailLayout = (LinearLayout) bindings[4];
        detailLayout.setTag(null);

        valueText = (TextView) bindings[5];
        valueText.setTag(null);

        footerText = (TextView) bindings[6];
        footerText.setTag(null);

        cardAction.setTag(null);

        // Associates the root view with this binding so the binding can later be retrieved from
        // the view.
        setRootTag(root);

        // Queues a first executeBindings that refreshes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is pending.
            if (mDirtyFlags != 0) return true; else return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs: every mask in executeBindings includes 0x40, so this single
        // bit refreshes all views and the older bits are not needed.
        synchronized(this) { this.mDirtyFlags = 0x40L; }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, and each handler sets that
        // slot's bit. Returning true tells the base class to schedule a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 : return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 : return onCountChanged((ObservableInt) object, fieldId);
            case 2 : return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 3 : return onDetailChanged((ObservableField<String>) object, fieldId);
            case 4 : return onValueChanged((ObservableField<String>) object, fieldId);
            case 5 : return onCardViewModelChanged((WithdrawSuccessCardViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleChanged(ObservableField<String> ofString, int fieldId) {
        // Only a whole-object notification (field id 0, which ObservableField.set sends) marks
        // slot 0 dirty; any other id is reported as unhandled. Slot 0 holds amountBonusText, so
        // bit 0x1 feeds valueText.
        if (fieldId != 0) return false;
        synchronized(this) { mDirtyFlags |= 0x1L; }
        return true;
    }

    public final boolean onCountChanged(ObservableInt ofInt, int fieldId) {
        // Slot 1 holds bonusVisibility; its bit 0x2 drives detailLayout's visibility.
        if (fieldId != 0) return false;
        synchronized(this) { mDirtyFlags |= 0x2L; }
        return true;
    }

    public final boolean onSubtitleChanged(ObservableField<String> ofString, int fieldId) {
        // Slot 2 holds amountTotalText; its bit 0x4 drives footerText.
        if (fieldId != 0) return false;
        synchronized(this) { mDirtyFlags |= 0x4L; }
        return true;
    }

    public final boolean onDetailChanged(ObservableField<String> ofString, int fieldId) {
        // Slot 3 holds amountText; its bit 0x8 drives subtitleText.
        if (fieldId != 0) return false;
        synchronized(this) { mDirtyFlags |= 0x8L; }
        return true;
    }

    public final boolean onValueChanged(ObservableField<String> ofString, int fieldId) {
        // Slot 4 holds statusTitle; its bit 0x10 drives titleText.
        if (fieldId != 0) return false;
        synchronized(this) { mDirtyFlags |= 0x10L; }
        return true;
    }

    public final boolean onCardViewModelChanged(WithdrawSuccessCardViewModel card, int fieldId) {
        // Slot 5 is the view model itself; its bit 0x20 makes every field be re-read.
        if (fieldId != 0) return false;
        synchronized(this) { mDirtyFlags |= 0x20L; }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Routes variable id 27 to setCardViewModel. Any other id returns false, so the caller
        // knows this layout did not take the variable.
        if (27 == variableId) {
            setCardViewModel((WithdrawSuccessCardViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCardViewModel(@Nullable WithdrawSuccessCardViewModel card) {
        // Moves slot 5's observer to the new view model, or drops it when the value is null,
        // before storing it, so the old view model's changes stop marking this binding dirty.
        updateRegistration(5, card);
        this.cardViewModel = card;
        synchronized(this) {
            // Bit 0x20 appears in every mask in executeBindings, so a new view model re-reads all
            // five fields and re-registers slots 0–4 on the new objects.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // now.
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Defaults to 0, which is View.VISIBLE, so detailLayout stays shown when there is no view
        // model or no visibility field.
        int countGone = 0;
        long dirtyFlags;
        // Snapshot and clear under the lock: a change that arrives while the views are being
        // updated sets fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        WithdrawSuccessCardViewModel cardViewModel = this.cardViewModel;
        ObservableInt bonusVisibility = null;
        ObservableField<String> amountBonusText = null;
        ObservableField<String> amountTotalText = null;
        ObservableField<String> amountText = null;
        ObservableField<String> statusTitleField = null;
        CardClickListener clickListener = null;
        String statusTitle = null;
        String amountBonusText_Get = null;
        String amountTotalText_Get = null;
        String amountText_Get = null;

        // 0x7F covers every bit; when none is set, no field is read.
        if ((0x7FL & dirtyFlags) != 0) {
            // Without a view model the listener stays null, and the later setOnClickListener calls
            // clear any earlier handler.
            if ((dirtyFlags & 0x60L) != 0 && cardViewModel != null) {
                    clickListener = ((listener == null) ? (listener = new CardClickListener()) : listener)
                        .withCardViewModel(cardViewModel);
            }

            // Each block pairs one slot bit with 0x60 (view model or invalidate). For example, if
            // only amountTotalText changes, the flags are 0x4, so only the 0x64 block runs and
            // only footerText is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {
                if (cardViewModel != null) amountBonusText = cardViewModel.getAmountBonusText();
                // Re-registers slot 0 even with null, so the observer follows whatever field
                // object the view model currently returns.
                updateRegistration(0, amountBonusText);
                if (amountBonusText != null) amountBonusText_Get = amountBonusText.get();
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (cardViewModel != null) bonusVisibility = cardViewModel.getBonusVisibility();
                updateRegistration(1, bonusVisibility);
                // The int goes straight to setVisibility, so the field must hold one of
                // View.VISIBLE, INVISIBLE or GONE.
                if (bonusVisibility != null) countGone = bonusVisibility.get();
            }

            if ((dirtyFlags & 0x64L) != 0) {
                if (cardViewModel != null) amountTotalText = cardViewModel.getAmountTotalText();
                updateRegistration(2, amountTotalText);
                if (amountTotalText != null) amountTotalText_Get = amountTotalText.get();
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if (cardViewModel != null) amountText = cardViewModel.getAmountText();
                updateRegistration(3, amountText);
                if (amountText != null) amountText_Get = amountText.get();
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if (cardViewModel != null) statusTitleField = cardViewModel.getStatusTitle();
                updateRegistration(4, statusTitleField);
                if (statusTitleField != null) statusTitle = statusTitleField.get();
            }
        }

        // ClickListener:
        if ((dirtyFlags & 0x60L) != 0) {
            // Both views share one listener; passing null removes their click handling.
            cardImage.setOnClickListener(clickListener);
            cardAction.setOnClickListener(clickListener);
        }

        // Bindings:
        if ((dirtyFlags & 0x70L) != 0) {
            // A null string, from a missing view model or field, clears the text; the adapter
            // skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(titleText, statusTitle);
        }

        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, amountText_Get);
        }

        if ((dirtyFlags & 0x62L) != 0) {
            detailLayout.setVisibility(countGone);
        }

        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(valueText, amountBonusText_Get);
        }

        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(footerText, amountTotalText_Get);
        }
    }

    /**
     * Reusable click handler. withCardViewModel returns null for a null view model, so nothing is
     * attached; otherwise it returns itself after repointing.
     */
    public static class CardClickListener implements View.OnClickListener {
        public WithdrawSuccessCardViewModel card;

        public CardClickListener withCardViewModel(WithdrawSuccessCardViewModel card) {
            this.card = card;
            return card == null ? null : this;
        }

        @Override
        public void onClick(View v) {
            // Assumes card is non-null, which holds when the listener was attached through
            // withCardViewModel in executeBindings.
            this.card.onCloseBtnClick(v);
        }
    }
}
