/*
 * Binds a Resource's state to a status block made of a title text view, a progress bar, an action
 * button and a content LinearLayout. setResource stores the resource and marks it dirty.
 * executeBindings reads the resource's data, status and message, then sets the error text and the
 * visibility of each view through BindingAdapters. All pending work is tracked in mDirtyFlags: bit
 * 0x1 means a new resource was set and bit 0x2 means full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

public class ResourceStatusBinding extends ResourceStateBinding  {

    /**
     * No included layouts and no views located by id, so mapBindings finds all four views by their
     * binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Starts as all ones so hasPendingBindings reports true even before invalidateAll narrows it
     * to the invalidation bit.
     */
    public long mDirtyFlags = -1L;

    public ResourceStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 gives the size of the bindings array. Indices 0 to 3 are then cast by the other
        // constructor: 0 is the LinearLayout, 1 the ProgressBar, 2 the button and 3 the title
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ResourceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.ProgressBar) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[2]);
        // Tags are cleared once the views are mapped, so the binding tags do not remain on the
        // views. setRootTag attaches this binding to the root, and invalidateAll schedules the
        // first full bind.
        this.titleView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, dropping the initial all-ones value. Bit
                // 0x2 falls inside the 0x3 mask that executeBindings tests, so every view is
                // refreshed on the next pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setResource((com.dallarel.core.data.state.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResource(@Nullable com.dallarel.core.data.state.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
                // The bit is set under the lock before requestRebind. A rebind already running
                // either sees it or leaves it for the next pass.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to react to.
        return false;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock. A setResource arriving during binding
        // sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object resourceData = null;
        com.dallarel.core.data.state.Status resourceStatus = null;
        boolean resourceDataNull = false;
        com.dallarel.core.data.state.Resource resource = mResource;
        boolean resourceStatusError = false;
        java.lang.Object resourceMessage = null;
        boolean resourceStatusLoading = false;
        java.lang.Object Androidcontentresources = null;
        boolean ResourceMessageNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null resource leaves data, status and message all null. The result is then
                // data-null true, error false, loading false and the default error text.
                if (resource != null) {
                    resourceData = resource.getData();
                    resourceStatus = resource.getStatus();
                    resourceMessage = resource.getMessage();
                }

                resourceDataNull = (resourceData) == (null);
                resourceStatusError = (resourceStatus) == (com.dallarel.core.data.state.Status.ERROR);
                resourceStatusLoading = (resourceStatus) == (com.dallarel.core.data.state.Status.LOADING);
                ResourceMessageNotNull = (resourceMessage) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(ResourceMessageNotNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to the default error text when the resource has no message
            Androidcontentresources = ((ResourceMessageNotNull) ? (resourceMessage) : (this.titleView.getResources().getString(R.string.api_default_error)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.adapter.BindingAdapters.setErrorMessage(this.titleView, Androidcontentresources);
            // The title and the action button follow the same ERROR flag. The content layout
            // follows whether data is null, and the progress bar follows the LOADING status.
            app.adapter.BindingAdapters.setVisibleGone(this.titleView, resourceStatusError);
            app.adapter.BindingAdapters.setVisibleGone(this.linearLayout, resourceDataNull);
            app.adapter.BindingAdapters.setVisibleGone(this.progressBar, resourceStatusLoading);
            app.adapter.BindingAdapters.setVisibleGone(this.actionButton, resourceStatusError);
        }
    }
}
