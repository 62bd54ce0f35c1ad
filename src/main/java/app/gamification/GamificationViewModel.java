/*
 * Runs a daily game screen in a WebView and settles its reward with the server. The constructor
 * sets up the WebView client and then calls loadGame, which picks a path from data.getTotal(): no
 * data or zero loads a fixed game page, 1 or 2 loads the game page with reward 0, and 3 or more
 * first fetches the reward amount in claimReward and then loads the page with it. When the page
 * navigates to finishUrl, a total of 3 or more posts the result through claimPoints, adds the
 * reward to the stored points and shows a dialog; otherwise the activity finishes with RESULT_OK.
 * The reward field carries the amount between these steps, and the context must be an Activity.
 */
package app.gamification;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.databinding.AdapterItem;
import app.data.ApiService;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Gamification;
import com.dallarel.android.model.GamificationPoint;

import common.android.util.ActivityUtil;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class GamificationViewModel extends BaseObservable implements AdapterItem {

    /**
     * Exact URL the game page is sent to when done, passed to it as the redirect parameter;
     * handleUrl matches it with equals, so any extra query or trailing slash turns it into an
     * ordinary navigation.
     */
    private String finishUrl = "https://payapp.example/gamification_finish";

    private Gamification.Data data;
    private Context context;
    private WebView webView;

    private ProgressDialog progressDialog;
    /**
     * Reward in whole units: it stays 0 until claimReward parses a successful response, then feeds
     * both the page URL and the points added in claimPoints.
     */
    private int reward = 0;

    private MyApplication app;
    private ApiService apiService;
    /**
     * Holds both server requests so dispose can cancel them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ObservableField<Integer> webViewVisibility;
    public ObservableField<Integer> errorVisibility;

    public GamificationViewModel(Context context, WebView webView, Gamification.Data data) {
        this.context = context;
        this.webView = webView;
        this.data = data;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);

        app = MyApplication.from(context);
        apiService = app.getComponent();

        webViewVisibility = new ObservableField<>(View.VISIBLE);
        errorVisibility = new ObservableField<>(View.GONE);

        // The client must be set before the first loadUrl in loadGame, or callbacks for the first
        // page load would go to the default client instead of updating the visibility fields.
        configureWebView();
        loadGame();
    }

    private void loadGame() {
        // Clears any earlier error, so a retry through onRefresh starts with the error view
        // hidden.
        errorVisibility.set(View.GONE);
        if (data != null && data.getTotal() > 0) {
            // Example: a total of 2 loads the page with reward=0 at once, while a total of 3 waits
            // for the server's amount in claimReward.
            if (data.getTotal() >= 3) {
                claimReward();
            } else {
                loadGamePage();
            }
        } else {
            webView.loadUrl("https://payapp.example/game");
        }
    }

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewVisibility.set(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Swaps the WebView for the error view; loadGame hides the error again, and
                // onPageStarted shows the WebView again on the next load.
                errorVisibility.set(View.VISIBLE);
                webViewVisibility.set(View.GONE);
            }

            // The two overloads cover older and newer API levels, and both route to handleUrl.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(request.getUrl().toString());
            }

            // Returns true for every URL, so the WebView never follows a link by itself: the
            // finish URL ends the game, and any other URL is loaded explicitly through
            // webView.loadUrl.
            private boolean handleUrl(String url) {
                if (url.equals(finishUrl)) {
                    // Same threshold as loadGame: only totals of 3 or more fetched a reward, so
                    // only they post the result; lower totals just close with RESULT_OK.
                    if (data != null && data.getTotal() >= 3) {
                        claimPoints();
                    } else {
                        ((Activity) context).setResult(Activity.RESULT_OK);
                        ((Activity) context).finish();
                    }
                } else {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
    }

    private void loadGamePage() {
        // Needs data to be non-null, which loadGame checks before either path reaches here.
        // Example: total 5, forgot true and a reward of 150 give day=5&forgot=true&reward=150
        // followed by the redirect; a total of 2 always sends reward=0, whatever the field holds.
        String url = "https://ecommerce.payapp.example/game/index.html?day=" + data.getTotal() + "&forgot=" + (data.getForgot() ? "true" : "false") + "&reward=" + (data.getTotal() < 3 ? 0 : reward) + "&redirect=" + finishUrl;
        webView.loadUrl(url);
    }

    public void claimReward() {
        // The dialog is not cancelable, so it blocks the screen until onError or onComplete
        // dismisses it.
        progressDialog.show();

        // Sends the stored Token preference; the request runs on app.subscribeScheduler() and
        // results arrive on the main thread, where the dialog and WebView can be touched. The true
        // flag holds back an error until items already received are delivered.
        disposables.add(apiService
                .getGamificationResultPoint(ActivityUtil.getStringPreference(context, "Token"))
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<GamificationPoint>() {
                    @Override
                    public void onNext(GamificationPoint response) {
                        Timber.d("Success " + response.getStatus());
                        // Any status other than "success", or missing data, keeps reward as it was
                        // and loads no page; onComplete still dismisses the dialog.
                        if (response.getStatus().equals("success")) {
                            if (response.getData() != null) {
                                Double userReward;
                                try {
                                    // A non-numeric amount counts as 0, and intValue then drops
                                    // the fraction, so "150.75" becomes a reward of 150.
                                    userReward = Double.parseDouble(response.getData().getAmount());
                                } catch (NumberFormatException e) {
                                    userReward = 0.0;
                                }

                                reward = userReward.intValue();
                                loadGamePage();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        progressDialog.dismiss();
                        // A failed reward fetch shows the error view, from which onRefresh can
                        // retry through loadGame.
                        errorVisibility.set(View.VISIBLE);
                        webViewVisibility.set(View.GONE);
                        Timber.d("Error: " + error);
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        Timber.d("Complete");
                    }
                }));
    }

    public void claimPoints() {
        progressDialog.show();

        disposables.add(apiService
                .setGamificationResultPoint(ActivityUtil.getStringPreference(context, "Token"))
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<GamificationPoint>() {
                    @Override
                    public void onNext(GamificationPoint response) {
                        Timber.d("Success " + response.getStatus());
                        if (response.getStatus().equals("success")) {
                            if (response.getData() != null) {
                                try {
                                    // Example: stored Points "1200" and a reward of 150 store
                                    // "1350". If the stored value does not parse, the preference
                                    // stays as it was, but the dialog below still shows.
                                    int userPoint = Integer.parseInt(ActivityUtil.getStringPreference(context, "Points"));
                                    int newPoint = userPoint + reward;
                                    ActivityUtil.setStringPreference(context, "Points", String.valueOf(newPoint));
                                } catch (NumberFormatException ignored) {
                                }

                                ((Activity) context).setResult(Activity.RESULT_OK);
                                // RESULT_OK is set before the dialog, so the caller receives it
                                // when the dialog's button finishes the activity.
                                showRewardDialog(String.valueOf(reward));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A failed post only dismisses the dialog and logs; the points stay
                        // unchanged and the activity stays on the game page.
                        progressDialog.dismiss();
                        Timber.d("Error: " + error);
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss();
                        Timber.d("Complete");
                    }
                }));
    }

    private void showRewardDialog(String point) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        View dialogView = inflater.inflate(R.layout.dialog_information, null);
        dialogBuilder.setView(dialogView);

        // The message view id comes from the core module's resources, while the button id comes
        // from this app's R.
        TextView message = dialogView.findViewById(com.dallarel.core.R.id.message);
        Button positiveButton = dialogView.findViewById(R.id.positive_button);

        AlertDialog dialog = dialogBuilder.create();

        message.setText("Selamat kamu mendapat " + point + " poin tambahan.");

        // The button both closes the dialog and finishes the activity, which ends the game flow.
        positiveButton.setOnClickListener(view -> {
            dialog.dismiss();
            ((Activity) context).finish();
        });

        dialog.show();
    }

    /**
     * Stops the reward and points requests still running; the activity calls it when destroyed.
     */
    public void dispose() {
        // Once disposed, the composite also disposes anything added later, so a claimReward or
        // claimPoints started afterwards delivers nothing.
        disposables.dispose();
    }

    /**
     * The View argument lets layout binding use this as a click handler; it is ignored, and the
     * whole choice in loadGame runs again.
     */
    public void onRefresh(View view) {
        loadGame();
    }
}
