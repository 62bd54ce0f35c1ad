package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallarel.android.R;
import com.dallarel.android.view.drone.detail.DroneDetailViewModel;
import com.viewpagerindicator.CirclePageIndicator;

import app.adapter.BindingAdapters;
import app.utils.status.StatusHelper;

/**
 * Binds activity_drone_detail to a DroneDetailViewModel: name, description, price and the three
 * layouts' visibilities (data, loading, error with its message). Bits 0x1-0x80 follow the eight
 * LiveData registrations, 0x100 the view model, 0x200 all.
 */
public class ActivityDroneDetailBinding extends DroneDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_btn, 8);
        sViewsWithIds.put(R.id.image_vp, 9);
        sViewsWithIds.put(R.id.order_btn, 10);
        sViewsWithIds.put(R.id.slider_ic, 11);
        sViewsWithIds.put(R.id.specification_rv, 12);
    }

    @NonNull
    public final View dataLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View loadingLayout;
    @NonNull
    public final View errorLayout;
    @NonNull
    public final TextView messageText;

    public long mDirtyFlags = -1L;

    public ActivityDroneDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityDroneDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (ImageView) bindings[8], (ViewPager) bindings[9],
                (TextView) bindings[10], (CirclePageIndicator) bindings[11], (RecyclerView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        this.dataLayout = (View) bindings[1];
        this.dataLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.loadingLayout = (View) bindings[5];
        this.loadingLayout.setTag(null);
        this.errorLayout = (View) bindings[6];
        this.errorLayout.setTag(null);
        this.messageText = (TextView) bindings[7];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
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
            setViewModel((DroneDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DroneDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 7) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** The value of one of the model's LiveData, registered under its slot. */
    private Object value(int slot, MutableLiveData<?> liveData) {
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DroneDetailViewModel model = this.viewModel;
        boolean all = (dirtyFlags & 0x300L) != 0;
        if (all || (dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(nameText, (String) value(0, model != null ? model.getNameLiveData() : null));
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(descriptionText, (String) value(1, model != null ? model.getDescriptionLiveData() : null));
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            Integer price = (Integer) value(2, model != null ? model.getPriceLiveData() : null);
            TextViewBindingAdapter.setText(priceText, StatusHelper.formatAmount(safeUnbox(price), getRoot().getContext()));
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setErrorMessage(messageText, value(3, model != null ? model.getMessageLiveData() : null));
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            dataLayout.setVisibility(safeUnbox((Integer) value(4, model != null ? model.getDataVisibility() : null)));
        }
        if (all || (dirtyFlags & 0x20L) != 0) {
            loadingLayout.setVisibility(safeUnbox((Integer) value(5, model != null ? model.getLoadingVisibility() : null)));
        }
        if (all || (dirtyFlags & 0x40L) != 0) {
            errorLayout.setVisibility(safeUnbox((Integer) value(6, model != null ? model.getErrorVisibility() : null)));
        }
    }
}
