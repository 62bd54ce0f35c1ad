package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pilot.profile.PilotEditViewModel;

import com.google.android.material.chip.ChipGroup;

/**
 * Base binding for a filter form with ten views and a bindable filterState.
 */
public abstract class ActivitySettingPilotBinding extends ViewDataBinding {

    @NonNull
    public final EditText etMerk;

    @NonNull
    public final EditText etType;

    @NonNull
    public final EditText etAlternativePhone;

    @NonNull
    public final EditText etFullName;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final ChipGroup chipLocation;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SwipeRefreshLayout swRefresh;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Written by the subclass's setFilterState.
     */
    @Bindable
    protected PilotEditViewModel filterState;

    /**
     * The parameter order differs from the field order. applyButton comes first and resultCount
     * last, and coordinator precedes container and swipeRefresh.
     */
    public ActivitySettingPilotBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton applyButton, ChipGroup chipGroup,
        EditText minPriceInput, EditText maxPriceInput, EditText keywordInput, EditText locationInput,
        CoordinatorLayout coordinator, FrameLayout container, SwipeRefreshLayout swipeRefresh, TextView resultCount) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton;
        this.chipLocation = chipGroup;
        this.etAlternativePhone = minPriceInput;
        this.etFullName = maxPriceInput;
        this.etMerk = keywordInput;
        this.etType = locationInput;
        this.container = container;
        this.swRefresh = swipeRefresh;
        this.coordinator = coordinator;
        this.tvEmpty = resultCount;
    }

    public abstract void setFilterState(@Nullable PilotEditViewModel filterState);

    @Nullable
    public PilotEditViewModel getFilterState() {
        return filterState;
    }
}
