/*
 * Declares the abstract binding for a layout wrapped in a ScrollView, driven by an InvitePresenter
 * held in a public @Bindable field. The scroll view argument is not kept as a field, and a
 * subclass implements setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.invite.InvitePresenter;

public abstract class ScrollBinding extends ViewDataBinding {

    @Bindable
    public InvitePresenter mViewModel;

    public ScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable InvitePresenter viewModel);

}
