package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.verification.VerificationViewModel;

/**
 * The abstract binding of fragment_account, the account tab: the profile, the referral code, the
 * upgrade status, the pilot rows, the menu list and the single menu buttons.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout activitySettings;
    @NonNull
    public final TextView balanceMutationButton;
    @NonNull
    public final TextView changePasswordButton;
    @NonNull
    public final TextView contactCsButton;
    @NonNull
    public final AppCompatButton copyReferralButton;
    @NonNull
    public final TextView editProfileButton;
    @NonNull
    public final TextView fullnameTextView;
    @NonNull
    public final TextView logoutButton;
    @NonNull
    public final RecyclerView menuList;
    @NonNull
    public final TextView phoneNumberTextView;
    @NonNull
    public final LinearLayout pilotApplyButton;
    @NonNull
    public final TextView projectHistoryButton;
    @NonNull
    public final TextView pilotSettingButton;
    @NonNull
    public final TextView privacyButton;
    @NonNull
    public final LinearLayout referralButton;
    @NonNull
    public final TextView referralCodeTextView;
    @NonNull
    public final TextView pinSettingButton;
    @NonNull
    public final TextView termsButton;
    @NonNull
    public final TextView appUpdateButton;
    @NonNull
    public final LinearLayout checkStatusButton;
    @NonNull
    public final TextView usernameTextView;
    @NonNull
    public final ImageView cashoutImageView;
    @NonNull
    public final TextView versionTextView;

    @Bindable
    protected VerificationViewModel mViewModel;

    protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout activitySettings, TextView balanceMutationButton,
            TextView changePasswordButton, TextView contactCsButton,
            AppCompatButton copyReferralButton, TextView editProfileButton,
            TextView fullnameTextView, TextView logoutButton, RecyclerView menuList,
            TextView phoneNumberTextView, LinearLayout pilotApplyButton,
            TextView projectHistoryButton, TextView pilotSettingButton, TextView privacyButton,
            LinearLayout referralButton, TextView referralCodeTextView, TextView pinSettingButton,
            TextView termsButton, TextView appUpdateButton, LinearLayout checkStatusButton,
            TextView usernameTextView, ImageView cashoutImageView, TextView versionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySettings = activitySettings;
        this.balanceMutationButton = balanceMutationButton;
        this.changePasswordButton = changePasswordButton;
        this.contactCsButton = contactCsButton;
        this.copyReferralButton = copyReferralButton;
        this.editProfileButton = editProfileButton;
        this.fullnameTextView = fullnameTextView;
        this.logoutButton = logoutButton;
        this.menuList = menuList;
        this.phoneNumberTextView = phoneNumberTextView;
        this.pilotApplyButton = pilotApplyButton;
        this.projectHistoryButton = projectHistoryButton;
        this.pilotSettingButton = pilotSettingButton;
        this.privacyButton = privacyButton;
        this.referralButton = referralButton;
        this.referralCodeTextView = referralCodeTextView;
        this.pinSettingButton = pinSettingButton;
        this.termsButton = termsButton;
        this.appUpdateButton = appUpdateButton;
        this.checkStatusButton = checkStatusButton;
        this.usernameTextView = usernameTextView;
        this.cashoutImageView = cashoutImageView;
        this.versionTextView = versionTextView;
    }

    public abstract void setViewModel(@Nullable VerificationViewModel viewModel);

    @Nullable
    public VerificationViewModel getViewModel() {
        return mViewModel;
    }
}
