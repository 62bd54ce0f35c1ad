/*
 * Prepares the points screen text as LiveData. It takes the point balance from AppPreferences and
 * the expiring-points value from the references in PreferenceHelper. Every value is computed once
 * in the constructor and never refreshed, so a new balance or new references need a new instance.
 */
package app.points;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.base.ui.BaseViewModel;
import app.storage.prefs.AppPreferences;
import app.util.AppUtils;

import com.dallarel.core.data.entity.References;
import com.dallarel.core.data.local.pref.PreferenceHelper;

public final class PointsViewModel extends BaseViewModel {
    public final AppPreferences prefsProvider;
    public final PreferenceHelper preferenceHelper;
    public final MutableLiveData<String> balanceText;
    public final MutableLiveData<String> expiredPointText;
    public final MutableLiveData<Integer> expiredPointVisibility;

    public PointsViewModel(AppPreferences prefsProvider, PreferenceHelper preferenceHelper) {
        this.prefsProvider = prefsProvider;
        this.preferenceHelper = preferenceHelper;
        this.balanceText = new MutableLiveData<>();
        // The stored points go through AppUtils.formatThousands, with a points suffix added.
        this.balanceText.setValue(AppUtils.formatThousands(prefsProvider.getPoints()) +" poin");

        this.expiredPointText = new MutableLiveData<>();
        References.Data appReferences = preferenceHelper.getAppReferences();
        References.Data.Version version = appReferences != null ? appReferences.getVersion() : null;
        // A missing version or expired value is concatenated as the text null, giving "null poin".
        // In that case, and when the value is empty, the visibility below hides the text, while a
        // value of 500 shows as "500 poin".
        this.expiredPointText.setValue((version != null ? version.getExpired_point() : null) + " poin");

        this.expiredPointVisibility = new MutableLiveData<>();

        // Hidden unless the references carry a non-empty expired point value
        this.expiredPointVisibility.setValue(
                preferenceHelper.getAppReferences() == null ? View.GONE :
                        preferenceHelper.getAppReferences().getVersion() == null ? View.GONE :
                                preferenceHelper.getAppReferences().getVersion().getExpired_point() == null ||
                                        preferenceHelper.getAppReferences().getVersion().getExpired_point().isEmpty() ?
                                        View.GONE : View.VISIBLE);
    }

    public MutableLiveData<String> getBalanceText() {
        return balanceText;
    }

    public MutableLiveData<String> getExpiredPointText() {
        return expiredPointText;
    }

    public MutableLiveData<Integer> getExpiredPointVisibility() {
        return expiredPointVisibility;
    }
}
