/*
 * Decides where the app goes when it is opened, possibly through a Firebase dynamic link.
 * handleIntent asks Firebase for pending link data. With an invite link, a signed-out user is sent
 * to login with the link's last path segment as the referral. A signed-in user, any other link, no
 * link or a failed lookup is routed by whether a stored token exists. Every destination is a
 * task-clearing intent that is handed back to the host through IntentHandler rather than started
 * here.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.databinding.AdapterItem;

import common.util.prefs.PrefsHelper;

import com.dallarel.android.view.account.deeplink.DeeplinkActivity;
import com.dallarel.android.view.main.IntroductionActivity;
import com.dallarel.android.view.main.LoginActivity;
import com.dallarel.android.view.main.MainActivity;

public class DeeplinkPresenter implements AdapterItem, DeeplinkContract {

    public Context context;
    public IntentHandler host;
    public DeeplinkActivity activity;

    /**
     * The context must be both an IntentHandler and a DeeplinkActivity, or the casts throw
     * ClassCastException here at construction.
     */
    public DeeplinkPresenter(Context context) {
        this.context = context;
        host = (IntentHandler) context;
        activity = (DeeplinkActivity) host;
    }

    public final void openMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task first, so the target becomes the only
        // activity and Back does not return to the deeplink screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        host.handleIntent(intent);
    }

    public final void openIntroduction() {
        Intent intent = new Intent(context, IntroductionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        host.handleIntent(intent);
    }

    public final void openLoginWithReferral(String referral) {
        Intent intent = new Intent(context, LoginActivity.class);
        // The referral travels to LoginActivity under the "Referral" extra key.
        intent.putExtra("Referral", referral);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        host.handleIntent(intent);
    }

    public final boolean isTokenEmpty() {
        // The lookup must return a non-null string for a missing token, since isEmpty is called on
        // it directly.
        String token = PrefsHelper.getString(context, "Token");
        return token.isEmpty();
    }

    /**
     * A non-empty token goes straight to MainActivity, and an empty one goes to the introduction.
     */
    public final void routeByToken() {
        if (!isTokenEmpty()) {
            openMainActivity();
        } else {
            openIntroduction();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // The listeners are registered against the activity, so Play Services removes them when
        // that activity stops; success and failure each end in exactly one navigation.
        FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(activity, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        if(deepLink == null){
                            routeByToken();
                        } else {

                            String invitePath = deepLink.getPath();
                            String username = deepLink.getLastPathSegment();

                            // This is a case-insensitive substring test, so any path containing
                            // "invite" anywhere, such as /Invites/x, counts as an invite link.
                            if (invitePath.toLowerCase().contains("invite")) {
                                if (!isTokenEmpty()){
                                    openMainActivity();
                                } else {
                                    openLoginWithReferral(username);
                                }
                            } else {
                                routeByToken();
                            }

                        }
                    }

                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed lookup falls back to the same token-based routing as a missing
                        // link.
                        routeByToken();
                    }
                });
    }

    @Override
    public DeeplinkPresenter getPresenter() {
        return this;
    }
}
