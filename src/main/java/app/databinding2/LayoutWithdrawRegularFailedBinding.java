package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.withdraw.status.viewmodel.WithdrawFailedViewModel;

/**
 * The mapper's binding for layout_withdraw_regular_failed, a regular cash withdrawal that failed:
 * the reason as title and the button that closes the error, from a WithdrawFailedViewModel, as
 * layout_withdraw_failed shows them.
 */
public class LayoutWithdrawRegularFailedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button closeButton;
    @Bindable
    public WithdrawFailedViewModel mItem;
    public long mDirtyFlags = -1L;

    public LayoutWithdrawRegularFailedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    public LayoutWithdrawRegularFailedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.container = (LinearLayout) bindings[0];
        this.iconImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.closeButton = (Button) bindings[3];
        this.container.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable WithdrawFailedViewModel item) {
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public WithdrawFailedViewModel getItem() {
        return mItem;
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
        if (BR.viewModel == variableId) {
            setItem((WithdrawFailedViewModel) variable);
            return true;
        }
        return false;
    }

    /** Slot 0 is the item, slots 1 and 2 its title and message. */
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
        final WithdrawFailedViewModel item = mItem;
        if ((dirtyFlags & 0x3L) == 0 || item == null) {
            return;
        }
        ObservableField<String> title = item.getTitle();
        ObservableField<String> message = item.getMessage();
        updateRegistration(1, title);
        updateRegistration(2, message);
        TextViewBindingAdapter.setText(this.titleText, title.get());
        TextViewBindingAdapter.setText(this.closeButton, message.get());
        this.closeButton.setOnClickListener(item::onCloseBtnClick);
    }
}
