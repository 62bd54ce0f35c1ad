/*
 * Drives the referral screen. initFromIntent reads the user's name, referral code and any stored
 * invite link from preferences, then shows references cached in ReportConfig or fetches them from
 * the API. The loaded reference fills the title and description bindings and is handed to
 * ReferralInfoActivity on request. An invite click reuses the stored short link or requests a new
 * dynamic link, saves it under "invite_url" and passes code, link and name to the view. Results
 * from the API are observed on the main thread.
 */
package app.referral.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import app.data.ApiService;
import app.util.ReportConfig;
import app.viewmodel.PhoneContactPicker;

import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.dynamicLinks.DynamicLinkRequest;
import com.dallarel.android.model.dynamicLinks.DynamicLinkResponse;
import com.dallarel.android.view.account.referral.info.ReferralInfoActivity;
import com.dallarel.core.data.entity.References;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class ReferralPresenter extends PhoneContactPicker implements ReferralPresenterContract {

    /**
     * Stays null until a load succeeds; openReferralInfo ignores clicks while it is null.
     */
    public References.Data.Reference reference;

    public ObservableField<String> referralCode = new ObservableField<>("");
    public ObservableField<String> referralDesc = new ObservableField<>("");
    public ObservableField<String> referralTitle = new ObservableField<>("");

    public ReferralView view;

    public String inviteUrl;
    public String userName;

    public MyApplication application;
    public ApiService apiService;

    public ReferralPresenter(Context context) {
        this.context = context;
        // The context must also implement ReferralView, or this cast throws ClassCastException.
        view = (ReferralView) context;
        application = MyApplication.from(context);
        apiService = application.getComponent();
    }

    // Uses the cached references when present, otherwise loads them from the server.
    public final void loadCachedReference() {
        if (ReportConfig.referenceData == null) {
            fetchReferences();
            return;
        }

        // A missing cache object and a cache without a reference both fall back to a network load.
        if (ReportConfig.referenceData.getReference() == null) {
            fetchReferences();
            return;
        }

        view.showContent();
        reference = ReportConfig.referenceData.getReference();
        referralDesc.set(reference.getReferralShortDesc());
        referralTitle.set(reference.getReferralDetailTitle());
    }

    @Override
    public void onRefresh() {
        fetchReferences();
    }

    public final void createInviteLink() {
        DynamicLinkRequest.Suffix suffix = new DynamicLinkRequest.Suffix();
        suffix.setOption("SHORT");

        DynamicLinkRequest.DynamicLinkInfo.IOSBundleId iosBundleId = new DynamicLinkRequest.DynamicLinkInfo.IOSBundleId();
        iosBundleId.setIosBundleId("com.example.ios");

        DynamicLinkRequest.DynamicLinkInfo.AndroidInfo androidInfo = new DynamicLinkRequest.DynamicLinkInfo.AndroidInfo();
        androidInfo.setAndroidPackageName(context.getPackageName());

        DynamicLinkRequest.DynamicLinkInfo dynamicLinkInfo = new DynamicLinkRequest.DynamicLinkInfo();
        dynamicLinkInfo.setAndroidInfo(androidInfo);
        dynamicLinkInfo.setIosInfo(iosBundleId);
        dynamicLinkInfo.setDynamicLinkDomain(context.getString(R.string.domain_name));
        // Uses whatever referralCode holds at call time, so initFromIntent must have run for the
        // link to carry the user's code.
        dynamicLinkInfo.setLink("https://invite.example/invite/" + referralCode.get());

        DynamicLinkRequest dynamicLinkRequest = new DynamicLinkRequest();
        dynamicLinkRequest.setSuffix(suffix);
        dynamicLinkRequest.setDynamicLinkInfo(dynamicLinkInfo);

        view.showLoadingDialog("Loading");

        // observeOn with delayError true delivers an error only after items already queued for the
        // main thread.
        apiService.createDynamicLink(dynamicLinkRequest).subscribeOn(application.subscribeScheduler()).observeOn(AndroidSchedulers.mainThread(), true).subscribeWith(new DisposableObserver<DynamicLinkResponse>() {
            @Override
            public void onError(Throwable th) {
                view.hideProgressDialog();
                view.showMessage(th.getMessage());
            }

            @Override
            public void onNext(DynamicLinkResponse dynamicLinkResponse) {
                view.hideProgressDialog();
                // With no error and no short link in the response, the dialog is hidden and
                // nothing else is shown.
                if (dynamicLinkResponse == null) {
                    view.showMessage("Terjadi kesalahan");
                } else if (dynamicLinkResponse.getError() != null) {
                    view.showMessage(dynamicLinkResponse.getError().getMessage());
                } else if (dynamicLinkResponse.getShortLink() != null) {
                    inviteUrl = dynamicLinkResponse.getShortLink();
                    // Saving the link lets later invite clicks share it without another request.
                    PrefsHelper.putString(context, "invite_url", inviteUrl);

                    view.shareInvite(referralCode.get(), inviteUrl, userName);
                }
            }

            @Override
            public void onComplete() {
                view.hideProgressDialog();
            }
        });
    }

    public final void fetchReferences() {
        view.showProgressDialog();
        apiService.getAppReferences(PrefsHelper.getString(context, "Token"))
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<References>() {
                    // Records whether onNext saw incomplete data, so onComplete does not replace
                    // the shown error with content; if onNext never runs it stays false and
                    // onComplete shows content.
                    private boolean failed;

                    @Override
                    public void onError(Throwable th) {
                        // No onComplete follows an error, so the error state remains on screen.
                        view.showError("Terjadi kesalahan");
                    }

                    @Override
                    public void onNext( References references) {
                        // Any missing level of the response, whether references, data or
                        // reference, counts as a failure.
                        failed = references == null || references.getData() == null || references.getData().getReference() == null;
                        if (references == null) {
                            view.showError("Terjadi kesalahan");
                        } else if (references.getData() == null) {
                            view.showError("Terjadi kesalahan");
                        } else if (references.getData().getReference() == null) {
                            view.showError("Terjadi kesalahan");
                        } else {
                            view.showContent();
                            reference = references.getData().getReference();
                            referralDesc.set(reference.getReferralShortDesc());
                            referralTitle.set(reference.getReferralDetailTitle());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!failed) view.showContent();
                    }
                });
    }

    public void openReferralInfo(View view) {
        if (reference == null) return;
        Intent intent = new Intent(context, ReferralInfoActivity.class);
        intent.putExtra("data", reference);
        this.view.startActivity2(intent);
    }

    public void onInviteClick(View view) {
        // Preferences are read again here so a link saved by an earlier createInviteLink is picked
        // up; a null or empty value triggers a new request.
        inviteUrl = PrefsHelper.getString(context, "invite_url");
        if (inviteUrl == null) {
            createInviteLink();
        } else if (inviteUrl.equalsIgnoreCase("")) {
            createInviteLink();
        } else {
            this.view.shareInvite(referralCode.get(), inviteUrl, userName);
        }
    }

    @Override
    public void initFromIntent(Intent intent) {
        userName = PrefsHelper.getString(context, "Name");
        PrefsHelper.getString(context, "Username");
        PrefsHelper.getString(context, "Phone");
        // The code is read from the "Referral" preference and is what both sharing and copying
        // use.
        referralCode.set(PrefsHelper.getString(context, "Referral"));
        PrefsHelper.getString(context, "Birthday");
        inviteUrl = PrefsHelper.getString(context, "invite_url");

        // Runs after the code and link are loaded, so later calls see them.
        loadCachedReference();
    }

    public void copyReferralCode(View view) {
        ClipboardManager cb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
        // The clip carries the bare referral code under the label "Referral".
        ClipData clip = ClipData.newPlainText("Referral", referralCode.get());
        cb.setPrimaryClip(clip);
        this.view.showMessage("Kode referal telah di copy ke clipboard");
    }

    @Override
    public ReferralPresenter getPresenter() {
        return this;
    }
}
