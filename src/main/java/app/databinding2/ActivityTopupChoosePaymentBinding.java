package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ItemClickListener;
import app.topup.history.TopUpPaymentPresenter;

/**
 * activity_topup_choose_payment as the data binding compiler makes it: the amount, the payment
 * channels with their click callbacks, the Alfamart channel enabled by dokuEnabled and the virtual
 * accounts by midtransEnabled, each with its "not available" note. Slots 0-4 observe amountText,
 * dokuEnabled, dokuVisibility, midtransEnabled and midtransVisibility; 0x20 is the view model
 * replaced and 0x40 invalidateAll.
 */
public class ActivityTopupChoosePaymentBinding extends LinearGridBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout geraiLayout;
    @NonNull
    public final TextView geraiNote;
    @NonNull
    public final LinearLayout transferLayout;
    @NonNull
    public final LinearLayout vaLayout;
    @NonNull
    public final TextView vaNote;
    @NonNull
    public final TextView[] channels = new TextView[9];

    public final View.OnClickListener[] channelCallbacks = new View.OnClickListener[9];
    public long mDirtyFlags = -1L;

    public ActivityTopupChoosePaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityTopupChoosePaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.geraiLayout = (LinearLayout) bindings[2];
        this.geraiLayout.setTag(null);
        this.geraiNote = (TextView) bindings[4];
        this.geraiNote.setTag(null);
        this.transferLayout = (LinearLayout) bindings[5];
        this.transferLayout.setTag(null);
        this.vaLayout = (LinearLayout) bindings[9];
        this.vaLayout.setTag(null);
        this.vaNote = (TextView) bindings[10];
        this.vaNote.setTag(null);
        // Channels in the order of the presenter's handlers: gerai, BCA, BNI, BRI transfer, then
        // the virtual accounts: any bank, BCA, BNI, Mandiri, Permata.
        int[] slots = {3, 6, 7, 8, 11, 12, 13, 14, 15};
        for (int i = 0; i < slots.length; i++) {
            View view = (View) bindings[slots[i]];
            view.setTag(null);
            channels[i] = (TextView) view;
            channelCallbacks[i] = new ItemClickListener(this, i + 1);
        }
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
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
            setViewModel((TopUpPaymentPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopUpPaymentPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    private static boolean dirty(long dirtyFlags, int localFieldId) {
        return (dirtyFlags & ((1L << localFieldId) | 0x60L)) != 0;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopUpPaymentPresenter viewModel = this.viewModel;
        ObservableField<String> viewModelAmountText = viewModel != null ? viewModel.amountText : null;
        ObservableField<Boolean> viewModelDokuEnabled = viewModel != null ? viewModel.dokuEnabled : null;
        ObservableField<Integer> viewModelDokuVisibility = viewModel != null ? viewModel.dokuVisibility : null;
        ObservableField<Boolean> viewModelMidtransEnabled = viewModel != null ? viewModel.midtransEnabled : null;
        ObservableField<Integer> viewModelMidtransVisibility = viewModel != null ? viewModel.midtransVisibility : null;
        if (dirty(dirtyFlags, 0)) {
            updateRegistration(0, viewModelAmountText);
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountText != null ? viewModelAmountText.get() : null);
        }
        if (dirty(dirtyFlags, 1)) {
            updateRegistration(1, viewModelDokuEnabled);
            this.channels[0].setEnabled(safeUnbox(viewModelDokuEnabled != null ? viewModelDokuEnabled.get() : null));
        }
        if (dirty(dirtyFlags, 2)) {
            updateRegistration(2, viewModelDokuVisibility);
            this.geraiNote.setVisibility(safeUnbox(viewModelDokuVisibility != null ? viewModelDokuVisibility.get() : null));
        }
        if (dirty(dirtyFlags, 3)) {
            updateRegistration(3, viewModelMidtransEnabled);
            boolean enabled = safeUnbox(viewModelMidtransEnabled != null ? viewModelMidtransEnabled.get() : null);
            for (int i = 4; i < channels.length; i++) {
                this.channels[i].setEnabled(enabled);
            }
        }
        if (dirty(dirtyFlags, 4)) {
            updateRegistration(4, viewModelMidtransVisibility);
            this.vaNote.setVisibility(safeUnbox(viewModelMidtransVisibility != null ? viewModelMidtransVisibility.get() : null));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            for (int i = 0; i < channels.length; i++) {
                this.channels[i].setOnClickListener(channelCallbacks[i]);
            }
        }
    }

    @Override
    public void onItemClick(int sourceId, View callbackArg_0) {
        TopUpPaymentPresenter viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        switch (sourceId) {
            case 1: viewModel.onGerai(callbackArg_0); break;
            case 2: viewModel.onTransferBCA(callbackArg_0); break;
            case 3: viewModel.onTransferBNI(callbackArg_0); break;
            case 4: viewModel.onTransferBRI(callbackArg_0); break;
            case 5: viewModel.onVA(callbackArg_0); break;
            case 6: viewModel.onVABCA(callbackArg_0); break;
            case 7: viewModel.onVABNI(callbackArg_0); break;
            case 8: viewModel.onVAMandiri(callbackArg_0); break;
            case 9: viewModel.onVAPermata(callbackArg_0); break;
        }
    }
}
