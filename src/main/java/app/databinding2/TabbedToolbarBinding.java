/*
 * Abstract binding that keeps only a Toolbar and its title TextView, plus a public PointsViewModel
 * variable applied by a subclass's setTabModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.points.PointsViewModel;

public abstract class TabbedToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @Bindable
    public PointsViewModel tabModel;

    /**
     * appBarLayout, tabLayout and viewPager are accepted but not stored, and toolbarTitle is kept
     * as titleText.
     */
    public TabbedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, View appBarLayout, TabLayout tabLayout, Toolbar toolbar, TextView toolbarTitle, ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.toolbar = toolbar;
        this.titleText = toolbarTitle;
    }

    public abstract void setTabModel(@Nullable PointsViewModel tabModel);
}
