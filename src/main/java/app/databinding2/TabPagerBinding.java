/*
 * Declares a binding that keeps a tab layout and a view pager, and requires subclasses to accept a
 * GoldViewModel through setItem.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.gold.container.GoldViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mainLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewPager;
  }

  /**
   * No field in this class holds the item, so storing it is left to the implementing subclass.
   */
  public abstract void setItem(@Nullable GoldViewModel item);
}
