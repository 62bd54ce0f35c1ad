package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/fragment_pln_prepaid to a PlnPrepaidViewModel, as the data-binding compiler writes it; views in slots 1-8. */
public class FragmentPlnPrepaidBinding extends ProgressFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentPlnPrepaidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPlnPrepaidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (android.widget.AutoCompleteTextView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.submitButton.setTag(null);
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
            setViewModel((app.melsato.plnpostpaid.PlnPrepaidViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.melsato.plnpostpaid.PlnPrepaidViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        app.melsato.plnpostpaid.PlnPrepaidViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            updateRegistration(1, viewModel.customerNumber);
            updateRegistration(2, viewModel.phoneNumber);
            updateRegistration(3, viewModel.progressVisibility);
            updateRegistration(4, viewModel.resultVisibility);
            updateRegistration(5, viewModel.contactsVisibility);
            updateRegistration(6, viewModel.emptyVisibility);
            updateRegistration(7, viewModel.emptyMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emailInput, viewModel.customerNumber.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(passwordInput, viewModel.phoneNumber.get());
            progressBar.setVisibility(viewModel.progressVisibility.get());
            titleText.setVisibility(viewModel.resultVisibility.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, viewModel.emptyMessage.get());
            recyclerView.setVisibility(viewModel.contactsVisibility.get());
            submitButton.setVisibility(viewModel.emptyVisibility.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, () -> {
                if (this.viewModel != null) this.viewModel.customerNumber.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput));
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, () -> {
                if (this.viewModel != null) this.viewModel.phoneNumber.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput));
            });
            submitButton.setOnClickListener(view -> {
                if (this.viewModel != null) this.viewModel.onRetry(view);
            });
        }
    }
}
