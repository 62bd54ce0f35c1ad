package app.databinding2;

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

import app.nearby.agent.AgentItemViewModel;

/**
 * item_list_nearest_agent_location as the data binding compiler makes it: one agent's name,
 * address and phone (slots 0-2) from the card; 0x8 is the card replaced and 0x10 invalidateAll.
 */
public class ItemListNearestAgentLocationBinding extends ImageTextGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ItemListNearestAgentLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemListNearestAgentLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstIconImage.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        this.secondIconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setCard((AgentItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(@Nullable AgentItemViewModel Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 2 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private void bind(long dirtyFlags, int localFieldId, ObservableField<String> field, TextView view) {
        if ((dirtyFlags & ((1L << localFieldId) | 0x18L)) != 0) {
            updateRegistration(localFieldId, field);
            TextViewBindingAdapter.setText(view, field != null ? field.get() : null);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgentItemViewModel card = this.mCard;
        bind(dirtyFlags, 0, card != null ? card.getFullName() : null, this.titleText);
        bind(dirtyFlags, 1, card != null ? card.getAddress() : null, this.valueText);
        bind(dirtyFlags, 2, card != null ? card.getPhoneNumber() : null, this.captionText);
    }
}
