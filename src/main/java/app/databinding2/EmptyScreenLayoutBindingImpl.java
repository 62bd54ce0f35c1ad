/*
 * Shows an empty, error or loading screen built from a Resource, together with an optional image,
 * a loading flag and a retry callback. Each setter stores its value, sets its own dirty bit
 * (loading 0x1, image 0x2, retry listener 0x4, resource 0x8) and requests a rebind, while
 * invalidateAll sets 0x10 alone. executeBindings copies and clears the bits under the lock, then
 * writes only the views whose inputs changed. Each mask also includes 0x10, so a full invalidate
 * rewrites everything. The retry button carries one ItemClickListener, and onItemClick forwards to
 * whichever CompletionListener is stored when the click happens.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.adapter.BindingAdapters;
import app.listener.ItemClickListener;
import app.cart.view.CompletionListener;
import com.dallarel.core.data.state.Resource;
import com.dallarel.core.data.state.Status;

public class EmptyScreenLayoutBindingImpl extends EmptyScreenBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
	// views
    @NonNull
    public final FrameLayout fileContainer;
    @NonNull
    public final RelativeLayout detailsContainer;
    @NonNull
    public final FrameLayout loadingContainer;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener retryClickListener;
    // status bit map
    public long mDirtyFlags = 0xffffffffffffffffL;

    public EmptyScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, 0 to 6, which are exactly the indexes the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public EmptyScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.retryButton.setTag(null);
        this.messageText.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.fileContainer = (FrameLayout) bindings[0];
        this.fileContainer.setTag(null);
        this.detailsContainer = (RelativeLayout) bindings[1];
        this.detailsContainer.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[6];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        // listeners
        retryClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside all four setter bits, and every mask in executeBindings
                // includes it, so this forces every view write once.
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
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
        // These numeric ids match the ones each setter passes to notifyPropertyChanged, and an
        // unknown id returns false. A value of the wrong type for a known id fails its cast with
        // ClassCastException.
        if (17 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (3 == variableId) {
            setImage((Drawable) variable);
        }
        else if (28 == variableId) {
            setRetryListener((CompletionListener) variable);
        }
        else if (14 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Bit 0x1 feeds only the retry button's visibility, through the 0x11 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable Drawable Image) {
        this.image = Image;
        synchronized(this) {
            // Bit 0x2 feeds only the image view, through the 0x12 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRetryListener(@Nullable CompletionListener RetryListener) {
        this.retryListener = RetryListener;
        synchronized(this) {
            // Bit 0x4 is tested by no mask in executeBindings. The new listener takes effect
            // anyway, because onItemClick reads the field at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setResource(@Nullable Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            // Bit 0x8 drives both texts and the three containers, through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one synchronized block keeps a setter that runs
            // mid-bind from being lost: it sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        android.graphics.drawable.Drawable image = this.image;
        Resource resource = this.resource;
        boolean isLoading = false;
        java.lang.Object resourceData = null;
        Status status = null;
        java.lang.Object resourceTitle = null;
        java.lang.Object resourceMessage = null;
        boolean resourceDataIsNull = false;
        boolean resourceIsError = false;
        boolean resourceIsLoading = false;

        // 0x11 means the loading flag changed or a full invalidate happened. safeUnbox turns a
        // null Boolean into false.
        if ((dirtyFlags & 0x11L) != 0) {
            // read safeUnbox(loading)
            isLoading = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null resource, data and status stay null. That makes resourceDataIsNull true
            // and both status checks false; for example, setResource(null) leads to
            // setVisibleGone(fileContainer, true) and to false for the details and loading
            // containers.
            if (resource != null) {
                // read resource.data
                resourceData = resource.getData();
                // read resource.status
                status = resource.getStatus();
                // read resource.title
                resourceTitle = resource.getTitle();
                // read resource.message
                resourceMessage = resource.getMessage();
            }


            // read resource.data == null
            resourceDataIsNull = (resourceData) == (null);
            // read resource.status == Status.ERROR
            resourceIsError = status == Status.ERROR;
            // read resource.status == Status.LOADING
            resourceIsLoading = status == Status.LOADING;
        }
        // The click listener is set only on a full invalidate, since the same instance is used for
        // the binding's whole life.
        if ((dirtyFlags & 0x10L) != 0) {
            this.retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapters.setVisibleGone(this.retryButton, isLoading);
        }
        // Title and message are passed as the raw objects from Resource, and null when the
        // resource is null.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setErrorMessage(this.messageText, resourceMessage);
            BindingAdapters.setErrorMessage(this.titleText, resourceTitle);
            BindingAdapters.setVisibleGone(this.fileContainer, resourceDataIsNull);
            BindingAdapters.setVisibleGone(this.detailsContainer, resourceIsError);
            BindingAdapters.setVisibleGone(this.loadingContainer, resourceIsLoading);
        }
        // 0x12 means the image changed or a full invalidate happened. A null drawable is passed
        // through as is.
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, image);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // retryListener
        CompletionListener retryListener = EmptyScreenLayoutBindingImpl.this.retryListener;
        if (retryListener != null) {
            retryListener.onComplete();
        }
    }
}
