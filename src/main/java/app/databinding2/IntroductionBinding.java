package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.intro.presenter.IntroPresenter;

/** Binding of activity_introduction: the logo and the presenter its button calls. */
public abstract class IntroductionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logo;

    @Bindable
    protected IntroPresenter model;

    protected IntroductionBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
    }

    public abstract void setModel(@Nullable IntroPresenter model);
}
