package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import agro.shop.list.ShopListViewModel;

/**
 * Binding of the agro shop location screen (fragment_agroshop_location), bound to a
 * ShopListViewModel: the shop list sheet, its summary card and the location permission views.
 */
public abstract class LocationPermissionBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView agentSubtitleView;

  @NonNull
  public final ImageView alertView;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final TextView agentTitleView;

  @NonNull
  public final CardView bottomSheetLayout;

  @NonNull
  public final TextView emptyTitleView;

  @NonNull
  public final RecyclerView shopList;

  @Bindable
  protected ShopListViewModel viewModel;

  public LocationPermissionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agentSubtitleView, ImageView alertView, RelativeLayout emptyContainer,
      TextView agentTitleView, CardView bottomSheetLayout, TextView emptyTitleView,
      RecyclerView shopList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentSubtitleView = agentSubtitleView;
    this.alertView = alertView;
    this.emptyContainer = emptyContainer;
    this.agentTitleView = agentTitleView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.emptyTitleView = emptyTitleView;
    this.shopList = shopList;
  }

  public abstract void setViewModel(@Nullable ShopListViewModel viewModel);

  @Nullable
  public ShopListViewModel getViewModel() {
    return viewModel;
  }
}
