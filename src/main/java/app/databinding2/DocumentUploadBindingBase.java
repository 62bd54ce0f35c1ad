package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.edit.UpgradeAccountUploader;

import com.dallarel.android.util.view.stepper.VerticalStepperItemView;

/**
 * The abstract binding of activity_upgrade_account: the three photo steps and the upload button.
 */
public abstract class DocumentUploadBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton editIdCardPhotoBtn;
    @NonNull
    public final AppCompatButton editSelfPhotoBtn;
    @NonNull
    public final AppCompatButton editSignaturePhotoBtn;
    @NonNull
    public final LinearLayout footNoteLayout;
    @NonNull
    public final AppCompatButton idCardPhotoBtn;
    @NonNull
    public final AppCompatButton selfPhotoBtn;
    @NonNull
    public final AppCompatButton signaturePhotoBtn;
    @NonNull
    public final VerticalStepperItemView stepper0;
    @NonNull
    public final LinearLayout stepper0After;
    @NonNull
    public final LinearLayout stepper0Before;
    @NonNull
    public final ImageView stepper0Photo;
    @NonNull
    public final VerticalStepperItemView stepper1;
    @NonNull
    public final LinearLayout stepper1After;
    @NonNull
    public final LinearLayout stepper1Before;
    @NonNull
    public final ImageView stepper1Photo;
    @NonNull
    public final VerticalStepperItemView stepper2;
    @NonNull
    public final LinearLayout stepper2After;
    @NonNull
    public final LinearLayout stepper2Before;
    @NonNull
    public final ImageView stepper2Photo;
    @NonNull
    public final AppCompatButton uploadDocumentBtn;

    @Bindable
    protected UpgradeAccountUploader mUploadModel;

    protected DocumentUploadBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton editIdCardPhotoBtn, AppCompatButton editSelfPhotoBtn,
            AppCompatButton editSignaturePhotoBtn, LinearLayout footNoteLayout,
            AppCompatButton idCardPhotoBtn, AppCompatButton selfPhotoBtn,
            AppCompatButton signaturePhotoBtn, VerticalStepperItemView stepper0,
            LinearLayout stepper0After, LinearLayout stepper0Before, ImageView stepper0Photo,
            VerticalStepperItemView stepper1, LinearLayout stepper1After,
            LinearLayout stepper1Before, ImageView stepper1Photo,
            VerticalStepperItemView stepper2, LinearLayout stepper2After,
            LinearLayout stepper2Before, ImageView stepper2Photo,
            AppCompatButton uploadDocumentBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editIdCardPhotoBtn = editIdCardPhotoBtn;
        this.editSelfPhotoBtn = editSelfPhotoBtn;
        this.editSignaturePhotoBtn = editSignaturePhotoBtn;
        this.footNoteLayout = footNoteLayout;
        this.idCardPhotoBtn = idCardPhotoBtn;
        this.selfPhotoBtn = selfPhotoBtn;
        this.signaturePhotoBtn = signaturePhotoBtn;
        this.stepper0 = stepper0;
        this.stepper0After = stepper0After;
        this.stepper0Before = stepper0Before;
        this.stepper0Photo = stepper0Photo;
        this.stepper1 = stepper1;
        this.stepper1After = stepper1After;
        this.stepper1Before = stepper1Before;
        this.stepper1Photo = stepper1Photo;
        this.stepper2 = stepper2;
        this.stepper2After = stepper2After;
        this.stepper2Before = stepper2Before;
        this.stepper2Photo = stepper2Photo;
        this.uploadDocumentBtn = uploadDocumentBtn;
    }

    public abstract void setUploadModel(@Nullable UpgradeAccountUploader uploadModel);
}
