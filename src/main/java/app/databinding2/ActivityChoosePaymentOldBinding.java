package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.melsato.payment2.PpobPaymentPresenter;

import com.dallarel.android.R;

/**
 * Binding of activity_choose_payment_old: 1 the title, 2 the price, 3 the balance row with 4 the
 * balance, 5 the Alfamart row with 6 its unavailable notice, 7-11 the virtual-account rows (BCA,
 * BNI, Mandiri, Permata, other banks) with 12 their unavailable notice. Local fields: 0 title,
 * 1 price, 2 balance, 3 Alfamart enabled, 4 Alfamart notice, 5 Midtrans enabled, 6 Midtrans
 * notice; dirty bit 7 the presenter, 8 a full rebind.
 */
public class ActivityChoosePaymentOldBinding extends ChoosePaymentActivityBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 13);
    }

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final View balanceButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final View alfamartButton;
    @NonNull
    public final View alfamartNotice;
    @NonNull
    public final View[] virtualAccountButtons = new View[5];
    @NonNull
    public final View virtualAccountNotice;
    public long mDirtyFlags = -1;

    public ActivityChoosePaymentOldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityChoosePaymentOldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7, (ImageView) bindings[13]);
        this.titleText = (TextView) bindings[1];
        this.priceText = (TextView) bindings[2];
        this.balanceButton = (View) bindings[3];
        this.balanceText = (TextView) bindings[4];
        this.alfamartButton = (View) bindings[5];
        this.alfamartNotice = (View) bindings[6];
        for (int i = 0; i < 5; i++) {
            this.virtualAccountButtons[i] = (View) bindings[7 + i];
        }
        this.virtualAccountNotice = (View) bindings[12];
        for (int i = 0; i < 13; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L << 8;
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
        setPresenter((PpobPaymentPresenter) variable);
        return true;
    }

    @Override
    public void setPresenter(@Nullable PpobPaymentPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1L << 7;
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
        PpobPaymentPresenter model = this.presenter;
        if (model == null || dirtyFlags == 0) {
            return;
        }
        updateRegistration(0, model.titleField);
        updateRegistration(1, model.priceField);
        updateRegistration(2, model.balanceField);
        updateRegistration(3, model.dokuEnabled);
        updateRegistration(4, model.dokuMax);
        updateRegistration(5, model.midtransEnabled);
        updateRegistration(6, model.midtransMax);
        TextViewBindingAdapter.setText(this.titleText, model.titleField.get());
        TextViewBindingAdapter.setText(this.priceText, model.priceField.get());
        TextViewBindingAdapter.setText(this.balanceText, model.balanceField.get());
        boolean dokuEnabled = isTrue(model.dokuEnabled);
        this.alfamartButton.setEnabled(dokuEnabled);
        this.alfamartNotice.setVisibility(visibility(model.dokuMax));
        boolean midtransEnabled = isTrue(model.midtransEnabled);
        for (View button : this.virtualAccountButtons) {
            button.setEnabled(midtransEnabled);
        }
        this.virtualAccountNotice.setVisibility(visibility(model.midtransMax));
        if ((dirtyFlags & ((1L << 7) | (1L << 8))) != 0) {
            this.balanceButton.setOnClickListener(model::onSaldo);
            this.alfamartButton.setOnClickListener(model::onGerai);
            this.virtualAccountButtons[0].setOnClickListener(model::onVABCA);
            this.virtualAccountButtons[1].setOnClickListener(model::onVABNI);
            this.virtualAccountButtons[2].setOnClickListener(model::onVAMandiri);
            this.virtualAccountButtons[3].setOnClickListener(model::onVAPermata);
            this.virtualAccountButtons[4].setOnClickListener(model::onVA);
        }
    }

    private static boolean isTrue(ObservableField<Boolean> field) {
        return Boolean.TRUE.equals(field.get());
    }

    private static int visibility(ObservableField<Integer> field) {
        Integer value = field.get();
        return value == null ? View.VISIBLE : value;
    }
}
