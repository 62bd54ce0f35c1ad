/*
 * Carries two TextViews out of a large panel layout and an InputViewModel for data binding. The
 * constructor receives twenty-four views in layout order but keeps only the two text fields. The
 * model is supplied through setStatsModel and is null until then.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.qr.input.InputViewModel;

public abstract class StatsPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public InputViewModel statsModel;

  public StatsPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privacyText, TextView totalCountText, TextView totalValueText,
      TextView removedFilesText, TextView preserveNumbersText, TextView storageMapText,
      TextView storageUsedText, TextView storageLimitText, TextView storageDescText,
      TextView reduceText, FrameLayout availableSpaceContainer, ImageButton backButton,
      ImageButton saveButton, ImageButton copyButton, ImageButton moreButton,
      TextView availableSpaceText, ImageView sensorStatusIcon, TextView sensorTitleText,
      LinearLayout sensorCard, TextView sensorProgressText, LinearLayout sensorHeaderRow,
      TextView sensorAccuracyText, LinearLayout sensorProgressRow, LinearLayout sensorTrackRow) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleText comes from the 18th view argument, sensorTitleText, and subtitleText from the
    // 22nd, sensorAccuracyText; inserting or removing a parameter before them shifts which views
    // these fields get.
    this.titleText = sensorTitleText;
    this.subtitleText = sensorAccuracyText;
  }

  public abstract void setStatsModel(@Nullable InputViewModel statsModel);
}
