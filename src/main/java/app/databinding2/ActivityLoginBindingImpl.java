package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dallarel.android.R;
import com.dallarel.android.customview.InputKeyPinLayout;

import app.tabs.viewmodel.TabSwitchViewModel;

/**
 * Binds activity_login to a TabSwitchViewModel: the PIN tab and the forgotten-PIN tab follow the
 * model's first and second visibility; "Lupa PIN?" selects the second tab and "Batal" the first.
 * Bits: 0x1 first visibility, 0x2 second visibility, 0x4 model, 0x8 all.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleView, 5);
        sViewsWithIds.put(R.id.pinEntry, 6);
        sViewsWithIds.put(R.id.pinErrorTextView, 7);
        sViewsWithIds.put(R.id.inputKeyPinLayout, 8);
        sViewsWithIds.put(R.id.pinEditText, 9);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout pinTabLayout;
    @NonNull
    public final LinearLayout forgotPinTabLayout;
    @NonNull
    public final TextView forgotPinTextView;
    @NonNull
    public final TextView cancelTextView;

    public long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (InputKeyPinLayout) bindings[8]
                , (EditText) bindings[9]
                , (TextView) bindings[7]
                , (PinEntryEditText) bindings[6]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinTabLayout = (LinearLayout) bindings[1];
        this.pinTabLayout.setTag(null);
        this.forgotPinTabLayout = (LinearLayout) bindings[2];
        this.forgotPinTabLayout.setTag(null);
        this.forgotPinTextView = (TextView) bindings[3];
        this.forgotPinTextView.setTag(null);
        this.cancelTextView = (TextView) bindings[4];
        this.cancelTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((TabSwitchViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TabSwitchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId > 1) {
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
        TabSwitchViewModel viewModel = mViewModel;
        int firstVisibility = 0;
        int secondVisibility = 0;
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<Integer> value = viewModel != null ? viewModel.getFirstVisibility() : null;
            updateLiveDataRegistration(0, value);
            firstVisibility = safeUnbox(value != null ? value.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<Integer> value = viewModel != null ? viewModel.getSecondVisibility() : null;
            updateLiveDataRegistration(1, value);
            secondVisibility = safeUnbox(value != null ? value.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.forgotPinTextView.setOnClickListener(viewModel != null ? view -> viewModel.selectSecondTab() : null);
            this.cancelTextView.setOnClickListener(viewModel != null ? view -> viewModel.selectTab(1) : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.pinTabLayout.setVisibility(firstVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.forgotPinTabLayout.setVisibility(secondVisibility);
        }
    }
}
