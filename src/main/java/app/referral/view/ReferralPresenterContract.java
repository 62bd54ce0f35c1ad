/*
 * Entry points the referral screen calls on its presenter: access, setup from the launching intent
 * and refresh.
 */
package app.referral.view;

import android.content.Intent;

public interface ReferralPresenterContract {
    ReferralPresenter getPresenter();
    void initFromIntent(Intent intent);
    void onRefresh();
}
