package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.MonthHeaderModel;

/**
 * Exposes only the header title view; the RecyclerView passed to the constructor is not kept in
 * any field.
 */
public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    @Bindable
    public MonthHeaderModel model;

    @NonNull
    public final TextView headerTitle;

    public RecyclerTextBinding2(Object obj, View view, int i, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        headerTitle = textView;
    }
}
