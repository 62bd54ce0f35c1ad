/*
 * Binds a detail screen's view model to its views through five LiveData sources: a visibility
 * value, a preorder flag, a button color resource, a button text resource and an enabled flag.
 * Each LiveData change ORs its bit into dirtyFlags, setViewModel sets bit 32 and invalidateAll
 * sets bit 64. executeBindings consumes those bits and updates only the views tied to them. The
 * preorder flag picks the icon tint, the color resource is resolved to a color for the bottom
 * layout's background, and the enabled flag applies to two layouts at once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.util.ViewBindings;
import com.dallarel.android.R;
import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator;
import com.dallarel.android.view.telsarix.detail.DetailTelsaRixViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class DetailTelsaRixBindingImpl extends DetailTelsaRixBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts viewIds;
    /**
     * Maps view ids to slots 5 to 26 of the 27-slot array that mapBindings fills; slots 0 to 4 are
     * not listed.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 visibility, 2 preorder flag, 4 button color, 8 button text, 16 enabled, 32 view
     * model and 64 full invalidation. executeBindings may also OR 128 or 256 into its local copy.
     */
    public long dirtyFlags;
    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconView;

    /**
     * Maps all 27 views of the layout in one pass and passes the array on.
     */
    public DetailTelsaRixBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, viewIds, viewsWithIds));
    }

    /**
     * Routes by the slot given to updateLiveDataRegistration: 0 visibility, 1 preorder flag, 2
     * button color, 3 button text, 4 enabled. Other slots return false.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        switch (i) {
            case 0:
                return this.onVisibilityChange((LiveData)obj, i1);
            case 1:
                return this.onHighlightChange((LiveData)obj, i1);
            case 2:
                return this.onColorResourceChange((LiveData)obj, i1);
            case 3:
                return this.onCountChange((LiveData)obj, i1);
            case 4:
                return this.onEnabledChange((LiveData)obj, i1);
            default:
                return false;
        }
    }

    /**
     * Every mask carries 0x60, bits 32 and 64, so a new view model or a full invalidation
     * refreshes everything. Example: if only the button color LiveData emits, flags is 0x4; 0x7f
     * and 0x64 match, the resource is resolved, and only the bottom layout's background changes.
     */
    @Override
    public void executeBindings() {
        long flags;
        // Taken and cleared together under the lock, so bits set during this pass start a new one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DetailTelsaRixViewModel viewModel = this.mViewModel;
        int visibility;
        int tintColor;
        int backgroundColor;
        int countTextRes;
        boolean buttonEnabled;
        if ((flags & 0x7fL) != 0L) {
            if ((flags & 0x61L) != 0L) {
                LiveData<Integer> data = viewModel != null ? viewModel.getGetVisibility() : null;
                // Observes the view model's current LiveData in slot 0, replacing any earlier one.
                // LiveData updates reach this binding only while a lifecycle owner is set on it.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null value into 0, so a missing view model or an unset
                // LiveData gives visibility 0, which is View.VISIBLE.
                visibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                visibility = 0;
            }
            // Kept in a local because it is tested again before the chosen branch is recorded.
            long highlightFlags = flags & 0x62L;
            if (highlightFlags != 0L) {
                LiveData<Boolean> data1 = viewModel != null ? viewModel.getGetPreorderState() : null;
                updateLiveDataRegistration(1, data1);
                boolean flag = ViewDataBinding.safeUnbox(data1 != null ? data1.getValue() : null);
                if (highlightFlags != 0L) {
                    // records which tint branch was taken
                    flags |= flag ? 256L : 128L;
                }
                // A null flag unboxes to false and so picks colorPrimary, while true picks
                // cloudy_blue; the color is read through the icon view.
                tintColor = ViewDataBinding.getColorFromResource(iconView, flag ? R.color.cloudy_blue : R.color.colorPrimary);
            } else {
                tintColor = 0;
            }
            if ((flags & 0x64L) != 0L) {
                LiveData<Integer> data2 = viewModel != null ? viewModel.getGetButtonColor() : null;
                updateLiveDataRegistration(2, data2);
                int colorRes = ViewDataBinding.safeUnbox(data2 != null ? data2.getValue() : null);
                // The LiveData holds a color resource id, which is resolved here to a color int
                // with the root view's context before it is bound.
                backgroundColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
            } else {
                backgroundColor = 0;
            }
            if ((flags & 0x68L) != 0L) {
                LiveData<Integer> data3 = viewModel != null ? viewModel.getGetButtonText() : null;
                updateLiveDataRegistration(3, data3);
                // Holds a string resource id; setText with an int looks the string up.
                countTextRes = ViewDataBinding.safeUnbox(data3 != null ? data3.getValue() : null);
            } else {
                countTextRes = 0;
            }
            if ((flags & 0x70L) != 0L) {
                LiveData<Boolean> data4 = viewModel != null ? viewModel.getGetButtonEnabled() : null;
                updateLiveDataRegistration(4, data4);
                // A null enabled value unboxes to false, which disables both layouts.
                buttonEnabled = ViewDataBinding.safeUnbox(data4 != null ? data4.getValue() : null);
            } else {
                buttonEnabled = false;
            }
        } else {
            buttonEnabled = false;
            visibility = 0;
            backgroundColor = 0;
            countTextRes = 0;
            tintColor = 0;
        }
        if ((flags & 0x61L) != 0L) {
            container.setVisibility(visibility);
        }
        // One flag drives the enabled state of both container and bottomLayout.
        if ((flags & 0x70L) != 0L) {
            container.setEnabled(buttonEnabled);
            bottomLayout.setEnabled(buttonEnabled);
        }
        if ((flags & 0x64L) != 0L) {
            // Receives the resolved color int, not the resource id.
            ViewBindings.bindBackground(bottomLayout, backgroundColor);
        }
        // setImageTintList exists only from API 21, so on older devices no tint is applied here.
        if ((flags & 0x62L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconView.setImageTintList(Converters.convertColorToColorStateList(tintColor));
        }
        if ((flags & 0x68L) != 0L) {
            this.countText.setText(countTextRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns 64 instead of ORing it in. That bit sits in every mask, so the next pass rebinds
        // all five sources.
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Only variable id 25 is handled, cast to the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        if (25 == variableId) {
            setViewModel((DetailTelsaRixViewModel)value);
            return z;
        }
        z = false;
        return z;
    }

    @Override
    public void setViewModel(@Nullable DetailTelsaRixViewModel detailagroproductviewmodel) {
        this.mViewModel = detailagroproductviewmodel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }



    /**
     * Passes 25 views of the mapped array to the superclass in the order its constructor takes
     * them, and keeps slots 2 and 4 here. Tags on the bound views are cleared before invalidateAll
     * schedules the first pass.
     */
    public DetailTelsaRixBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        super(dataBindingComponent, view, 5, (LinearLayout) objs[1], (LinearLayout) objs[23], (LinearLayout) objs[3],
                (TextView) objs[18], (FrameLayout) objs[17], (LinearLayout) objs[24], (TextView) objs[26],
                (RelativeLayout) objs[19], (TextView) objs[20], (ImageView) objs[8], (ViewPager) objs[7],
                (RelativeLayout) objs[6], (EndlessCirclePageIndicator) objs[9], (RelativeLayout) objs[5],
                (ImageView) objs[15], (TextView) objs[12], (TextView) objs[10], (TextView) objs[11],
                (ProgressBar) objs[22], (AppCompatButton) objs[21], (NestedScrollView) objs[25], (TextView) objs[13],
                (SlidingUpPanelLayout) objs[0], (TextView) objs[16], (LinearLayout) objs[14]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.bottomLayout.setTag(null);
        this.iconView = (ImageView) objs[2];
        this.iconView.setTag(null);
        this.countText = (TextView) objs[4];
        this.countText.setTag(null);
        this.slidingPanel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Handles only property id 0, the id LiveData changes arrive with, and sets bit 16 for the
     * enabled flag.
     */
    public final boolean onEnabledChange(LiveData<Boolean> livedata, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 16L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 1 is read by mask 0x61 for the container's visibility.
     */
    public final boolean onVisibilityChange(LiveData<Integer> livedata, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 2 is read by mask 0x62 for the icon tint.
     */
    public final boolean onHighlightChange(LiveData<Boolean> livedata, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 4 is read by mask 0x64 for the bottom layout's background.
     */
    public final boolean onColorResourceChange(LiveData<Integer> livedata, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 8 is read by mask 0x68 for the count text.
     */
    public final boolean onCountChange(LiveData<Integer> livedata, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = this.dirtyFlags | 8L;
                }
                return true;
        }
        return false;
    }

    static {
        viewIds = null;
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(2131362496, 5);
        viewsWithIds.put(R.id.images_layout, 6);
        viewsWithIds.put(2131362359, 7);
        viewsWithIds.put(2131362367, 8);
        viewsWithIds.put(2131362375, 9);
        viewsWithIds.put(2131362701, 10);
        viewsWithIds.put(2131362703, 11);
        viewsWithIds.put(2131362695, 12);
        viewsWithIds.put(2131362861, 13);
        viewsWithIds.put(com.onesignal.R.id.toolbar, 14);
        viewsWithIds.put(2131362571, 15);
        viewsWithIds.put(R.id.titleToolbar, 16);
        viewsWithIds.put(2131362032, 17);
        viewsWithIds.put(2131362031, 18);
        viewsWithIds.put(2131362219, 19);
        viewsWithIds.put(2131362226, 20);
        viewsWithIds.put(2131362764, 21);
        viewsWithIds.put(2131362713, 22);
        viewsWithIds.put(R.id.bottom_layout, 23);
        viewsWithIds.put(R.id.description_drag_view, 24);
        viewsWithIds.put(R.id.scrollable_list, 25);
        viewsWithIds.put(2131362148, 26);
    }
}
