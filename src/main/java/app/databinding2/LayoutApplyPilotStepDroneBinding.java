package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with two inputs, two texts and a list. Its only variable is a count.
 */
public abstract class LayoutApplyPilotStepDroneBinding extends ViewDataBinding {
  @NonNull
  public final EditText droneBrandEt;

  @NonNull
  public final TextView droneBrandLabel;

  @NonNull
  public final RecyclerView droneImageRv;

  @NonNull
  public final EditText droneTypeEt;

  @NonNull
  public final TextView droneTypeLabel;

  /**
   * Boxed Integer, so null (no count set) stays distinct from zero.
   */
  @Bindable
  public Integer mCount;

  public LayoutApplyPilotStepDroneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, TextView labelText, RecyclerView itemList, EditText secondInput,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.droneBrandEt = firstInput;
    this.droneBrandLabel = labelText;
    this.droneImageRv = itemList;
    this.droneTypeEt = secondInput;
    this.droneTypeLabel = hintText;
  }

  /**
   * Null is accepted and means no count.
   */
  public abstract void setCount(@Nullable Integer count);
}
