package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.core.icon.ProgressListener;
import com.dallarel.core.data.state.Resource;

/**
 * The binding of layout_bottom_detail_transaction (print, share and share-receipt buttons) as the
 * detail screens see it; ItemCountBinding implements it.
 */
public abstract class BottomDetailTransactionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftButton;
    @NonNull
    public final LinearLayout rightButton;
    @NonNull
    public final LinearLayout centerButton;

    @Bindable
    protected Integer count;
    @Bindable
    protected ProgressListener presenter;
    @Bindable
    protected Resource resource;

    protected BottomDetailTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout leftButton, LinearLayout rightButton, LinearLayout centerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.centerButton = centerButton;
    }

    public abstract void setCount(@Nullable Integer count);

    public abstract void setPresenter(@Nullable ProgressListener presenter);

    public abstract void setResource(@Nullable Resource resource);
}
