/*
 * Binds a ReceiptViewModel's observable fields to the receipt screen's text views and optional
 * rows, and wires the save button to the model's saveReceipt. setViewModel or setVariable
 * registers the model in slot 0 and requests a rebind. executeBindings then registers the model's
 * fifteen fields in slots 1 to 15 and writes each value to its view. A change to the model or to
 * any of those fields sets the same dirty bit, so the whole receipt is rewritten on each pass. The
 * detail, subtotal, service, discount and penalty rows each pair a text field with a visibility
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.receipt.ReceiptViewModel;

/**
 * The mapper's binding for activity_ppob_receipt: a scrolling PPOB receipt bound to a
 * ReceiptViewModel (its id, date, customer, payment method, the optional detail, subtotal, service,
 * discount and penalty rows, the total), with the button that saves it.
 */
public class ActivityPpobReceiptBinding extends ViewDataBinding {
    /**
     * Assigning this field directly skips the slot registration and the rebind that setViewModel
     * performs.
     */
    @Bindable
    public ReceiptViewModel viewModel;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Only the scroll view is taken here. The receipt's inner views are filled by the array
     * constructor, so they stay null when this constructor is called on its own.
     */
    public ActivityPpobReceiptBinding(Object obj, View view, int i, ScrollView scrollView2) {
        super(obj, view, i);
        this.scrollView = scrollView2;
    }

    /**
     * Stores the model and sets bit 0x1; the property it notifies is the same id that setVariable
     * accepts.
     */
    public void setViewModel(@Nullable ReceiptViewModel receiptViewModel) {
        updateRegistration(0, receiptViewModel);
        this.viewModel = receiptViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * These views are mapped from bindings positions 1 to 15, in the order they are declared.
     */
    public TextView receiptIdText;
    public TextView dateTimeText;
    public TextView customerNameText;
    public TextView paymentMethodText;
    public TextView detailText;
    public LinearLayout subtotalLayout;
    public TextView subtotalText;
    public LinearLayout serviceLayout;
    public TextView serviceText;
    public LinearLayout discountLayout;
    public TextView discountText;
    public LinearLayout penaltyLayout;
    public TextView penaltyText;
    public TextView totalText;
    public AppCompatButton saveButton;
    /**
     * Starts with every bit set. invalidateAll in the constructor then sets exactly 0x2, and every
     * later change ORs in 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPpobReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps sixteen view slots: position 0 for the scroll view and 1 to 15 for the views below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
    }

    public ActivityPpobReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 here is the count of registration slots: slot 0 for the model plus its 15 fields.
        this(bindingComponent, root, 16, (ScrollView) bindings[0]);
        this.receiptIdText = (TextView) bindings[1];
        this.dateTimeText = (TextView) bindings[2];
        this.customerNameText = (TextView) bindings[3];
        this.paymentMethodText = (TextView) bindings[4];
        this.detailText = (TextView) bindings[5];
        this.subtotalLayout = (LinearLayout) bindings[6];
        this.subtotalText = (TextView) bindings[7];
        this.serviceLayout = (LinearLayout) bindings[8];
        this.serviceText = (TextView) bindings[9];
        this.discountLayout = (LinearLayout) bindings[10];
        this.discountText = (TextView) bindings[11];
        this.penaltyLayout = (LinearLayout) bindings[12];
        this.penaltyText = (TextView) bindings[13];
        this.totalText = (TextView) bindings[14];
        this.saveButton = (AppCompatButton) bindings[15];
        // Clears the tag on each mapped view, including the scroll view at position 0, once its
        // reference has been stored.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Either low bit forces the full rebind, so setting 0x2 alone is enough.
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
        // Any other variable id returns false and leaves the model as it was.
        if (BR.viewModel == variableId) {
            setViewModel((ReceiptViewModel) variable);
            return true;
        }
        return false;
    }

    /** Slot 0 is the view model, slots 1 to 15 the fields the receipt shows. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot and field id marks the same bit and returns true, so no change is filtered
        // out.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a change that arrives mid-bind
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ReceiptViewModel viewModel = this.viewModel;
        // Worked case: after construction the flags are 0x2 and pass the mask, but with no model
        // set the method returns and the views keep their layout values.
        if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
            return;
        }
        // The array order fixes the slot numbers. receiptId goes to slot 1 and total, the
        // fifteenth entry, to slot 15.
        Observable[] fields = {viewModel.receiptId, viewModel.dateTime, viewModel.customerName,
                viewModel.paymentMethod, viewModel.detail, viewModel.detailVisibility,
                viewModel.subtotal, viewModel.subtotalVisibility, viewModel.service,
                viewModel.serviceVisibility, viewModel.discount, viewModel.discountVisibility,
                viewModel.penalty, viewModel.penaltyVisibility, viewModel.total};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i + 1, fields[i]);
        }
        TextViewBindingAdapter.setText(this.receiptIdText, viewModel.receiptId.get());
        TextViewBindingAdapter.setText(this.dateTimeText, viewModel.dateTime.get());
        TextViewBindingAdapter.setText(this.customerNameText, viewModel.customerName.get());
        TextViewBindingAdapter.setText(this.paymentMethodText, viewModel.paymentMethod.get());
        TextViewBindingAdapter.setText(this.detailText, viewModel.detail.get());
        // Worked case: if detailVisibility is unset, detailText is hidden; if it is set to
        // View.VISIBLE, the view shows whatever detail holds.
        this.detailText.setVisibility(visibility(viewModel.detailVisibility));
        TextViewBindingAdapter.setText(this.subtotalText, viewModel.subtotal.get());
        this.subtotalLayout.setVisibility(visibility(viewModel.subtotalVisibility));
        TextViewBindingAdapter.setText(this.serviceText, viewModel.service.get());
        this.serviceLayout.setVisibility(visibility(viewModel.serviceVisibility));
        TextViewBindingAdapter.setText(this.discountText, viewModel.discount.get());
        this.discountLayout.setVisibility(visibility(viewModel.discountVisibility));
        TextViewBindingAdapter.setText(this.penaltyText, viewModel.penalty.get());
        this.penaltyLayout.setVisibility(visibility(viewModel.penaltyVisibility));
        TextViewBindingAdapter.setText(this.totalText, viewModel.total.get());
        // Because this is a method reference, saveReceipt receives the clicked View, and it is
        // bound to the model read at the top of this pass.
        this.saveButton.setOnClickListener(viewModel::saveReceipt);
    }

    /** A visibility field that holds no value hides its row, as the fields start out GONE. */
    public static int visibility(ObservableField<Integer> field) {
        Integer value = field.get();
        return value == null ? View.GONE : value;
    }
}
