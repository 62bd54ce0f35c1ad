/*
 * Binds a search toolbar layout that observes no data. The constructor locates the toolbar, a
 * title, two text fields and an action button by id and hands them to ToolbarFormBinding.
 * setToolbarViewModel stores nothing, and executeBindings only clears the dirty flags.
 * hasPendingBindings therefore reports work only until the first execution.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.onesignal.R;

import app.drone.order.OrderViewModel;

public class SearchToolbarBinding extends ToolbarFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar id comes from the imported R class and the other four come from
        // com.dallarel.android.R; each slot number fixes where mapBindings places that view in the
        // bindings array.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.dallarel.android.R.id.search_city_title, 2);
        sViewsWithIds.put(com.dallarel.android.R.id.clearCity, 3);
        sViewsWithIds.put(com.dallarel.android.R.id.searchCityEt, 4);
        sViewsWithIds.put(com.dallarel.android.R.id.action_btn, 5);
    }


    // views
    @NonNull
    public final RelativeLayout rootLayout;


    public long mDirtyFlags = -1L;


    public SearchToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SearchToolbarBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observed-field slots, since nothing is registered with updateRegistration; this is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (Toolbar) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag used; any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 27 is reported as set, but the model passed is not stored by this class.
            if (27 == variableId) {
                setToolbarViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable OrderViewModel ToolbarViewModel) {
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so a rebind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }


}
