/*
 * Binds a result screen layout to a ResultApplyPilotViewModel. Seven LiveData values from the view
 * model drive the text of three TextViews, the ImageView drawable and the visibility of actionText
 * and two layouts. Each LiveData is registered in its own slot, 0 to 6, and onFieldChange routes a
 * change in a slot to a handler that ORs one bit into dirtyFlags. setViewModel adds bit 0x80 and
 * invalidateAll sets bit 0x100. executeBindings takes and clears the flags under the object lock,
 * re-reads and re-registers only the flagged LiveData, and pushes those values to the views.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapter.BindingAdapters;

import com.dallarel.android.view.drone.pilot.apply.ResultApplyPilotViewModel;

public class ResultApplyPilotBindingImpl extends ResultApplyPilotBinding {

    /**
     * Both are null, so mapBindings fills the seven slots from the bound views alone, with no
     * included layouts and no views looked up by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    // views
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x100
     * before any pass runs.
     */
    public long dirtyFlags = -1L;

    public ResultApplyPilotBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // mapBindings returns an array of 7 slots, indexed 0 to 6, and the other constructor picks
        // the views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
    }

    public ResultApplyPilotBindingImpl(DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // The 7 passed here is the count of observed local fields, one per LiveData slot used in
        // executeBindings; the four views come from slots 6, 5, 3 and 4.
        super(bindingComponent, root, 7,
                (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4]);
        // Clearing the tags removes the markers mapBindings used to find these views, so they look
        // like plain views afterwards.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.actionText.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        setRootTag(root);

        // Marks everything dirty, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR: it replaces any pending bits with 0x100.
            // Every mask in executeBindings is 0x180 plus one field bit, so this one bit refreshes
            // all seven values.
            dirtyFlags = 0b100000000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 27 is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (27 == variableId) {
            setViewModel((ResultApplyPilotViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings. Slot 0
        // holds getDataVisibility, 1 getReason, 2 getErrorVisibility, 3 getLoadingVisibility, 4
        // getStatusText, 5 getButtonText and 6 getIconLiveData.
        switch(localFieldId) {
            case 0: return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
            case 1: return onTitleChanged((MutableLiveData<Object>) object, fieldId);
            case 2: return onCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 3: return onPrimaryStatusChanged((MutableLiveData<Integer>) object, fieldId);
            case 4: return onMessageChanged((MutableLiveData<Object>) object, fieldId);
            case 5: return onLabelChanged((MutableLiveData<Object>) object, fieldId);
            case 6: return onVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ResultApplyPilotViewModel viewModel) {
        // The view model itself is not registered as an observable. Setting bit 0x80 makes the
        // next pass re-read all seven LiveData from the new model, because each mask includes
        // 0x80.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0b10000000L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ResultApplyPilotViewModel viewModel = this.viewModel;

        LiveData roomDataVisible = null;
        int dataDataVisibleInteger = 0;
        LiveData roomReason = null;
        Object dataRoomReason = null;
        LiveData roomErrorVisible = null;
        int dataErrorVisibleInteger = 0;
        LiveData roomLoadingVisible = null;
        int dataLoadingVisibleInteger = 0;
        LiveData roomStatusMessageOrNull = null;
        Object dataRoomStatusMessageOrNull = null;
        LiveData roomStatusOrNull = null;
        Object dataRoomStatusOrNull = null;
        LiveData<Integer> roomIcon = null;
        int dataIconInteger = 0;

        Drawable iconViewAndroidDrawableDrawableNullableAndroidViewViewGetContextResOrNull = null;

        // 0x1ff covers all nine bits. When none is set, nothing is read and no view is touched.
        if (
                (dirtyFlags & 0x1ffL) != 0b0L
        ) {

            // When the view model is null, each LiveData local stays null. Passing null to
            // updateLiveDataRegistration drops whatever was registered in that slot before.
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            // 0x181 is bit 0x1 (this LiveData), 0x80 (new view model) and 0x100 (invalidate all).
            // For example, setViewModel alone sets 0x80, and 0x80 & 0x181 is nonzero, so this
            // block runs.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomDataVisible = viewModel.getDataVisibility();
                    }
                }
                // Registering again keeps slot 0 pointed at the current LiveData, so later changes
                // to its value reach onFieldChange as slot 0.
                updateLiveDataRegistration(0, roomDataVisible);

                // safeUnbox turns a missing value into 0. A visibility of 0 is View.VISIBLE, so a
                // null model or an empty LiveData leaves actionText shown.
                dataDataVisibleInteger = ViewDataBinding.safeUnbox(roomDataVisible != null ? (Integer) roomDataVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomReason = viewModel.getReason();
                    }
                }
                updateLiveDataRegistration(1, roomReason);

                // The value stays an untyped Object and is handed to
                // BindingAdapters.setErrorMessage as it is.
                dataRoomReason = roomReason != null ? roomReason.getValue() : null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomErrorVisible = viewModel.getErrorVisibility();
                    }
                }
                updateLiveDataRegistration(2, roomErrorVisible);

                dataErrorVisibleInteger = ViewDataBinding.safeUnbox(roomErrorVisible != null ? (Integer) roomErrorVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomLoadingVisible = viewModel.getLoadingVisibility();
                    }
                }
                updateLiveDataRegistration(3, roomLoadingVisible);

                dataLoadingVisibleInteger = ViewDataBinding.safeUnbox(roomLoadingVisible != null ? (Integer) roomLoadingVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomStatusMessageOrNull = viewModel.getStatusText();
                    }
                }
                updateLiveDataRegistration(4, roomStatusMessageOrNull);

                dataRoomStatusMessageOrNull = roomStatusMessageOrNull != null ? roomStatusMessageOrNull.getValue() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomStatusOrNull = viewModel.getButtonText();
                    }
                }
                updateLiveDataRegistration(5, roomStatusOrNull);

                dataRoomStatusOrNull = roomStatusOrNull != null ? roomStatusOrNull.getValue() : null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModelJavaLangObjectNull) {
                    {
                        roomIcon = viewModel.getIconLiveData();
                    }
                }
                updateLiveDataRegistration(6, roomIcon);

                // The icon value is used as a drawable resource id. If it is null it unboxes to 0,
                // which yields a null drawable and clears the image; any other id is resolved with
                // the root view's context.
                dataIconInteger = ViewDataBinding.safeUnbox(roomIcon != null ? roomIcon.getValue() : null);


                iconViewAndroidDrawableDrawableNullableAndroidViewViewGetContextResOrNull = dataIconInteger != 0 ? ContextCompat.getDrawable(getRoot().getContext(), dataIconInteger) : null;
            }
        }
        // Each view write uses the same mask as its read, so a view is written only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {
            BindingAdapters.setErrorMessage(this.titleText, dataRoomStatusOrNull);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            BindingAdapters.setErrorMessage(this.subtitleText, dataRoomReason);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableDrawableNullableAndroidViewViewGetContextResOrNull);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // actionText is written under two separate masks: 0x181 sets its visibility from
            // getDataVisibility, and 0x190 sets its message from getStatusText.
            this.actionText.setVisibility(dataDataVisibleInteger);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            BindingAdapters.setErrorMessage(this.actionText, dataRoomStatusMessageOrNull);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.relativeLayout.setVisibility(dataLoadingVisibleInteger);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.linearLayout.setVisibility(dataErrorVisibleInteger);
        }
    }
    // dirty flag
    public final boolean onLabelChanged(MutableLiveData<Object> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the relativeLayout visibility through getLoadingVisibility.
     */
    public final boolean onPrimaryStatusChanged(MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass reload the icon drawable from getIconLiveData.
     */
    public final boolean onVisibilityChanged(LiveData<Integer> ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 drives the actionText visibility through getDataVisibility.
     */
    public final boolean onStatusChanged(MutableLiveData<Integer> ViewModelDataVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the linearLayout visibility through getErrorVisibility.
     */
    public final boolean onCountChanged(MutableLiveData<Integer> ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read getReason into subtitleText.
     */
    public final boolean onTitleChanged(MutableLiveData<Object> ViewModelReason, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass re-read getStatusText into actionText.
     */
    public final boolean onMessageChanged(MutableLiveData<Object> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dataVisibility
        flag 1 (0x2L): viewModel.reason
        flag 2 (0x4L): viewModel.errorVisibility
        flag 3 (0x8L): viewModel.loadingVisibility
        flag 4 (0x10L): viewModel.statusText
        flag 5 (0x20L): viewModel.buttonText
        flag 6 (0x40L): viewModel.iconLiveData
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
