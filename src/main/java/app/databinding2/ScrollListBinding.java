/*
 * Declares the typed handle for a receipt layout: the constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps the scroll view as a final field. A
 * ReceiptViewModel sits in a bindable field that a concrete subclass binds through setPageState.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.view.ReceiptViewModel;

public abstract class ScrollListBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView contentScroll;

    @Bindable
    public ReceiptViewModel pageState;

    public ScrollListBinding(Object bindingComponent, View root, int localFieldCount,
        TextView headerText, ScrollView contentScroll, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.contentScroll = contentScroll;
    }

    /**
     * Nullable per the annotation; the implementing subclass decides how the page reflects it.
     */
    public abstract void setPageState(@Nullable ReceiptViewModel pageState);
}
