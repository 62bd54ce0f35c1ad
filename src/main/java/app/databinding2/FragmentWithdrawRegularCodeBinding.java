package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.withdraw.code.fragment.ActiveWithdrawViewModel;

/**
 * fragment_withdraw_regular_code as the data binding compiler makes it: the code image and the
 * manual confirmation button, enabled by the view model's buttonEnabled (slot 0); 0x2 is the view
 * model replaced and 0x4 invalidateAll.
 */
public class FragmentWithdrawRegularCodeBinding extends ImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button mboundView2;

    public OnClickListenerImpl mImageViewModelOnManualConfirmBtnClick;
    public long mDirtyFlags = -1L;

    public FragmentWithdrawRegularCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWithdrawRegularCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
            setImageViewModel((ActiveWithdrawViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageViewModel(@Nullable ActiveWithdrawViewModel ImageViewModel) {
        this.mImageViewModel = ImageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveWithdrawViewModel imageViewModel = this.mImageViewModel;
        ObservableField<Boolean> imageViewModelButtonEnabled = null;
        OnClickListenerImpl imageViewModelOnManualConfirmBtnClick = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (imageViewModel != null) {
                imageViewModelButtonEnabled = imageViewModel.getButtonEnabled();
            }
            updateRegistration(0, imageViewModelButtonEnabled);
            this.mboundView2.setEnabled(safeUnbox(imageViewModelButtonEnabled != null ? imageViewModelButtonEnabled.get() : null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (imageViewModel != null) {
                imageViewModelOnManualConfirmBtnClick = ((mImageViewModelOnManualConfirmBtnClick == null) ? (mImageViewModelOnManualConfirmBtnClick = new OnClickListenerImpl()) : mImageViewModelOnManualConfirmBtnClick).setValue(imageViewModel);
            }
            this.mboundView2.setOnClickListener(imageViewModelOnManualConfirmBtnClick);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ActiveWithdrawViewModel value;

        public OnClickListenerImpl setValue(ActiveWithdrawViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onManualConfirmBtnClick(arg0);
        }
    }
}
