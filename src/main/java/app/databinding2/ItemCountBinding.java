/*
 * Binds three button layouts and a container to a count, a ProgressListener presenter and a
 * Resource. executeBindings uses the count as the container's visibility value and sets the left
 * and right buttons' visibility from whether the resource status is SUCCESS. Click callbacks
 * created in the constructor route taps through onItemClick to the presenter, which is read at
 * click time. Dirty bits are 0x1 count, 0x2 presenter, 0x4 resource and 0x8 full invalidate; no
 * observable fields are registered, so only the setters and invalidateAll create work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.BindingAdapters;
import app.core.icon.ProgressListener;
import app.listener.ItemClickListener;

import com.dallarel.core.data.state.Resource;
import com.dallarel.core.data.state.Status;

public class ItemCountBinding extends BottomDetailTransactionBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // Layout containing views:
    @NonNull
    public final LinearLayout rootLayout;

    // Click listeners:
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public long mDirtyFlags = -1L;

    public ItemCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four tagged views into indices 0–3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; the base class keeps the three button layouts.
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[2], // leftButton
            (LinearLayout) bindings[3], // rightButton
            (LinearLayout) bindings[1]  // centerButton
        );

        leftButton.setTag(null);

        // UI elements:
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        rightButton.setTag(null);
        centerButton.setTag(null);

        setRootTag(root);

        // Listeners:
        mCallback3 = new ItemClickListener(this, 3);
        // Each callback carries its own id (1–3), and onItemClick switches on that id to choose
        // the presenter method.
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        // Queues the first bind; only the invalidate bit 0x8 attaches the click listeners, so this
        // call is what wires them up.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Three variable ids route to three setters; any other id returns false.
        if (22 == variableId) {
            // A null value reaches setCount as null, which executeBindings unboxes to 0.
            setCount((Integer) value);
        } else if (28 == variableId) {
            setPresenter((ProgressListener) value);
        } else if (14 == variableId) {
            setResource((Resource) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        // Bit 0x1 affects only the container's visibility.
        this.count = count;
        synchronized(this) { mDirtyFlags |= 0x1L; }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ProgressListener presenter) {
        this.presenter = presenter;
        // Bit 0x2 matches no mask in executeBindings, because the presenter is read when a click
        // happens, not during binding.
        synchronized(this) { mDirtyFlags |= 0x2L; }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.resource = resource;
        // Bit 0x4 re-evaluates the left and right button visibility.
        synchronized(this) { mDirtyFlags |= 0x4L; }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Integer count = this.count;
        Resource resource = this.resource;

        // 0x9 is the count bit plus the invalidate bit.
        boolean updateCount = (0x9L & dirtyFlags) != 0;
        // safeUnbox turns a null count into 0, which is View.VISIBLE; a count of 8, View.GONE,
        // hides the container.
        int countGone = updateCount ? safeUnbox(count) : 0;

        // 0xC is the resource bit plus the invalidate bit.
        boolean updateResource = (0xCL & dirtyFlags) != 0;
        // Stays false when there is no resource, so a null resource is handled the same way as a
        // non-success status.
        boolean isSuccess = false;
        if (updateResource && resource != null) {
            isSuccess = resource.getStatus() == Status.SUCCESS;
        }

        // Set click listeners
        if ((dirtyFlags & 0x8L) != 0) {
            leftButton.setOnClickListener(mCallback2);
            rightButton.setOnClickListener(mCallback3);
            centerButton.setOnClickListener(mCallback1);
        }

        if (updateResource) {
            // Only the side buttons follow the resource; the center button's visibility is left as
            // it is.
            BindingAdapters.setVisibleGone(leftButton, isSuccess);
            BindingAdapters.setVisibleGone(rightButton, isSuccess);
        }

        if (updateCount) {
            rootLayout.setVisibility(countGone);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true; else return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8, which every mask includes, so the next pass refreshes
        // everything and reattaches the listeners.
        synchronized(this) { this.mDirtyFlags = 0x8L; }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requires a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The presenter is read fresh on each click and skipped when null, so taps before
        // setPresenter do nothing.
        boolean pr = false;
        switch (sourceId) {
            // Id 1 is the center button's callback, 2 the left's and 3 the right's, following the
            // listener assignments in executeBindings.
            case 1:
                ProgressListener presenter0 = this.presenter;
                pr = presenter0 != null ? true : false;
                if (pr) {
                    presenter0.onFinish();
                }
                break;
            case 2:
                ProgressListener presenter1 = this.presenter;
                pr = presenter1 != null ? true : false;
                if (pr) {
                    presenter1.onError();
                }
                break;
            case 3:
                ProgressListener presenter2 = this.presenter;
                pr = presenter2 != null ? true : false;
                if (pr) {
                    presenter2.onStart();
                }
                break;
            default:
                break;
        }
    }
}
