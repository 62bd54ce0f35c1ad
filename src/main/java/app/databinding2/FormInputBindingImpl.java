/*
 * Binds a change-password form to a ChangePasswordViewModel in both directions. executeBindings
 * copies the three password ObservableFields into the edit texts, the three error fields into the
 * TextInputLayouts and a confirm click listener onto the button, while three
 * InverseBindingListeners copy typed text back into the view model. The long bitmask mDirtyFlags
 * is the shared state: setFormViewModel and the field-change callbacks OR in one bit per source,
 * and executeBindings snapshots it, clears it and refreshes only the views whose mask overlaps the
 * snapshot. Each observable is registered under a local slot from 0 to 6, so its changes come back
 * through onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public class FormInputBindingImpl extends FormInputBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * The mboundViewN fields hold layout views that have no field in the superclass, and N is their
   * index in the bindings array.
   */
  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextInputLayout mboundView1;

  @NonNull
  public final TextInputLayout mboundView3;

  @NonNull
  public final TextInputLayout mboundView5;

  @NonNull
  public final AppCompatButton mboundView7;

  // dirty flag
  public long mDirtyFlags = -1L;

  public FormInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has eight slots. Index 0 is the root LinearLayout, 1, 3 and 5 are the
    // TextInputLayouts, 7 is the button, and 2, 4 and 6 are the edit texts passed to the
    // superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FormInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of local observable slots, matching ids 0 to 6 used with updateRegistration
    // and onFieldChange.
    super(bindingComponent, root, 7
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        );
    this.inputA.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextInputLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextInputLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextInputLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (AppCompatButton) bindings[7];
    this.mboundView7.setTag(null);
    this.inputB.setTag(null);
    this.inputC.setTag(null);
    // invalidateAll comes last, after every view field has been assigned, because the rebind it
    // requests reads those fields.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // This assigns rather than ORs, and 0x80 is included in every mask in executeBindings.
            // The next pass therefore re-reads all seven sources, and it is the only case that
            // attaches the text watchers.
            mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero bit counts as pending, including the initial -1 that exists before the
      // constructor's invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 27 is accepted. Any other id returns false, so the caller learns this
    // binding ignored it, and a value of the wrong type fails the cast.
    if (27 == variableId) {
      setFormViewModel((app.account.edit.ChangePasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFormViewModel(@Nullable app.account.edit.ChangePasswordViewModel FormViewModel) {
    // Registering under slot 5 routes later whole-object changes of the view model to
    // onViewModelChanged. Bit 0x20 is in every field mask, so a new view model refreshes every
    // view but does not re-attach the text watchers.
    updateRegistration(5, FormViewModel);
    this.mFormViewModel = FormViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 new-password error, 1 confirm
    // password, 2 old-password error, 3 confirm-password error, 4 new password, 5 the view model,
    // 6 old password. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onPrimaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onSecondaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onTertiaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onQuaternaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onQuinaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onViewModelChanged((app.account.edit.ChangePasswordViewModel) object, fieldId);
      case 6 :
        return onSenaryFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onPrimaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    // Only fieldId 0, the whole-object change that ObservableField.set reports, marks bit 0x1. Any
    // other property id returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern as the slot 0 callback: slot 1 (confirmPassword) marks bit 0x2, which later
   * selects the inputA update.
   */
  public final boolean onSecondaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTertiaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onQuaternaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onQuinaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * A whole-object change of the view model marks 0x20, the same bit setFormViewModel sets, so
   * every field is re-read from it.
   */
  public final boolean onViewModelChanged(app.account.edit.ChangePasswordViewModel FormViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSenaryFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear happen under one lock. A change that arrives while views are being
    // updated then sets a fresh bit for the next pass instead of being wiped out.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String formViewModelConfirmPasswordErrorGet = null;
    java.lang.String formViewModelOldPasswordErrorGet = null;
    java.lang.String formViewModelNewPasswordErrorGet = null;
    java.lang.String formViewModelOldPasswordGet = null;
    java.lang.String formViewModelConfirmPasswordGet = null;
    app.account.edit.ChangePasswordViewModel formViewModel = mFormViewModel;
    androidx.databinding.ObservableField<java.lang.String> formViewModelNewPasswordError = null;
    java.lang.String formViewModelNewPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.String> formViewModelConfirmPasswordError = null;
    androidx.databinding.ObservableField<java.lang.String> formViewModelOldPasswordError = null;
    androidx.databinding.ObservableField<java.lang.String> formViewModelNewPassword = null;
    androidx.databinding.ObservableField<java.lang.String> formViewModelConfirmPassword = null;
    androidx.databinding.ObservableField<java.lang.String> formViewModelOldPassword = null;
    app.databinding2.FormInputBindingImpl.ConfirmClickListener formViewModelOnConfirmAndroidViewViewOnClickListener = null;

    // 0xff covers all eight bits. With none set, nothing is read here, and every apply block below
    // is skipped as well.
    if ((dirtyFlags & 0xffL) != 0) {


        if ((dirtyFlags & 0xa0L) != 0) {
          // read formViewModel.onConfirm(view)
          if (formViewModel != null) {
            // One listener instance is created lazily and reused. withViewModel repoints it and
            // returns null when there is no view model, which leaves the button without a click
            // handler.
            if (mFormViewModelOnConfirmAndroidViewViewOnClickListener == null) {
              mFormViewModelOnConfirmAndroidViewViewOnClickListener = new ConfirmClickListener();
            }
            formViewModelOnConfirmAndroidViewViewOnClickListener = mFormViewModelOnConfirmAndroidViewViewOnClickListener.withViewModel(formViewModel);
          } else {
            formViewModelOnConfirmAndroidViewViewOnClickListener = null;
          }
        }
        // 0xa1 = 0x80 | 0x20 | 0x1, meaning a full invalidation, a new view model, or a
        // new-password error change. Example: if only 0x1 is dirty, just this block and the
        // mboundView3 update run; every other mask misses, so their null locals are never applied.
        if ((dirtyFlags & 0xa1L) != 0) {

            if (formViewModel != null) {
              // read formViewModel.newPasswordError
              formViewModelNewPasswordError = formViewModel.newPasswordError;
            }
            // This runs even when the view model is null, passing null, so slot 0 always follows
            // whichever field the current view model holds.
            updateRegistration(0, formViewModelNewPasswordError);


            if (formViewModelNewPasswordError != null) {
              // read formViewModel.newPasswordError.get()
              formViewModelNewPasswordErrorGet = formViewModelNewPasswordError.get();
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            if (formViewModel != null) {
              // read formViewModel.confirmPassword
              formViewModelConfirmPassword = formViewModel.confirmPassword;
            }
            updateRegistration(1, formViewModelConfirmPassword);


            if (formViewModelConfirmPassword != null) {
              // read formViewModel.confirmPassword.get()
              formViewModelConfirmPasswordGet = formViewModelConfirmPassword.get();
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            if (formViewModel != null) {
              // read formViewModel.oldPasswordError
              formViewModelOldPasswordError = formViewModel.oldPasswordError;
            }
            updateRegistration(2, formViewModelOldPasswordError);


            if (formViewModelOldPasswordError != null) {
              // read formViewModel.oldPasswordError.get()
              formViewModelOldPasswordErrorGet = formViewModelOldPasswordError.get();
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            if (formViewModel != null) {
              // read formViewModel.confirmPasswordError
              formViewModelConfirmPasswordError = formViewModel.confirmPasswordError;
            }
            updateRegistration(3, formViewModelConfirmPasswordError);


            if (formViewModelConfirmPasswordError != null) {
              // read formViewModel.confirmPasswordError.get()
              formViewModelConfirmPasswordErrorGet = formViewModelConfirmPasswordError.get();
            }
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            if (formViewModel != null) {
              // read formViewModel.newPassword
              formViewModelNewPassword = formViewModel.newPassword;
            }
            updateRegistration(4, formViewModelNewPassword);


            if (formViewModelNewPassword != null) {
              // read formViewModel.newPassword.get()
              formViewModelNewPasswordGet = formViewModelNewPassword.get();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            if (formViewModel != null) {
              // read formViewModel.oldPassword
              formViewModelOldPassword = formViewModel.oldPassword;
            }
            updateRegistration(6, formViewModelOldPassword);


            if (formViewModelOldPassword != null) {
              // read formViewModel.oldPassword.get()
              formViewModelOldPasswordGet = formViewModelOldPassword.get();
            }
        }
    }
    // confirmPassword goes to inputA, newPassword to inputB and oldPassword to inputC. Each
    // setText runs only when its own mask matched above, so locals left null never blank a view.
    if ((dirtyFlags & 0xa2L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputA, formViewModelConfirmPasswordGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {

      // Watchers are attached only on a full invalidation. They read mFormViewModel when they
      // fire, so swapping the view model does not require attaching them again.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputA, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputB, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputC, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
    }
    if ((dirtyFlags & 0xa4L) != 0) {

      // The old-password error goes to mboundView1, the new-password error to mboundView3 and the
      // confirm error to mboundView5, each through the static setErrorText adapter.
      app.account.edit.ResetPasswordViewModel.setErrorText(this.mboundView1, formViewModelOldPasswordErrorGet);
    }
    if ((dirtyFlags & 0xa1L) != 0) {

      app.account.edit.ResetPasswordViewModel.setErrorText(this.mboundView3, formViewModelNewPasswordErrorGet);
    }
    if ((dirtyFlags & 0xa8L) != 0) {

      app.account.edit.ResetPasswordViewModel.setErrorText(this.mboundView5, formViewModelConfirmPasswordErrorGet);
    }
    if ((dirtyFlags & 0xa0L) != 0) {

      this.mboundView7.setOnClickListener(formViewModelOnConfirmAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xb0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputB, formViewModelNewPasswordGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputC, formViewModelOldPasswordGet);
    }
  }
    /**
     * Inverse of the inputA binding: the current text of inputA is written into confirmPassword,
     * and nothing happens if the view model or the field is null. The set reaches
     * onSecondaryFieldChanged, marks 0x2 and triggers a rebind that copies the value back into
     * inputA.
     */
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formViewModel.confirmPassword.get()
            //         is formViewModel.confirmPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputA);
            // formViewModel
            app.account.edit.ChangePasswordViewModel formViewModel = mFormViewModel;
            // formViewModel != null
            boolean formViewModelJavaLangObjectNull = false;
            // formViewModel.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> formViewModelConfirmPassword = null;
            // formViewModel.confirmPassword != null
            boolean formViewModelConfirmPasswordJavaLangObjectNull = false;



            formViewModelJavaLangObjectNull = (formViewModel) != (null);
            if (formViewModelJavaLangObjectNull) {


                formViewModelConfirmPassword = formViewModel.confirmPassword;

                formViewModelConfirmPasswordJavaLangObjectNull = (formViewModelConfirmPassword) != (null);
                if (formViewModelConfirmPasswordJavaLangObjectNull) {




                    formViewModelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for inputB and newPassword. The set marks 0x10 through slot 4.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formViewModel.newPassword.get()
            //         is formViewModel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputB);
            // formViewModel
            app.account.edit.ChangePasswordViewModel formViewModel = mFormViewModel;
            // formViewModel != null
            boolean formViewModelJavaLangObjectNull = false;
            // formViewModel.newPassword
            androidx.databinding.ObservableField<java.lang.String> formViewModelNewPassword = null;
            // formViewModel.newPassword != null
            boolean formViewModelNewPasswordJavaLangObjectNull = false;



            formViewModelJavaLangObjectNull = (formViewModel) != (null);
            if (formViewModelJavaLangObjectNull) {


                formViewModelNewPassword = formViewModel.newPassword;

                formViewModelNewPasswordJavaLangObjectNull = (formViewModelNewPassword) != (null);
                if (formViewModelNewPasswordJavaLangObjectNull) {




                    formViewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path for inputC and oldPassword. The set marks 0x40 through slot 6.
     */
    public InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of formViewModel.oldPassword.get()
            //         is formViewModel.oldPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputC);
            // formViewModel
            app.account.edit.ChangePasswordViewModel formViewModel = mFormViewModel;
            // formViewModel != null
            boolean formViewModelJavaLangObjectNull = false;
            // formViewModel.oldPassword
            androidx.databinding.ObservableField<java.lang.String> formViewModelOldPassword = null;
            // formViewModel.oldPassword != null
            boolean formViewModelOldPasswordJavaLangObjectNull = false;



            formViewModelJavaLangObjectNull = (formViewModel) != (null);
            if (formViewModelJavaLangObjectNull) {


                formViewModelOldPassword = formViewModel.oldPassword;

                formViewModelOldPasswordJavaLangObjectNull = (formViewModelOldPassword) != (null);
                if (formViewModelOldPasswordJavaLangObjectNull) {




                    formViewModelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listener Stub Implementations
        public static class ConfirmClickListener implements android.view.View.OnClickListener {
        public app.account.edit.ChangePasswordViewModel value;
        /**
         * Returning null for a null view model lets the caller install the result directly, so a
         * missing view model clears the click handler.
         */
        public ConfirmClickListener withViewModel(app.account.edit.ChangePasswordViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever withViewModel last stored. executeBindings installs this listener
            // only after storing a non-null view model.
            this.value.onConfirm(arg0);
        }
    }
        /**
         * Cached across passes so that each rebind reuses one ConfirmClickListener instead of
         * allocating a new one.
         */
        public ConfirmClickListener mFormViewModelOnConfirmAndroidViewViewOnClickListener;
}
