package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

/**
 * The mapper's binding for activity_register, the sign-up screen: the phone number, the terms, the
 * register button and the way back to login, looked up by id (the layout binds no variable).
 */
public class ActivityRegisterBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.register_phone_input, 1);
        sViewsWithIds.put(R.id.register_terms_text, 2);
        sViewsWithIds.put(R.id.register_button, 3);
        sViewsWithIds.put(R.id.register_login_text, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText registerPhoneInput;
    @NonNull
    public final TextView registerTermsText;
    @NonNull
    public final AppCompatButton registerButton;
    @NonNull
    public final TextView registerLoginText;
    public long mDirtyFlags = -1L;

    public ActivityRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerPhoneInput = (EditText) bindings[1];
        this.registerTermsText = (TextView) bindings[2];
        this.registerButton = (AppCompatButton) bindings[3];
        this.registerLoginText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout binds no variable: a pass only clears the flags. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
