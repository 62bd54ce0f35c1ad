package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

/**
 * The mapper's binding for activity_upgrade_review, the last step of an account upgrade: the photos of
 * the identity card, the face and the signature to check before the submit button sends them,
 * looked up by id (the layout binds no variable).
 */
public class ActivityUpgradeReviewBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.upgrade_review_id_card_image, 1);
        sViewsWithIds.put(R.id.upgrade_review_selfie_image, 2);
        sViewsWithIds.put(R.id.upgrade_review_signature_image, 3);
        sViewsWithIds.put(R.id.upgrade_review_submit_button, 4);
    }

    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final ImageView idCardImage;
    @NonNull
    public final ImageView selfieImage;
    @NonNull
    public final ImageView signatureImage;
    @NonNull
    public final AppCompatButton submitButton;
    public long mDirtyFlags = -1L;

    public ActivityUpgradeReviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ActivityUpgradeReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.idCardImage = (ImageView) bindings[1];
        this.selfieImage = (ImageView) bindings[2];
        this.signatureImage = (ImageView) bindings[3];
        this.submitButton = (AppCompatButton) bindings[4];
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
