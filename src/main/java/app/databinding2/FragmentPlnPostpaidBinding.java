/*
 * Abstract binding with two AutoCompleteTextView inputs and an action button, paired with a
 * PlnPostpaidViewModel kept in the protected mSearchModel field. getSearchModel reads that field
 * and a concrete subclass implements setSearchModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.plnpostpaid.PlnPostpaidViewModel;

public abstract class FragmentPlnPostpaidBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView firstInputView;
    @NonNull
    public final AutoCompleteTextView secondInputView;
    @NonNull
    public final AppCompatButton actionButton;
    @Bindable
    protected PlnPostpaidViewModel mSearchModel;

    /**
     * Parameters are renamed when stored: firstInput becomes firstInputView, secondInput becomes
     * secondInputView and submitButton becomes actionButton. The two inputs share a type, so their
     * order alone decides which field gets which view.
     */
    public FragmentPlnPostpaidBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView firstInput, AutoCompleteTextView secondInput, AppCompatButton submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.firstInputView = firstInput;
        this.secondInputView = secondInput;
        this.actionButton = submitButton;
    }

    @Nullable
    public PlnPostpaidViewModel getSearchModel() {
        return mSearchModel;
    }

    public abstract void setSearchModel(@Nullable PlnPostpaidViewModel searchModel);
}
