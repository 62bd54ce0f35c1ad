package app.account.session;

import app.base.ui.BaseViewModel;

import com.dallarel.core.data.local.pref.PreferenceHelper;

/**
 * Gives access to the access token stored in the [PreferenceHelper].
 */
public final class TokenViewModel extends BaseViewModel {
    public final PreferenceHelper preferenceHelper;

    public TokenViewModel(PreferenceHelper preferenceHelper) {
        super();
        this.preferenceHelper = preferenceHelper;
    }

    /**
     * Reads from PreferenceHelper on every call. The token is never cached here, so changes show
     * up at once.
     */
    public final String getAccessToken() {
        return preferenceHelper.getAccessToken();
    }

}
