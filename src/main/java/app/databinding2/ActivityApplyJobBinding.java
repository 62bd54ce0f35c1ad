package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dallarel.android.R;

import app.drone.job.submit.JobSubmitViewModel;

/**
 * Binds activity_apply_job: the notes field two-way to the view model's notes. Bits: 0x1 notes,
 * 0x2 view model, 0x4 all.
 */
public class ActivityApplyJobBinding extends EditTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_send, 1);
        sViewsWithIds.put(R.id.notes_label_tv, 2);
    }

    public long mDirtyFlags = -1L;

    /** Writes what is typed in the notes field back into the view model's notes. */
    private final InverseBindingListener notesAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(inputEditText);
            JobSubmitViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> notes = viewModel.getNotes();
                if (notes != null) {
                    notes.setValue(text);
                }
            }
        }
    };

    public ActivityApplyJobBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityApplyJobBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2], (EditText) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.inputEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setViewModel((JobSubmitViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable JobSubmitViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobSubmitViewModel viewModel = mViewModel;
        String notes = null;
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> notesLiveData = viewModel != null ? viewModel.getNotes() : null;
            updateLiveDataRegistration(0, notesLiveData);
            notes = notesLiveData != null ? notesLiveData.getValue() : null;
            TextViewBindingAdapter.setText(this.inputEditText, notes);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, notesAttrChanged);
        }
    }
}
