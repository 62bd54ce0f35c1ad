/*
 * Holds the error layout's views and writes its label into textView. setLabel, reached directly or
 * through setVariable, sets bit 1, and invalidateAll sets bit 2; executeBindings applies the label
 * when either bit is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

/**
 * The mapper's binding for partial_error_layout, the error part of a screen: the message (label)
 * and the retry button the host listens to.
 */
public class PartialErrorLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatButton retryButton;

    /**
     * Written by setLabel and read only in executeBindings.
     */
    @Bindable
    public String label;


    /**
     * Stores the three views that the array constructor casts from the mapped array.
     */
    public PartialErrorLayoutBinding(Object obj, View view, int i, RelativeLayout relativeLayout, TextView textView, AppCompatButton appCompatButton) {
        super(obj, view, i);
        this.errorLayout = relativeLayout;
        this.textView = textView;
        this.retryButton = appCompatButton;
    }

    public FrameLayout mboundView0;
    /**
     * Bit 1 marks a label change and bit 2 a full invalidation, guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps 4 views with no included layouts and no id table.
     */
    public PartialErrorLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Passes bindingComponent as the base class's component object with 0 observed fields, so
     * onFieldChange has nothing to handle. Every mapped view's tag is cleared before the first
     * pass is scheduled.
     */
    public PartialErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 0, (RelativeLayout) bindings[1], (TextView) bindings[2],
                (AppCompatButton) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Notifies with BR.title, the same id that setVariable accepts for the label.
     */
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Replaces the flags with 2, which mask 3 in executeBindings matches.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only BR.title, cast to String; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.title == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are taken and cleared under the lock. Mask 3 matches a label change or a full
     * invalidation, and either one sets the current label, including a null one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }
}
