/*
 * Base binding for an empty-state layout with a title, an icon, a subtitle and a description. The
 * constructor only forwards the binding component, root and observed-field count to
 * ViewDataBinding and keeps none of the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyTitle, ImageView emptyIcon, TextView emptySubtitle, TextView emptyDesc) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
