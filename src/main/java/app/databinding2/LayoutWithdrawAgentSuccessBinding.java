/*
 * Binds a WithdrawResultViewModel to a layout of a root LinearLayout, an icon, a label, a message
 * text and a button. setViewModel, and any change in the four observed slots, sets bit 0x1 of
 * mDirtyFlags and requests a rebind. executeBindings then registers the model's title, message and
 * button-text observables, copies their values into the label, message and button, and points the
 * button's click at onFinishBtnClick.
 */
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallarel.android.BR;

import app.withdraw.status.viewmodel.WithdrawResultViewModel;

/**
 * The mapper's binding for layout_withdraw_agent_success, the agent's view of a finished cash
 * withdrawal: icon and label with a WithdrawResultViewModel variable (its title, message and the
 * button that finishes the screen).
 */
public class LayoutWithdrawAgentSuccessBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    // variables
    @Bindable
    public WithdrawResultViewModel viewModel;

    public LayoutWithdrawAgentSuccessBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView labelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

    public LinearLayout mboundView0;
    public TextView messageText;
    public Button finishButton;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2 so that the
     * first pass still runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutWithdrawAgentSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots filled by tag: 0 is the root, 1 the icon, 2 the label, 3 the message and 4
        // the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    public LayoutWithdrawAgentSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the icon and label to the view-storing constructor with four local field slots,
        // then keeps the remaining three views in its own fields.
        this(bindingComponent, root, 4, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.messageText = (TextView) bindings[3];
        this.finishButton = (Button) bindings[4];
        // Clears the binding tag on every entry, so each of the five slots must hold a view for
        // this cast and call to succeed.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable WithdrawResultViewModel viewModel) {
        // Registering the model as slot 0 before storing it routes its own change notifications to
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
            setViewModel((WithdrawResultViewModel) variable);
            return true;
        }
        return false;
    }

    /** Slot 0 is the view model, slots 1 to 3 its title, message and button texts. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any slot counts as a model change, so an update to one text reruns the whole
        // pass and rewrites all three texts.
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
        final WithdrawResultViewModel viewModel = this.viewModel;
        // Nothing is written without a set bit or with a null model, so clearing the model leaves
        // the texts and listener as they were.
        if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
            return;
        }
        // Registration is repeated on each pass, so if the model hands out new observables,
        // observation moves to the current ones.
        updateRegistration(1, viewModel.getTitleText());
        updateRegistration(2, viewModel.getMessageText());
        updateRegistration(3, viewModel.getButtonText());
        TextViewBindingAdapter.setText(this.labelText, viewModel.getTitleText().get());
        TextViewBindingAdapter.setText(this.messageText, viewModel.getMessageText().get());
        TextViewBindingAdapter.setText(this.finishButton, viewModel.getButtonText().get());
        // A new listener is set on every pass and is bound to whichever model is current at that
        // moment.
        this.finishButton.setOnClickListener(viewModel::onFinishBtnClick);
    }
}
