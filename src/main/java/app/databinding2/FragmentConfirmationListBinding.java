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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.confirmation.ConfirmationPresenterImpl;

/**
 * Binding of fragment_confirmation_list: the product title and phone, price, admin fee, promo and
 * total, with the add-promo, remove-promo and pay buttons calling the summary presenter.
 */
public class FragmentConfirmationListBinding extends SummaryCardBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView[] texts;
    @NonNull
    private final ImageView removePromoView;
    @NonNull
    private final Button payButton;

    private long mDirtyFlags = -1L;

    public FragmentConfirmationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentConfirmationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8, (FrameLayout) bindings[9], (ImageView) bindings[1],
                (LinearLayout) bindings[8], (LinearLayout) bindings[3], (LinearLayout) bindings[4],
                (LinearLayout) bindings[10], (LinearLayout) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.texts = new TextView[]{(TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[17]};
        this.removePromoView = (ImageView) bindings[13];
        this.payButton = (Button) bindings[18];
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            setSummary((ConfirmationPresenterImpl) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSummary(@Nullable ConfirmationPresenterImpl summary) {
        this.mSummary = summary;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ConfirmationPresenterImpl summary = mSummary;
        if (summary == null) return;
        // Title, phone, price, admin fee, promo code, discount and total, in that order.
        ObservableField<?>[] fields = {summary.title, summary.phone, summary.priceText, summary.adminFeeText,
                summary.promoCodeText, summary.discountText, summary.totalText};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
            TextViewBindingAdapter.setText(texts[i], (CharSequence) fields[i].get());
        }
        cardLayout.setOnClickListener(summary::onAddPromo);
        removePromoView.setOnClickListener(summary::onRemovePromo);
        payButton.setOnClickListener(summary::onPayNow);
    }
}
