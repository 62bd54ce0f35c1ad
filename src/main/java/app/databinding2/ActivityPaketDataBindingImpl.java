package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout/activity_paket_data to a PrepaidViewModel, as the data-binding compiler writes it; views in slots 1-12. */
public class ActivityPaketDataBindingImpl extends ActivityPaketDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPaketDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityPaketDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.dallarel.android.util.view.MyTextInputLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[11]
                , (androidx.core.widget.NestedScrollView) bindings[12]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.listContainer.setTag(null);
        this.pulsaRecyclerView.setTag(null);
        this.phoneEditText.setTag(null);
        this.phoneTil.setTag(null);
        this.progressBar.setTag(null);
        this.historyNumberRv.setTag(null);
        this.submitButton.setTag(null);
        this.scrollView.setTag(null);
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
            setViewModel((app.melsato.prepaid.PrepaidViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.melsato.prepaid.PrepaidViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
        app.melsato.prepaid.PrepaidViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            updateRegistration(1, viewModel.phoneNumber);
            updateRegistration(2, viewModel.progressVisibility);
            updateRegistration(3, viewModel.resultVisibility);
            updateRegistration(4, viewModel.contactsVisibility);
            updateRegistration(5, viewModel.getHistoryVisibility());
            updateRegistration(6, viewModel.getOperatorIcon());
            updateRegistration(7, viewModel.getHintVisibility());
            updateRegistration(8, viewModel.emptyMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneEditText, viewModel.phoneNumber.get());
            progressBar.setVisibility(viewModel.progressVisibility.get());
            titleView.setVisibility(viewModel.resultVisibility.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, viewModel.emptyMessage.get());
            pulsaRecyclerView.setVisibility(viewModel.contactsVisibility.get());
            historyNumberRv.setVisibility(viewModel.getHistoryVisibility().get());
            imageView.setImageResource(viewModel.getOperatorIcon().get());
            imageView.setVisibility(viewModel.getHintVisibility().get());
            updateRegistration(9, viewModel.submitVisibility);
            submitButton.setVisibility(viewModel.submitVisibility.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneEditText, null, null, null, () -> {
                if (this.mViewModel != null) this.mViewModel.phoneNumber.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEditText));
            });
            submitButton.setOnClickListener(view -> {
                if (this.mViewModel != null) this.mViewModel.onSubmit(view);
            });
        }
    }
}
