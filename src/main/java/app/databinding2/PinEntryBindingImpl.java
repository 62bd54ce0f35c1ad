/*
 * Binds a PIN entry field and a resend button to an OtpViewModel in both directions. Model changes
 * reach dirtyFlags through observer registrations, and executeBindings later pushes the flagged
 * values into the views. Text typed into either view flows back into the model's ObservableFields
 * through the two inverse listeners. Nothing binds until setPinState, or setVariable with id 27,
 * supplies a model.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.account.edit.OtpViewModel;

public class PinEntryBindingImpl extends PinEntryBinding  {

  /**
   * Both are null because mapBindings locates all three views by their binding tags.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray sparseIds;

  static {
    includedLayouts = null;
    sparseIds = null;
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton actionButton;
  /**
   * Kept across rebinds; only its model reference is swapped, so no new listener is allocated.
   */
  public ClickHandler clickHandler;
  /**
   * Copies the button's text into pinState.resendText; if the model or that field is null, the
   * text is dropped.
   */
  public InverseBindingListener buttonTextListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of pinState.resendText.get()
      String pinStateResendTextGet = TextViewBindingAdapter.getTextString(actionButton);
      // pinState
      OtpViewModel pinModel = mPinState;
      boolean pinModelJavaLangObjectNull = false;
      // pinState != null
      boolean pinStateJavaLangObjectNull = false;
      // pinState.resendText != null
      boolean pinStateResendTextJavaLangObjectNull = false;
      // pinState.resendText
      ObservableField<String> pinStateResendText = null;
      pinModelJavaLangObjectNull = (pinModel) != (null);
      pinStateJavaLangObjectNull = pinModelJavaLangObjectNull;
      if (pinStateJavaLangObjectNull) {
        pinStateResendText = pinModel.resendText;

        pinStateResendTextJavaLangObjectNull = (pinStateResendText) != (null);
        if (pinStateResendTextJavaLangObjectNull) {
          pinStateResendText.set(((String) (pinStateResendTextGet)));
        }
      }
    }
  };
  /**
   * Same inverse path for the PIN field, writing into pinState.otpCode.
   */
  public InverseBindingListener pinEntryandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of pinState.otpCode.get()
      String pinStateOtpCodeGet = TextViewBindingAdapter.getTextString(pinEntry);
      // pinState.otpCode != null
      boolean pinStateOtpCodeJavaLangObjectNull = false;
      // pinState != null
      boolean pinStateJavaLangObjectNull = false;
      // pinState.otpCode
      ObservableField<String> pinStateOtpCode = null;
      // pinState
      OtpViewModel pinState = mPinState;

      pinStateJavaLangObjectNull = (pinState) != (null);
      pinStateOtpCodeJavaLangObjectNull = pinStateJavaLangObjectNull;
      if (pinStateOtpCodeJavaLangObjectNull) {
        pinStateOtpCode = pinState.otpCode;

        pinStateOtpCodeJavaLangObjectNull = (pinStateOtpCode) != (null);
        if (pinStateOtpCodeJavaLangObjectNull) {
          pinStateOtpCode.set(((String) (pinStateOtpCodeGet)));
        }
      }
    }
  };
  /**
   * Bits: 0x1 resendText changed, 0x2 otpCode changed, 0x4 model set or changed, 0x8 full
   * invalidate. The initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;
  public PinEntryBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
    // Gathers the tagged views into an array: index 0 is the root layout, 1 the PIN field and 2
    // the button.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, sparseIds));
  }
  public PinEntryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Three observable local fields: 0 resendText, 1 otpCode and 2 the model, matching
    // updateRegistration and onFieldChange.
    super(component, root, 3
        , (com.alimuzaffar.lib.pin.PinEntryEditText) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
    this.actionButton.setTag(null);
    this.pinEntry.setTag(null);
    setRootTag(root);
    // Setting 0x8 makes the first executeBindings attach the text watchers and bind every value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 27 is refused with false, so the caller knows the variable was not set.
    if (27 == variableId) {
      setPinState((OtpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPinState(@Nullable OtpViewModel PinState) {
    // Observes the new model under local id 2 and drops the previous registration, so the model's
    // own changes reach onEntryChanged.
    updateRegistration(2, PinState);
    this.mPinState = PinState;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the local id the observable was registered under; an unknown id returns false,
    // which requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onLabelTextChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onPinTextChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onEntryChanged((OtpViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onLabelTextChanged(ObservableField<String> pinStateResendText, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the field dirty; any other id returns false.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onPinTextChanged(ObservableField<String> pinStateOtpCode, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onEntryChanged(OtpViewModel pinState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so changes arriving during this pass set fresh
    // bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String pinStateOtpCodeGet = null;
    java.lang.String pinStateResendTextGet = null;
    ClickHandler pinStateNullActionButtonAndroidViewViewOnClickListener = null;
    ObservableField<String> pinStateResendText = null;
    ObservableField<String> pinStateOtpCode = null;
    OtpViewModel pinState = mPinState;

    // Example: after setPinState only 0x4 is set. 0x4 & 0xc, 0x4 & 0xd and 0x4 & 0xe are all
    // nonzero, so the listener and both texts are rebound, while 0x4 & 0x8 is zero, so the
    // watchers stay as they are.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xcL) != 0) {
          if (pinState != null) {
            // the click handler is created once and reused
            if (clickHandler == null) {
              clickHandler = new ClickHandler();
            }
            // With a null model the listener variable stays null, and the button's click listener
            // is cleared below.
            pinStateNullActionButtonAndroidViewViewOnClickListener = clickHandler.setValue(pinState);
          }
        }
        if ((dirtyFlags & 0xdL) != 0) {
          if (pinState != null) {
            // read pinState.resendText
            pinStateResendText = pinState.resendText;
          }
          // Runs even when the model is null, because registering null removes the observer on the
          // previous resendText field.
          updateRegistration(0, pinStateResendText);

          if (pinStateResendText != null) {
            // read pinState.resendText.get()
            pinStateResendTextGet = pinStateResendText.get();
          }
        }
        if ((dirtyFlags & 0xeL) != 0) {
          if (pinState != null) {
            // read pinState.otpCode
            pinStateOtpCode = pinState.otpCode;
          }
          updateRegistration(1, pinStateOtpCode);

          if (pinStateOtpCode != null) {
            // read pinState.otpCode.get()
            pinStateOtpCodeGet = pinStateOtpCode.get();
          }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.actionButton.setOnClickListener(pinStateNullActionButtonAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, pinStateResendTextGet);
    }
    // Only invalidateAll sets this bit, so ordinary model changes do not reattach the watchers.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.actionButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, buttonTextListener);
      TextViewBindingAdapter.setTextWatcher(this.pinEntry, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener) pinEntryandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.pinEntry, pinStateOtpCodeGet);
    }
  }
  // Listener Stub Implementations
  public static class ClickHandler implements android.view.View.OnClickListener{
    public OtpViewModel value;
    /**
     * Returns null for a null model, so the caller clears the click listener instead of installing
     * one with no model behind it.
     */
    public ClickHandler setValue(OtpViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onResendClick(arg0); 
    }
  }
}
