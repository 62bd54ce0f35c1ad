/*
 * Abstract binding that keeps only a ChipGroup and a ChooseLocationViewModel held in the protected
 * mFilter field. getFilter reads that field and the concrete subclass writes it through setFilter.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.ChipGroup;

import app.ui.location.choose.ChooseLocationViewModel;

public abstract class FilterBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup chipGroup;

    @Bindable
    protected ChooseLocationViewModel mFilter;

    /**
     * Of the seven views passed in, only chipGroup is stored. The empty icon and label, edit text,
     * list, refresh layout and search label are accepted but cannot be reached through this class.
     */
    public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyIcon, TextView emptyLabel, ChipGroup chipGroup, EditText editText, RecyclerView list, SwipeRefreshLayout refreshLayout, TextView searchLabel) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.chipGroup = chipGroup;
    }

    public abstract void setFilter(@Nullable ChooseLocationViewModel filter);

    @Nullable
    public ChooseLocationViewModel getFilter() {
        return mFilter;
    }
}
