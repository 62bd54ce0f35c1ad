/*
 * Binds a PpobPaymentPresenter to the payment-choice screen. The presenter's observable fields set
 * each section's visibility, the texts and which channels are enabled, and a click on a channel
 * runs the matching presenter payment call. setListItem or setVariable stores the presenter and
 * requests a rebind. executeBindings then registers the presenter's fields in slots 1 to 20 and
 * pushes every value to the views. A change to the presenter or to any watched field sets the same
 * dirty bit, so every change redraws the whole screen; the flags are guarded by the binding's own
 * lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.melsato.payment.PpobPaymentPresenter;

/**
 * The mapper's binding for activity_choose_payment: the payment screen a PpobPaymentPresenter drives
 * (the purchase and top-up sections, the payment channels, the product's logo).
 */
public class ActivityChoosePaymentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    /**
     * Set it only through setListItem, which also registers the presenter in slot 0 and requests a
     * rebind; assigning the field directly skips both.
     */
    @Bindable
    public PpobPaymentPresenter listItem;
    /**
     * executeBindings never touches this view; it is only held for callers.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * The layouts in slot order: the purchase section, the top-up section, then the balance,
     * Alfamart, bank transfer and virtual account channels.
     */
    public ActivityChoosePaymentBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ImageView imageView) {
        super(obj, view, i);
        this.contentLayout = linearLayout;
        this.footerLayout = linearLayout2;
        this.balanceLayout = linearLayout3;
        this.alfamartLayout = linearLayout4;
        this.bankTransferLayout = linearLayout5;
        this.virtualAccountLayout = linearLayout6;
        this.iconView = imageView;
    }

    /**
     * Enabled from getBalanceEnough; a click pays from the balance through proceedToPpobPayment.
     */
    @NonNull
    public final LinearLayout balanceLayout;
    /**
     * Enabled from getAlfamartEnabled; a click calls payAlfamart.
     */
    @NonNull
    public final LinearLayout alfamartLayout;
    /**
     * Its visibility and description text come from getPpobDescriptionVisibility and
     * getPpobDescription.
     */
    @NonNull
    public final LinearLayout bankTransferLayout;
    /**
     * Its visibility and description text come from getMidtransDescriptionVisibility and
     * getMidtransDescription.
     */
    @NonNull
    public final LinearLayout virtualAccountLayout;
    /**
     * These views are filled by the array constructor, not the layout constructor, so they stay
     * null when only the layout constructor runs.
     */
    public TextView customerLabelText;
    public TextView amountText;
    public TextView balanceText;
    public TextView bankTransferDescriptionText;
    public TextView virtualAccountDescriptionText;
    /** The notices that the balance (under its minimum) and Alfamart are not available. */
    public TextView balanceNoticeText;
    public TextView alfamartNoticeText;
    /** The manual transfer's BCA, BNI and BRI choices. */
    public TextView[] bankTransferButtons = new TextView[3];
    /** The virtual account's BCA, BNI, Mandiri, Permata and other-bank choices. */
    public TextView[] virtualAccountButtons = new TextView[5];
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2, and
     * setListItem or any field change ORs in 0x1. executeBindings reads the value and zeroes it
     * under the lock.
     */
    public long mDirtyFlags = -1L;

    /**
     * Maps 23 view slots from the root; positions 1 to 22 are read below.
     */
    public ActivityChoosePaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, null));
    }

    /**
     * Passes 21 as the local field count, one for each registration slot from 0 to 20. Array
     * positions 1 to 7 go to the layout constructor, 8 to 14 are the single text views, 15 to 17
     * the transfer buttons and 18 to 22 the virtual-account buttons.
     */
    public ActivityChoosePaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, 21, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (ImageView) bindings[7]);
        this.customerLabelText = (TextView) bindings[8];
        this.amountText = (TextView) bindings[9];
        this.balanceText = (TextView) bindings[10];
        this.bankTransferDescriptionText = (TextView) bindings[11];
        this.virtualAccountDescriptionText = (TextView) bindings[12];
        this.balanceNoticeText = (TextView) bindings[13];
        this.alfamartNoticeText = (TextView) bindings[14];
        // Worked index: transfer button i reads bindings[15 + i], so i = 2 reads position 17, the
        // last one before the virtual-account run starts at 18.
        for (int i = 0; i < bankTransferButtons.length; i++) {
            bankTransferButtons[i] = (TextView) bindings[15 + i];
        }
        // Button i reads bindings[18 + i], so virtualAccountButtons[4] reads position 22, the last
        // slot of the array.
        for (int i = 0; i < virtualAccountButtons.length; i++) {
            virtualAccountButtons[i] = (TextView) bindings[18 + i];
        }
        // Clears the tag on each mapped view once its reference has been stored.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the initial dirty bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Registers the presenter in slot 0 so a change it reports reaches onFieldChange, then stores
     * it and sets bit 0x1. The property id it notifies is the same id that setVariable accepts.
     */
    public void setListItem(@Nullable PpobPaymentPresenter ppobPaymentPresenter) {
        updateRegistration(0, ppobPaymentPresenter);
        this.listItem = ppobPaymentPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PpobPaymentPresenter getListItem() {
        return listItem;
    }

    /**
     * Replaces the flags rather than ORing into them; 0x2 alone is enough because executeBindings
     * treats either low bit as a full rebind.
     */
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
        // Only this one variable id is accepted; any other id returns false and leaves the
        // presenter unchanged.
        if (BR.viewModel == variableId) {
            setListItem((PpobPaymentPresenter) variable);
            return true;
        }
        return false;
    }

    /** Slot 0 is the presenter, slots 1 to 20 the observable fields the views show. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every slot and field id leads to the same bit and a true result, so even an unrelated
        // property change requests a full rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change that arrives while the views
        // are being set marks a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the click lambdas below keep the presenter that
        // was bound even if setListItem later swaps it.
        final PpobPaymentPresenter presenter = listItem;
        // Worked case: the flags are 0x1 after setListItem and 0x2 after invalidateAll, and both
        // pass the 0x3 mask. A null presenter returns early and leaves the views showing their
        // previous values.
        if ((dirtyFlags & 0x3L) == 0 || presenter == null) {
            return;
        }
        // Registering again on every pass keeps each slot on the presenter's current field
        // objects, so a change to any of them comes back through onFieldChange as bit 0x1.
        updateRegistration(1, presenter.getCustomerLabel());
        updateRegistration(2, presenter.getAmountText());
        updateRegistration(3, presenter.getBalanceText());
        updateRegistration(4, presenter.getAlfamartVisibility());
        updateRegistration(5, presenter.getPpobDescription());
        updateRegistration(6, presenter.getMidtransDescription());
        updateRegistration(7, presenter.getPpobVisibility());
        updateRegistration(8, presenter.getTopUpVisibility());
        updateRegistration(9, presenter.getPpobDescriptionVisibility());
        updateRegistration(10, presenter.getMidtransDescriptionVisibility());
        updateRegistration(11, presenter.getBalanceEnough());
        updateRegistration(12, presenter.getBalanceWarningVisibility());
        updateRegistration(13, presenter.getAlfamartEnabled());
        updateRegistration(14, presenter.getPpobBcaEnabled());
        updateRegistration(15, presenter.getPpobBniEnabled());
        updateRegistration(16, presenter.getPpobBriEnabled());
        updateRegistration(17, presenter.getMidtransBcaEnabled());
        updateRegistration(18, presenter.getMidtransBniEnabled());
        updateRegistration(19, presenter.getMidtransMandiriEnabled());
        updateRegistration(20, presenter.getMidtransPermataEnabled());
        // The section visibilities are used as they are read, unlike the channel notices below,
        // which go through visibility().
        this.contentLayout.setVisibility(presenter.getPpobVisibility().get());
        this.footerLayout.setVisibility(presenter.getTopUpVisibility().get());
        TextViewBindingAdapter.setText(this.customerLabelText, presenter.getCustomerLabel().get());
        TextViewBindingAdapter.setText(this.amountText, presenter.getAmountText().get());
        TextViewBindingAdapter.setText(this.balanceText, presenter.getBalanceText().get());
        // The presenter's channel visibilities are those of the notices that a channel is not
        // available (VISIBLE when it is off); its Enabled fields enable the choices.
        this.balanceLayout.setEnabled(isTrue(presenter.getBalanceEnough()));
        this.balanceNoticeText.setVisibility(visibility(presenter.getBalanceWarningVisibility()));
        this.alfamartLayout.setEnabled(isTrue(presenter.getAlfamartEnabled()));
        this.alfamartNoticeText.setVisibility(visibility(presenter.getAlfamartVisibility()));
        // Worked case: if getPpobBcaEnabled holds null, the BCA transfer choice is disabled,
        // because isTrue passes only Boolean.TRUE.
        this.bankTransferButtons[0].setEnabled(isTrue(presenter.getPpobBcaEnabled()));
        this.bankTransferButtons[1].setEnabled(isTrue(presenter.getPpobBniEnabled()));
        this.bankTransferButtons[2].setEnabled(isTrue(presenter.getPpobBriEnabled()));
        this.virtualAccountButtons[0].setEnabled(isTrue(presenter.getMidtransBcaEnabled()));
        this.virtualAccountButtons[1].setEnabled(isTrue(presenter.getMidtransBniEnabled()));
        this.virtualAccountButtons[2].setEnabled(isTrue(presenter.getMidtransMandiriEnabled()));
        this.virtualAccountButtons[3].setEnabled(isTrue(presenter.getMidtransPermataEnabled()));
        // Listeners are set again on every rebind. Each one replaces the previous listener on its
        // view and captures the presenter read above.
        this.balanceLayout.setOnClickListener(v -> presenter.proceedToPpobPayment());
        this.alfamartLayout.setOnClickListener(v -> presenter.payAlfamart());
        this.bankTransferButtons[0].setOnClickListener(v -> presenter.payBcaTransfer());
        this.bankTransferButtons[1].setOnClickListener(v -> presenter.payBniTransfer());
        this.bankTransferButtons[2].setOnClickListener(v -> presenter.payBriTransfer());
        this.virtualAccountButtons[0].setOnClickListener(v -> presenter.payMidtransBca());
        this.virtualAccountButtons[1].setOnClickListener(v -> presenter.payMidtransBni());
        this.virtualAccountButtons[2].setOnClickListener(v -> presenter.payMidtransMandiri());
        this.virtualAccountButtons[3].setOnClickListener(v -> presenter.payMidtransPermata());
        this.virtualAccountButtons[4].setOnClickListener(v -> presenter.payMidtransOther());
        // Each description section takes its visibility and its text from a matching pair of
        // presenter fields.
        this.bankTransferLayout.setVisibility(presenter.getPpobDescriptionVisibility().get());
        TextViewBindingAdapter.setText(this.bankTransferDescriptionText, presenter.getPpobDescription().get());
        this.virtualAccountLayout.setVisibility(presenter.getMidtransDescriptionVisibility().get());
        TextViewBindingAdapter.setText(this.virtualAccountDescriptionText, presenter.getMidtransDescription().get());
    }

    /**
     * Only Boolean.TRUE gives true; a field holding null or FALSE gives false, so an unset flag
     * leaves its view disabled.
     */
    private static boolean isTrue(androidx.databinding.ObservableField<Boolean> field) {
        return Boolean.TRUE.equals(field.get());
    }

    /**
     * An unset visibility reads as GONE; any value that is set, such as VISIBLE, passes through
     * unchanged.
     */
    private static int visibility(androidx.databinding.ObservableField<Integer> field) {
        Integer value = field.get();
        return value == null ? View.GONE : value;
    }
}
