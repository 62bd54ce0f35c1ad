/*
 * Declares the actions a top-up history screen forwards to its presenter: paging, refresh and
 * retry, promo and top-up navigation, new intents and location updates.
 */
package app.topup.history2;

import android.content.Intent;
import android.location.Location;
import android.view.View;

public interface TopUpHistoryPresenter {

    TopUpHistoryViewModel getViewModel();

    void onNewIntent(Intent intent);

    void onLocationReceived(Location location);

    void loadHistory(boolean shouldRefresh);

    void onReload();

    void onPromo(View view);

    public void onTopup(View view);

    public void onRefresh();

    public void onRetry(View view);
}
