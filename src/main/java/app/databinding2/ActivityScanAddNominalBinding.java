package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.payment.qr.input.InputViewModel;

/**
 * Binding of activity_scan_add_nominal: 1 the recipient's initials, 2 the recipient's name, 3 the
 * keypad formula, 4 the amount, 5 the confirmation button, enabled while the amount is valid.
 * Local fields 0-3 are the view model's live data in that order, 4 its valid flag; dirty bit 4 is
 * the view model, 5 a full rebind. The panel's other views are not bound.
 */
public class ActivityScanAddNominalBinding extends StatsPanelBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView formulaText;
    @NonNull
    public final EditText nominalValueEt;
    @NonNull
    public final View confirmationButton;
    public long mDirtyFlags = -1;

    public ActivityScanAddNominalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityScanAddNominalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, (TextView) bindings[2], null, null, null,
                (TextView) bindings[1], null, null);
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.formulaText = (TextView) bindings[3];
        this.formulaText.setTag(null);
        this.nominalValueEt = (EditText) bindings[4];
        this.nominalValueEt.setTag(null);
        this.confirmationButton = (View) bindings[5];
        this.confirmationButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 != variableId) {
            return false;
        }
        setStatsModel((InputViewModel) variable);
        return true;
    }

    @Override
    public void setStatsModel(@Nullable InputViewModel statsModel) {
        this.statsModel = statsModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        InputViewModel model = this.statsModel;
        LiveData<?>[] data = model == null ? new LiveData<?>[4] : new LiveData<?>[]{
                model.getMaskedRecipientName(), model.getRecipientName(), model.getInputValue(), model.getAmount()};
        TextView[] views = {subtitleText, titleText, formulaText, nominalValueEt};
        for (int i = 0; i < 4; i++) {
            updateLiveDataRegistration(i, data[i]);
            if ((dirtyFlags & ((1L << i) | 48)) != 0) {
                TextViewBindingAdapter.setText(views[i], data[i] != null ? (String) data[i].getValue() : null);
            }
        }
        updateLiveDataRegistration(4, model == null ? null : model.getValid());
        this.confirmationButton.setEnabled(model != null && Boolean.TRUE.equals(model.getValid().getValue()));
    }
}
