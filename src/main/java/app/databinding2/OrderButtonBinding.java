/*
 * Binds a checkout view model to a single order button; its only work is attaching a click
 * listener that forwards to the view model. Bit 1 marks a new or changed view model and bit 2 a
 * full invalidation. executeBindings reads both bits through mask 3 and swaps the button's
 * listener, and a null view model clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CheckoutViewModel;
import com.dallarel.android.R;

public class OrderButtonBinding extends RecyclerViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time a view model is bound and reused afterwards, re-pointed through
     * withViewModel.
     */
    public OrderButtonBinding.OrderClickListener orderClickListener;
    /**
     * Bit 1 marks the view model and bit 2 a full invalidation, read and written under
     * synchronized(this).
     */
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout orderButtonContainer;
    @NonNull
    public final AppCompatButton orderButton;

    /**
     * Maps the layout's 3 views; the view with id button_container goes to slot 2 through
     * sViewsWithIds.
     */
    public OrderButtonBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only slot 0, the view model registered in setViewModel, is observed.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return this.onOrderViewModelChange((CheckoutViewModel) obj, i2);
            default:
                return false;
        }
    }

    /**
     * With no view model, clickListener stays null, so the button's listener is removed rather
     * than left pointing at an old model.
     */
    @Override
    public void executeBindings() {
        OrderButtonBinding.OrderClickListener clickListener = null;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckoutViewModel orderviewmodel = super.viewModel;
        // Mask 3 covers both bits, so a new view model or invalidateAll triggers the same update.
        long j2 = j & 3;
        if (j2 != 0) {
            if (orderviewmodel != null) {
                OrderButtonBinding.OrderClickListener clickListener2 = this.orderClickListener;
                if (clickListener2 == null) {
                    clickListener2 = new OrderButtonBinding.OrderClickListener();
                    this.orderClickListener = clickListener2;
                }
                clickListener = clickListener2.withViewModel(orderviewmodel);
            }
        }
        if (j2 != 0) {
            this.orderButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns 2, which mask 3 matches, so the next pass reattaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only variable id 27 is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        if (27 == variableId) {
            setViewModel((CheckoutViewModel) value);
            return z;
        }
        z = false;
        return z;
    }

    @Override
    public void setViewModel(@Nullable CheckoutViewModel checkoutviewmodel) {
        updateRegistration(0, checkoutviewmodel);
        this.viewModel = checkoutviewmodel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * A reusable handler that sends the button click to onClickBuatPesanan on the view model it
     * holds.
     */
    public static class OrderClickListener implements View.OnClickListener {
        public CheckoutViewModel viewModel;

        /**
         * Returns null for a null model, so the caller's setOnClickListener clears the handler.
         */
        public OrderButtonBinding.OrderClickListener withViewModel(CheckoutViewModel orderviewmodel) {
            this.viewModel = orderviewmodel;
            if (orderviewmodel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClickBuatPesanan(view);
        }
    }

    /**
     * Sets bit 1 only for property id 0, the whole-object change; any other property id returns
     * false and causes no rebind.
     */
    public final boolean onOrderViewModelChange(CheckoutViewModel checkoutviewmodel, int orderviewmodel) {
        if (orderviewmodel != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    /**
     * Slot 2 goes to the superclass as a RecyclerView, and slots 0 and 1 are kept here with their
     * tags cleared; invalidateAll then schedules the first pass.
     */
    public OrderButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 1, (RecyclerView) objects[2]);
        this.dirtyFlags = -1;
        this.orderButtonContainer = (RelativeLayout) objects[0];
        this.orderButtonContainer.setTag(null);
        this.orderButton = (AppCompatButton) objects[1];
        this.orderButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.button_container, 2);
    }
}
