/*
 * Binds an intro screen's button to an IntroPresenter: a click reaches onItemClick, which calls
 * checkEmulator on the presenter when one is set. The presenter is held in registration slot 0 and
 * marks only dirty bit 0x1, which no view write reads. The button listener is attached only when
 * invalidateAll sets bit 0x2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

import app.intro.presenter.IntroPresenter;
import app.listener.ItemClickListener;

public class SplashBinding extends IntroductionBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // logo is the one view found by id, placed in slot 2 and handed to the parent constructor.
        viewIds.put(R.id.logo, 2);
    }

    // views
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatButton button;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 presenter set or changed, 0x2 full bind. Starts with all bits set until the
     * constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1L;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        super(bindingComponent, root, 1,
                (ImageView) bindings[2]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.button = (AppCompatButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // Built once with this binding as callback and id 1, and attached on the first full bind.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The int literal widens to long; 0x2 is the only bit executeBindings acts on.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the only variable id accepted; any other returns false.
        if (27 == variableId) {
            setModel((IntroPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable IntroPresenter Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onModelChanged((IntroPresenter) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(IntroPresenter Model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        final IntroPresenter model = this.model;
        if (model != null) {
            // The presenter is read at click time, so one set after the button was bound is still
            // used. With none set, the click is ignored.
            model.checkEmulator();
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Bit 0x1 alone causes no view update here, so a presenter change is cleared by this pass
        // without touching any view.
        if ((dirtyFlags & 0x2) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }
}
