/*
 * Binds a product list screen's views to a PdamProductListViewModel. The error, message, progress
 * and content areas take their visibility from the model's observable ints, the message view takes
 * its text from the model, and a click on the retry button calls the model's reload. Setting the
 * model, or a change in any registered observable, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose masks overlap
 * them, while bit 0x40 forces every write.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.onesignal.R;

import app.listener.ItemClickListener;
import app.melsato.pdam.PdamProductListViewModel;

/**
 * Acts as the callback for clickListener, so retry clicks arrive in onItemClick with access to
 * this.model.
 */
public class ActivityPdamBindingImpl extends ActivityPdamBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // These views are found by id rather than by a binding expression: toolbar goes to slot 7
        // and titleView to slot 8 of the bindings array used by the second constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 7);
        viewIds.put(R.id.titleView, 8);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Pending-update bits: 0x1 error visibility (slot 0), 0x2 message visibility (slot 1), 0x4
     * progress visibility (slot 2), 0x8 content visibility (slot 3), 0x10 model replaced (slot 4),
     * 0x20 message text (slot 5), 0x40 full bind. It starts with every bit set until the
     * constructor's invalidateAll narrows it to 0x40.
     */
    public long dirtyFlags = -1L;

    public ActivityPdamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot per tracked view, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }

    public ActivityPdamBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // 6 is the number of observable registration slots, matching ids 0 to 5 passed to
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
        this.errorView.setTag(null);
        this.messageView.setTag(null);
        this.contentView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView.setTag(null);
        this.productList.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // A single listener instance is created here. It is attached to retryButton only on a full
        // bind, and onItemClick does not read its id 1.
        this.clickListener = new ItemClickListener(this, 1);
        // Queues the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed because 0x40 alone is in every mask executeBindings tests
            // (0x51, 0x52, 0x54, 0x58, 0x70, 0x40), so it refreshes everything.
            this.dirtyFlags = 0x40L;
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
        // 27 is the only variable id this binding accepts; any other id leaves it untouched and
        // returns false.
        if (27 == variableId) {
            setModel((PdamProductListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PdamProductListViewModel Model) {
        // Slot 4 is re-pointed at the new model before it is stored, so later whole-model changes
        // reach onModelChanged; the previous model's registration in that slot is replaced.
        updateRegistration(4, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Observers of this binding hear that variable 27 changed, then a rebind is queued that
        // will act on bit 0x10.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls in executeBindings: 0 error visibility, 1
        // message visibility, 2 progress visibility, 3 content visibility, 4 model, 5 message
        // text.
        switch(localFieldId) {
            case 0 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onOffsetChanged((ObservableInt) object, fieldId);
            case 2 :
                return onTotalChanged((ObservableInt) object, fieldId);
            case 3 :
                return onBadgeChanged((ObservableInt) object, fieldId);
            case 4 :
                return onModelChanged((PdamProductListViewModel) object, fieldId);
            case 5 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onCountChanged(ObservableInt Count, int fieldId) {
        // Only fieldId 0, a change of the whole observable, is handled. Other ids return false, so
        // no rebind is requested for them.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onOffsetChanged(ObservableInt Offset, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onTotalChanged(ObservableInt Total, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onBadgeChanged(ObservableInt Badge, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * A whole-model change sets 0x10, and that bit is in every model-backed mask, so all five
     * values are re-read.
     */
    public final boolean onModelChanged(PdamProductListViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    public final boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // model
        final PdamProductListViewModel model = this.model;
        // model.errorVisibility.get()
        int modelErrorVisibilityGet = 0;
        // model.messageVisibility.get()
        int modelMessageVisibilityGet = 0;
        // model.progressVisibility.get()
        int modelProgressVisibilityGet = 0;
        // model.contentVisibility.get()
        int modelContentVisibilityGet = 0;
        // model.messageText.get()
        String modelTitleGet = null;

        // 0x7f covers every bit. With none set, this reading phase is skipped and every write
        // below fails its mask too.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: the error visibility observable changes and onCountChanged sets 0x1. Since
            // 0x1 & 0x51 is non-zero, only this block and the error/retry write run. A new model
            // sets 0x10, which all five blocks include.
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableInt modelErrorVisibility = null;
                if (model != null) {
                    modelErrorVisibility = model.getErrorVisibility();
                }
                // Re-points slot 0 at the current observable, or releases it when null, so a
                // swapped model's field is watched instead of the old one's.
                updateRegistration(0, modelErrorVisibility);

                // With no model or field the value stays 0, which is View.VISIBLE, so the view is
                // shown.
                if (modelErrorVisibility != null) {
                    modelErrorVisibilityGet = modelErrorVisibility.get();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableInt modelMessageVisibility = null;
                if (model != null) {
                    modelMessageVisibility = model.getMessageVisibility();
                }
                updateRegistration(1, modelMessageVisibility);

                if (modelMessageVisibility != null) {
                    modelMessageVisibilityGet = modelMessageVisibility.get();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableInt modelProgressVisibility = null;
                if (model != null) {
                    modelProgressVisibility = model.getProgressVisibility();
                }
                updateRegistration(2, modelProgressVisibility);

                if (modelProgressVisibility != null) {
                    modelProgressVisibilityGet = modelProgressVisibility.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableInt modelContentVisibility = null;
                if (model != null) {
                    modelContentVisibility = model.getContentVisibility();
                }
                updateRegistration(3, modelContentVisibility);

                if (modelContentVisibility != null) {
                    modelContentVisibilityGet = modelContentVisibility.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> modelTitle = null;
                if (model != null) {
                    modelTitle = model.getMessageText();
                }
                updateRegistration(5, modelTitle);

                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
        }

        if ((dirtyFlags & 0x51L) != 0) {
            this.errorView.setVisibility(modelErrorVisibilityGet);
            // The retry button's visibility follows errorVisibility.
            this.retryButton.setVisibility(modelErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null model or field passes null, which leaves the message view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, modelTitleGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.contentView.setVisibility(modelContentVisibilityGet);
            this.productList.setVisibility(modelContentVisibilityGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.progressView.setVisibility(modelProgressVisibilityGet);
        }
        // Attached only on a full bind, since onItemClick reads this.model when clicked rather
        // than capturing a model here.
        if ((dirtyFlags & 0x40L) != 0) {
            this.retryButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.messageView.setVisibility(modelMessageVisibilityGet);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        final PdamProductListViewModel model = this.model;
        if (model != null) {
            // With no model set, a click does nothing.
            model.reload();
        }
    }
}
