/*
 * Abstract binding for a filter screen with a chip group, an input field, two lists, a scroll view
 * and an empty-state text, plus three bindable Integer amounts for min, max and step that
 * subclasses set. The constructor stores several views under names that differ from its
 * parameters: chipList becomes certificateImageRv, chipContainer becomes locationView, chipGroup
 * becomes locationChipGroup, filterInput becomes experienceEt and resultList becomes
 * projectImageRv.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public abstract class FilterChipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView certificateImageRv;

  @NonNull
  public final FrameLayout locationView;

  @NonNull
  public final ChipGroup locationChipGroup;

  @NonNull
  public final EditText experienceEt;

  @NonNull
  public final RecyclerView projectImageRv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public Integer mMinAmount;

  @Bindable
  public Integer mMaxAmount;

  @Bindable
  public Integer mStepAmount;

  public FilterChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chipList, FrameLayout chipContainer, ChipGroup chipGroup, EditText filterInput,
      RecyclerView resultList, NestedScrollView scrollView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateImageRv = chipList;
    this.locationView = chipContainer;
    this.locationChipGroup = chipGroup;
    this.experienceEt = filterInput;
    this.projectImageRv = resultList;
    this.scrollView = scrollView;
    this.emptyText = emptyText;
  }

  /**
   * The three amount setters take nullable Integers, and the fields start as null, so code reading
   * mMinAmount, mMaxAmount or mStepAmount has to handle null.
   */
  public abstract void setMinAmount(@Nullable Integer minAmount);

  public abstract void setMaxAmount(@Nullable Integer maxAmount);

  public abstract void setStepAmount(@Nullable Integer stepAmount);
}
