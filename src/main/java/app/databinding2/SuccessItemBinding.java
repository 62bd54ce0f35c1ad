/*
 * Concrete binding for a withdraw-success row that shows a message from a WithdrawSuccessViewModel
 * and sends clicks on the inherited avatar and name views back to that model. It observes two
 * local fields: 0 is the model's ObservableField message and 1 is the model itself. Each marks its
 * own dirty bit, and invalidateAll marks a third. executeBindings clears the flags under the lock
 * and re-registers the current model's message field. It then updates the text when any bit is
 * set, and the click listeners only on a model change or invalidation.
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

import app.withdraw.status.viewmodel.WithdrawSuccessViewModel;

public class SuccessItemBinding extends AvatarTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsIdMap = null;

    // views
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView titleText;

    // values
    public long dirtyFlags = -1L;

    /**
     * Created lazily on the first pass that has a model, then pointed at each new model.
     */
    public SuccessClickListener clickListener;

    public SuccessItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: root layout at 0, avatar at 1, title text at 2, name text at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewsIdMap));
    }

    @Override
    public void setProfileModel(@Nullable WithdrawSuccessViewModel profileModel) {
        // Local field 1 is the model; registering it here moves observation off the previous
        // model.
        updateRegistration(1, profileModel);
        this.profileModel = profileModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // 27 matches the id that setVariable accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final WithdrawSuccessViewModel profileModel = this.profileModel;
        // Mask 7 covers all three bits, so the message is refreshed whenever anything changed.
        long messageChanged = dirtyFlags & 7;
        SuccessClickListener profileModelClickListener = null;
        java.lang.String messageValue;
        if (messageChanged != 0) {
            ObservableField<java.lang.String> message;
            if (profileModel != null) {
                message = profileModel.getMessage();
            } else {
                message = null;
            }

            // Re-registering on each pass keeps local field 0 on the current model's message
            // field, so after a model swap a set() on the old field no longer reaches this
            // binding. A null message leaves field 0 unobserved.
            updateRegistration(0, message);

            // A null model or a null field yields null text, which clears the title.
            messageValue = message != null ? message.get() : null;
            // Mask 6 limits listener work to model changes and invalidation; flags of 1, from a
            // message set() alone, skip this step and leave the listeners as they were.
            if ((dirtyFlags & 6) != 0 && profileModel != null) {
                SuccessClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new SuccessClickListener();
                    this.clickListener = listener;
                }
                profileModelClickListener = listener.withItem(profileModel);
            }
        } else {
            messageValue = null;
        }
        // Runs for bit 2 or 4; with a null model the listener is still null here, which removes
        // click handling from both views.
        if ((dirtyFlags & 6) != 0) {
            this.avatarView.setOnClickListener(profileModelClickListener);
            this.nameText.setOnClickListener(profileModelClickListener);
        }
        if (messageChanged != 0) {
            TextViewBindingAdapter.setText(this.titleText, messageValue);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the message ObservableField registered in executeBindings, and field 1 is the
        // model registered in setProfileModel.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onItemChanged((WithdrawSuccessViewModel) object, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (27 == variableId) {
            setProfileModel((WithdrawSuccessViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public SuccessItemBinding(DataBindingComponent bindingComponent, View view,
                               Object[] bindings) {
        // The 2 is the count of observed local fields. The avatar and name views from slots 1 and
        // 3 go to the superclass, which exposes them as avatarView and nameText.
        super(bindingComponent, view, 2, (ImageView) bindings[1], (TextView) bindings[3]);
        this.avatarView.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // Sets the flags to 4 and requests the first pass, which registers the message field and
        // applies text and listeners.
        invalidateAll();
    }

    /**
     * Field id 0 is the notification an ObservableField sends on set(), so a new message value
     * marks bit 1.
     */
    public final boolean onTitleChanged(ObservableField<java.lang.String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Only the catch-all id 0 marks the model dirty; property-specific notifications return false.
     */
    public final boolean onItemChanged(WithdrawSuccessViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Forwards a click to onSuccessBtnClick on whichever model withItem last stored.
     */
    public static class SuccessClickListener implements View.OnClickListener {
        public WithdrawSuccessViewModel item;

        @Override
        public void onClick(View view) {
            this.item.onSuccessBtnClick(view);
        }

        public SuccessClickListener withItem(WithdrawSuccessViewModel item) {
            this.item = item;
            // Returns null for a null item so the result can clear a view's click listener.
            return (item == null) ? null : this;
        }
    }

}
