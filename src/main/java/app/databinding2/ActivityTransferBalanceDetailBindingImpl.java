package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.TransferViewModel;

/**
 * activity_transfer_balance_detail as the data binding compiler makes it. Slots 0-6 observe the
 * model's fields; 0x80 is the model replaced and 0x100 invalidateAll.
 */
public class ActivityTransferBalanceDetailBindingImpl extends ActivityTransferBalanceDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final Button mboundView8;
    @NonNull
    public final Button mboundView9;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView initialsText;
    @NonNull
    public final TextView finishButton;

    public OnClickListenerImpl mModelOnSubmit;
    public OnClickListenerImpl1 mModelOnCancelClick;
    public OnClickListenerImpl2 mModelOnFinish;

    public long mDirtyFlags = -1L;

    public ActivityTransferBalanceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityTransferBalanceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.initialsText = (TextView) bindings[2];
        this.initialsText.setTag(null);
        this.iconImage.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.finishButton = (TextView) bindings[11];
        this.finishButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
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
            setModel((TransferViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TransferViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 6 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private static boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | 0x180L)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferViewModel model = this.model;
        ObservableField<String> modelName = model != null ? model.name : null;
        ObservableField<String> modelPhone = model != null ? model.phone : null;
        ObservableField<String> modelAmount = model != null ? model.amount : null;
        ObservableField<String> modelNote = model != null ? model.note : null;
        ObservableField<String> modelInitials = model != null ? model.initials : null;
        ObservableInt modelProgressVisibility = model != null ? model.progressVisibility : null;
        ObservableInt modelContentVisibility = model != null ? model.contentVisibility : null;

        if (dirty(dirtyFlags, 0)) {
            updateRegistration(0, modelName);
            TextViewBindingAdapter.setText(this.nameText, modelName != null ? modelName.get() : null);
        }
        if (dirty(dirtyFlags, 1)) {
            updateRegistration(1, modelPhone);
            TextViewBindingAdapter.setText(this.titleText, modelPhone != null ? modelPhone.get() : null);
        }
        if (dirty(dirtyFlags, 2)) {
            updateRegistration(2, modelAmount);
            TextViewBindingAdapter.setText(this.subtitleText, modelAmount != null ? "Rp " + modelAmount.get() : null);
        }
        if (dirty(dirtyFlags, 3)) {
            updateRegistration(3, modelNote);
            TextViewBindingAdapter.setText(this.valueText, modelNote != null ? modelNote.get() : null);
        }
        if (dirty(dirtyFlags, 4)) {
            updateRegistration(4, modelInitials);
            TextViewBindingAdapter.setText(this.initialsText, modelInitials != null ? modelInitials.get() : null);
        }
        if (dirty(dirtyFlags, 5)) {
            updateRegistration(5, modelProgressVisibility);
            if (modelProgressVisibility != null) {
                this.mboundView10.setVisibility(modelProgressVisibility.get());
            }
        }
        if (dirty(dirtyFlags, 6)) {
            updateRegistration(6, modelContentVisibility);
            if (modelContentVisibility != null) {
                this.mboundView1.setVisibility(modelContentVisibility.get());
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            OnClickListenerImpl submit = null;
            OnClickListenerImpl1 cancel = null;
            OnClickListenerImpl2 finish = null;
            if (model != null) {
                submit = ((mModelOnSubmit == null) ? (mModelOnSubmit = new OnClickListenerImpl()) : mModelOnSubmit).setValue(model);
                cancel = ((mModelOnCancelClick == null) ? (mModelOnCancelClick = new OnClickListenerImpl1()) : mModelOnCancelClick).setValue(model);
                finish = ((mModelOnFinish == null) ? (mModelOnFinish = new OnClickListenerImpl2()) : mModelOnFinish).setValue(model);
            }
            this.mboundView8.setOnClickListener(submit);
            this.mboundView9.setOnClickListener(cancel);
            this.finishButton.setOnClickListener(finish);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private TransferViewModel value;

        public OnClickListenerImpl setValue(TransferViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSubmit(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TransferViewModel value;

        public OnClickListenerImpl1 setValue(TransferViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCancelClick();
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TransferViewModel value;

        public OnClickListenerImpl2 setValue(TransferViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFinish(arg0);
        }
    }
}
