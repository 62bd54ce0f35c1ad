/*
 * Binds an apply-pilot view model to a layout made of a toolbar, a title text view and three
 * included step layouts. Changes arrive through onFieldChange, setViewModel or invalidateAll, each
 * of which sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, re-reads only the LiveData whose bits are set, and pushes the values into the views
 * and the included bindings. mDirtyFlags is guarded by synchronizing on this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dallarel.android.R;
import com.dallarel.android.view.drone.pilot.apply.ApplyPilotViewModel;

public class ApplyPilotBindingImpl extends ApplyPilotBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven binding slots, indexes 0 to 6; setIncludes declares that the view in slot 2 holds
    // three included layouts whose bindings go into slots 4, 5 and 6, in the order of the name and
    // layout arrays.
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(2, 
            new String[] {"layout_apply_pilot_step_info", "layout_apply_pilot_step_drone", "layout_apply_pilot_step_exp"},
            new int[] {4, 5, 6},
            new int[] {R.layout.layout_apply_pilot_step_info, R.layout.layout_apply_pilot_step_drone, R.layout.layout_apply_pilot_step_exp});
    // Null because every view this class needs is found through binding slots, none by id alone.
    sViewsWithIds = null;
  }
  @NonNull
  public final RelativeLayout mboundView0;
  @NonNull
  public final FrameLayout mboundView2;
  /**
   * Bits 0x1 to 0x200 mark local fields 0 to 9 as changed, 0x400 marks a new view model and 0x800
   * means rebind everything; starting at -1 sets every bit until the constructor's invalidateAll
   * replaces it with 0x800.
   */
  public long mDirtyFlags = -1L;

  public ApplyPilotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a seven-entry array laid out as sIncludes
    // describes, which the next constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ApplyPilotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 10 is the number of local field slots, matching cases 0 to 9 in onFieldChange. Slot 4
    // becomes profileLayout, slot 5 droneLayout, slot 6 expLayout, slot 3 the title and slot 1 the
    // toolbar.
    super(bindingComponent, root, 10
        , (android.widget.TextView) bindings[3]
        , (app.databinding2.LayoutApplyPilotStepDroneBinding) bindings[5]
        , (app.databinding2.FilterChipBinding) bindings[6]
        , (app.databinding2.NumberInputBinding) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // Clears the tag the mapping step used to find each bound view.
    this.titleView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.toolbar.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Sets 0x800 so the first executeBindings reads every LiveData and fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: 0x800 is part of every mask in executeBindings, so any other
        // pending bit would add nothing.
        mDirtyFlags = 0x800L;
    }
    // The included bindings are invalidated too, so a full rebind also redoes their own views.
    profileLayout.invalidateAll();
    droneLayout.invalidateAll();
    expLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if this binding has any dirty bit or any of the three included bindings still
        // has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (profileLayout.hasPendingBindings()) {
        return true;
    }
    if (droneLayout.hasPendingBindings()) {
        return true;
    }
    if (expLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 27 is the same property id setViewModel reports through notifyPropertyChanged; any other id
    // changes nothing and returns false.
    if (27 == variableId) {
      setViewModel((ApplyPilotViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ApplyPilotViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x400 is in every sub-mask of executeBindings, so a new view model makes all seven
        // LiveData be fetched and registered again.
        mDirtyFlags |= 0x400L;
    }
    // Tells observers of this binding that property 27 changed; the views themselves are updated
    // only by the rebind requested next.
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the same owner to the three included bindings so their LiveData are observed under
    // the same lifecycle as this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    profileLayout.setLifecycleOwner(lifecycleOwner);
    droneLayout.setLifecycleOwner(lifecycleOwner);
    expLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot under which a LiveData or included binding was registered; each
    // handler sets bit 1 << localFieldId, for example slot 6 sets 0x40, and a true result lets the
    // base class schedule a rebind. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadingAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelStepDroneAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDrone((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeStepInfoBinding((app.databinding2.NumberInputBinding) object, fieldId);
      case 3 :
        return onChangeStepExpBinding((app.databinding2.FilterChipBinding) object, fieldId);
      case 4 :
        return onChangeViewModelErrorAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelStepFlagAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepFlag((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelStepExpAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDynamicCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 7 :
        return onChangeViewModelStepInfoAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDynamicCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 8 :
        return onChangeViewModelStepTitleAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 9 :
        return onChangeStepDroneBinding((app.databinding2.LayoutApplyPilotStepDroneBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelLoadingAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLoadingAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepLoading, int fieldId) {
    // Only fieldId 0 counts; any other value marks nothing and returns false. Every handler below
    // follows the same pattern.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStepDroneAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDrone(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStepDroneAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDrone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStepInfoBinding(app.databinding2.NumberInputBinding StepInfoBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x4 lies outside every mask in executeBindings, so this bit only leads to a pass that
          // runs executeBindingsOn for the included bindings.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStepExpBinding(app.databinding2.FilterChipBinding StepExpBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelErrorAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStepFlagAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepFlag(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStepFlagAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStepExpAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDynamicCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStepExpAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDynamicCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStepInfoAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDynamicCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStepInfoAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepDynamicCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStepTitleAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStepTitleAndroidArchLifecycleLiveDataFlowableLiveDataAppViewmodelApplyStepTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeStepDroneBinding(app.databinding2.LayoutApplyPilotStepDroneBinding StepDroneBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the flags in one locked step means a change arriving while views are
    // updated sets a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once into a local so every LiveData in this pass comes from the same view model.
    ApplyPilotViewModel viewModel = this.viewModel;
    java.lang.Integer stepExpStateValue;
    java.lang.Integer stepInfoStateValue;
    java.lang.String toolbarTitleValue;
    int titleTextRes;
    java.lang.Integer stepDroneStateValue;
    java.lang.Integer stepDroneOptionStateValue;
    java.lang.Integer stepDroneInputStateValue;

    // 0xdf3 is 0x800, 0x400 and the seven LiveData bits 0x1, 0x2, 0x10, 0x20, 0x40, 0x80 and 0x100
    // combined. Example: only slot 4 changed, so dirtyFlags is 0x10; 0x10 & 0xc10 is nonzero while
    // every other sub-mask gives zero, so only the toolbar title is re-read and set.
    if ((dirtyFlags & 0xdf3L) != 0) {
        // Each sub-mask is 0xc00 plus one slot bit, so a LiveData is re-read when its own slot
        // changed, the view model was replaced or everything was invalidated.
        if ((dirtyFlags & 0xc01L) != 0) {
            LiveData<java.lang.Integer> stepExpState = viewModel != null ? viewModel.getExpInfoVisibility() : null;
            // Ties slot 0 to the LiveData just fetched, so its later changes come back through
            // onFieldChange with localFieldId 0; with no view model the slot is given null.
            updateLiveDataRegistration(0, stepExpState);
            stepExpStateValue = stepExpState != null ? stepExpState.getValue() : null;
        } else {
            stepExpStateValue = null;
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            LiveData<java.lang.Integer> stepInfoState = viewModel != null ? viewModel.getPilotInfoVisibility() : null;
            updateLiveDataRegistration(1, stepInfoState);
            stepInfoStateValue = stepInfoState != null ? stepInfoState.getValue() : null;
        } else {
            stepInfoStateValue = null;
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            LiveData<java.lang.String> toolbarTitle = viewModel != null ? viewModel.getStepTitle() : null;
            updateLiveDataRegistration(4, toolbarTitle);
            toolbarTitleValue = toolbarTitle != null ? toolbarTitle.getValue() : null;
        } else {
            toolbarTitleValue = null;
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            LiveData<java.lang.Integer> titleText = viewModel != null ? viewModel.getButtonText() : null;
            updateLiveDataRegistration(5, titleText);
            // safeUnbox turns a missing value into 0 instead of failing on a null Integer.
            titleTextRes = ViewDataBinding.safeUnbox(titleText != null ? titleText.getValue() : null);
        } else {
            titleTextRes = 0;
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            LiveData<java.lang.Integer> stepDroneState = viewModel != null ? viewModel.getDroneInfoVisibility() : null;
            updateLiveDataRegistration(6, stepDroneState);
            stepDroneStateValue = stepDroneState != null ? stepDroneState.getValue() : null;
        } else {
            stepDroneStateValue = null;
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            LiveData<java.lang.Integer> stepDroneOptionState = viewModel != null ? viewModel.getLocationListVisibility() : null;
            updateLiveDataRegistration(7, stepDroneOptionState);
            stepDroneOptionStateValue = stepDroneOptionState != null ? stepDroneOptionState.getValue() : null;
        } else {
            stepDroneOptionStateValue = null;
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            LiveData<java.lang.Integer> stepDroneInputState = viewModel != null ? viewModel.getEmptyLocationVisibility() : null;
            updateLiveDataRegistration(8, stepDroneInputState);
            stepDroneInputStateValue = stepDroneInputState != null ? stepDroneInputState.getValue() : null;
        } else {
            stepDroneInputStateValue = null;
        }
    } else {
        stepDroneInputStateValue = null;
        stepExpStateValue = null;
        stepInfoStateValue = null;
        stepDroneOptionStateValue = null;
        titleTextRes = 0;
        toolbarTitleValue = null;
        stepDroneStateValue = null;
    }
    // Each setter uses the same mask as its read above, so it runs exactly when its value was
    // freshly read and never with the placeholder default.
    if ((dirtyFlags & 0xc20L) != 0) {
        this.titleView.setText(titleTextRes);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        this.profileLayout.setCount(stepInfoStateValue);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        this.droneLayout.setCount(stepDroneStateValue);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
        this.expLayout.setMaxAmount(stepDroneInputStateValue);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        this.expLayout.setStepAmount(stepDroneOptionStateValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {
        this.expLayout.setMinAmount(stepExpStateValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        this.toolbar.setTitle(toolbarTitleValue);
    }
    // Runs after the setters above so the included bindings apply the values just handed to them
    // in this same pass.
    executeBindingsOn(profileLayout);
    executeBindingsOn(droneLayout);
    executeBindingsOn(expLayout);
  }
}
