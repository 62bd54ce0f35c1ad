package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.PpobViewModel;

/** Binds layout/activity_pulsa to a PpobViewModel, as the data-binding compiler writes it; views in slots 1-13. */
public class ActivityPulsaBinding extends TextInputFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPulsaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPulsaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.dallarel.android.util.view.MyTextInputLayout) bindings[9]
                , (android.widget.ProgressBar) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logoImage.setTag(null);
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.pulsaRecyclerView.setTag(null);
        this.phoneBookImage.setTag(null);
        this.phoneEditText.setTag(null);
        this.phoneTil.setTag(null);
        this.progressBar.setTag(null);
        this.historyNumberRv.setTag(null);
        this.submitButton.setTag(null);
        this.scrollContainer.setTag(null);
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
            setViewModel((PpobViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PpobViewModel viewModel) {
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
        PpobViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            updateRegistration(1, viewModel.phoneNumber);
            updateRegistration(2, viewModel.progressVisibility);
            updateRegistration(3, viewModel.contactsVisibility);
            updateRegistration(4, viewModel.getHistoryVisibility1());
            updateRegistration(5, viewModel.getOperatorIcon1());
            updateRegistration(6, viewModel.getOperatorVisibility());
            updateRegistration(7, viewModel.submitVisibility);
            updateRegistration(8, viewModel.emptyVisibility);
            updateRegistration(9, viewModel.emptyMessage);
            TextViewBindingAdapter.setText(phoneEditText, viewModel.phoneNumber.get());
            progressBar.setVisibility(viewModel.progressVisibility.get());
            pulsaRecyclerView.setVisibility(viewModel.contactsVisibility.get());
            historyNumberRv.setVisibility(viewModel.getHistoryVisibility1().get());
            logoImage.setImageResource(viewModel.getOperatorIcon1().get());
            logoImage.setVisibility(viewModel.getOperatorVisibility().get());
            submitButton.setVisibility(viewModel.submitVisibility.get());
            titleText.setVisibility(viewModel.emptyVisibility.get());
            TextViewBindingAdapter.setText(titleText, viewModel.emptyMessage == null ? null : viewModel.emptyMessage.get());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(phoneEditText, null, null, phoneEditTextAfterChanged, null);
            phoneBookImage.setOnClickListener(view -> {
                if (this.mViewModel != null) this.mViewModel.onContactClick(view);
            });
            submitButton.setOnClickListener(view -> {
                if (this.mViewModel != null) this.mViewModel.onSubmit(view);
            });
        }
    }

    /** Two-way text of the phone field: what is typed goes into viewModel.phoneNumber. */
    private final TextViewBindingAdapter.AfterTextChanged phoneEditTextAfterChanged = text -> {
        PpobViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.phoneNumber.set(TextViewBindingAdapter.getTextString(phoneEditText));
        }
    };
}
