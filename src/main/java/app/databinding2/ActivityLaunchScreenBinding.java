package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;
import com.dallarel.android.view.splash.LaunchScreenViewModel;

/** Binding of activity_launch_screen: its register and login links, found by id. */
public class ActivityLaunchScreenBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_register, 1);
        sViewsWithIds.put(R.id.txt_login, 2);
    }

    @NonNull
    public final TextView txtRegister;

    @NonNull
    public final TextView txtLogin;

    @Nullable
    private LaunchScreenViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ActivityLaunchScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLaunchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.txtRegister = (TextView) bindings[1];
        this.txtLogin = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setViewModel((LaunchScreenViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LaunchScreenViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public LaunchScreenViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
