/*
 * Holds a cover image, a title, a RecyclerView, a ProgressBar and a second text view, and hands a
 * CsViewModel to a subclass through bindData. There is no @Bindable field for the model, so this
 * class keeps no reference to it and offers no getter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.customerservice.CsViewModel;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView descriptionTv;

  public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView titleText, RecyclerView itemList,
      ProgressBar loadingIndicator, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    // Field names differ from parameter names: titleTv comes from titleText, list from itemList,
    // progressBar from loadingIndicator and descriptionTv from emptyText; position, not name,
    // decides the match.
    this.titleTv = titleText;
    this.list = itemList;
    this.progressBar = loadingIndicator;
    this.descriptionTv = emptyText;
  }

  public abstract void bindData(@Nullable CsViewModel model);
}
