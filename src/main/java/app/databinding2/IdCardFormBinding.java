/*
 * Abstract form binding with a title, a CoordinatorLayout container and a photo ImageView, tied to
 * a MainFormIdCardViewModel in the protected mIdCardViewModel field. getIdCardViewModel reads that
 * field, and setting it is left to the concrete subclass's setIdCardViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel;

public abstract class IdCardFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final CoordinatorLayout container;
    @NonNull
    public final ImageView photoView;
    @Bindable
    protected MainFormIdCardViewModel mIdCardViewModel;

    /**
     * Nine views are accepted, but only title, container and photoView are kept. The id card
     * button and label, the upload text, the radio group and both radio buttons are not stored, so
     * they are not reachable through this class's fields.
     */
    public IdCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, CoordinatorLayout container, RelativeLayout idCardButton, TextView idCardLabel, ImageView photoView, TextView uploadText, RadioGroup locationGroup, RadioButton meLocationButton, RadioButton otherLocationButton
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.title = title;
        this.container = container;
        this.photoView = photoView;
    }

    @Nullable
    public MainFormIdCardViewModel getIdCardViewModel() {
        return mIdCardViewModel;
    }

    public abstract void setIdCardViewModel(@Nullable MainFormIdCardViewModel idCardViewModel);
}
