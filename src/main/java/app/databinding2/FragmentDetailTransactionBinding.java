/*
 * Base binding for a detail screen bound to a GenericDetailPresenter. The screen has a title, a
 * subtitle, an image and a footer text inside a scroll view. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and keeps the title, scroll view,
 * subtitle, image and footer text as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.melsato.detail.GenericDetailPresenter;

public abstract class FragmentDetailTransactionBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView footerText;
    /**
     * Bindable presenter that a concrete subclass receives through setModel.
     */
    @Bindable
    public GenericDetailPresenter model;

    public FragmentDetailTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ScrollView scrollView, TextView subtitleText, ImageView imageView, TextView footerText, LinearLayout footerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.footerText = footerText;
    }

    /**
     * Implemented by the concrete binding, which decides how the presenter is applied to these
     * views.
     */
    public abstract void setModel(@Nullable GenericDetailPresenter model);
}
