/*
 * Holds the root layout of a row bound to an AchievementViewModel, leaving setViewModel to a
 * subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AchievementViewModel;

public abstract class RowBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * getViewModel returns this field as it was last assigned, which is null until a subclass or
     * caller sets it.
     */
    @Bindable
    public AchievementViewModel viewModel;

    public RowBinding(Object obj, View view, int i, LinearLayout linearLayout) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
    }

    @Nullable
    public AchievementViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable AchievementViewModel achievementViewModel);
}
