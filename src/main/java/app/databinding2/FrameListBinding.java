/*
 * Keeps typed references to the views of a framed list screen and a bindable presenter. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding
 * first, then stores each view once in a final field, so the references stay fixed for the
 * binding's life; a concrete subclass implements setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.melsato.confirmation.ConfirmationPresenterImpl;

/**
 * Binding for a framed list layout. Its variable is a ConfirmationPresenterImpl held in viewModel.
 */
public abstract class FrameListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public ConfirmationPresenterImpl viewModel;

  /**
   * Arguments are matched by position, not by name: linearLayout and linearLayout1 sit between
   * headerLayout and footerLayout, so a caller that drops or reorders them shifts every later view
   * into the wrong field.
   */
  public FrameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView iconImage, LinearLayout headerLayout,
      LinearLayout linearLayout, LinearLayout linearLayout1, LinearLayout footerLayout,
      LinearLayout actionLayout, LinearLayout extraLayout, RecyclerView itemList,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.extraLayout = extraLayout;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }

  public abstract void setItem(@Nullable ConfirmationPresenterImpl item);
}
