package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;

import app.adapter.BindingAdapters;
import app.drone.history2.JobHistoryViewModel;

/**
 * Binds activity_history_project to a JobHistoryViewModel (ActivityHistoryProjectBinding's views): the list,
 * the loading bar and the error panel (image, title, message, and the empty text that opens the job
 * list) follow the model's visibilities, the error text its message. Bits: 0x1 list
 * visibility, 0x2 loading visibility, 0x4 error visibility, 0x8 message, 0x10 model, 0x20 all.
 */
public class ActivityHistoryProjectBindingImpl extends ActivityHistoryProjectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sw_refresh, 1);
    }

    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView errorTitle;

    public long mDirtyFlags = -1L;

    public ActivityHistoryProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityHistoryProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (TextView) bindings[4], (TextView) bindings[7], (ImageView) bindings[5],
                (TextView) bindings[6], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.list.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.emptyText.setTag(null);
        this.errorImage = (ImageView) bindings[5];
        this.errorImage.setTag(null);
        this.errorTitle = (TextView) bindings[6];
        this.errorTitle.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setListModel((JobHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(@Nullable JobHistoryViewModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public JobHistoryViewModel getListModel() {
        return listModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobHistoryViewModel model = this.listModel;
        int listVisibility = 0;
        int loadingVisibility = 0;
        int errorVisibility = 0;
        Object message = null;
        if ((dirtyFlags & 0x31L) != 0) {
            MutableLiveData<Integer> value = model != null ? model.getListVisibility() : null;
            updateLiveDataRegistration(0, value);
            listVisibility = safeUnbox(value != null ? value.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The model's "empty" visibility is the one shown while the first page loads.
            MutableLiveData<Integer> value = model != null ? model.getEmptyVisibility() : null;
            updateLiveDataRegistration(1, value);
            loadingVisibility = safeUnbox(value != null ? value.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            MutableLiveData<Integer> value = model != null ? model.getErrorVisibility() : null;
            updateLiveDataRegistration(2, value);
            errorVisibility = safeUnbox(value != null ? value.getValue() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            MutableLiveData<Object> value = model != null ? model.getMessage() : null;
            updateLiveDataRegistration(3, value);
            message = value != null ? value.getValue() : null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.errorImage.setVisibility(errorVisibility);
            this.errorTitle.setVisibility(errorVisibility);
            this.errorText.setVisibility(errorVisibility);
            this.emptyText.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setErrorMessage(this.errorText, message);
        }
    }
}
