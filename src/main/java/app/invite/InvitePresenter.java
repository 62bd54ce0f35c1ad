/*
 * Drives the invite screen. handleIntent must run first: it loads the user's name, referral code
 * and any cached invite URL from preferences, plus optional reference data from the intent. On
 * share, a cached URL is reused. Otherwise createInviteLink builds a short dynamic-link request
 * around the referral code and calls the API off the main thread. On success it caches the
 * returned short link and asks the view to share it. Loading, errors and sharing all go through
 * the InviteView that the context must implement.
 */
package app.invite;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import app.data.ApiService;
import app.viewmodel.PhoneContactPicker;

import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.dynamicLinks.DynamicLinkRequest;
import com.dallarel.android.model.dynamicLinks.DynamicLinkResponse;
import com.dallarel.core.data.entity.References;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class InvitePresenter extends PhoneContactPicker implements InviteContract {

    public MyApplication application;
    public ApiService service;
    public InviteView view;
    public String userName;
    public ObservableField<String> referralCode = new ObservableField<>("");
    public ObservableField<String> referralDesc = new ObservableField<>("");
    public String inviteUrl;
    public References.Data.Reference reference;

    /**
     * The context must implement InviteView, or the cast throws; the API service comes from the
     * application component.
     */
    public InvitePresenter(Context context) {
        this.context = context;
        this.view = (InviteView) context;
        this.application = MyApplication.from(this.context);
        service = application.getComponent();
    }

    public final void createInviteLink() {

        DynamicLinkRequest.Suffix suffix = new DynamicLinkRequest.Suffix();
        // SHORT is the dynamic-link suffix option that requests a short path for the generated
        // link.
        suffix.setOption("SHORT");

        DynamicLinkRequest.DynamicLinkInfo.IOSBundleId iosBundleId = new DynamicLinkRequest.DynamicLinkInfo.IOSBundleId();
        iosBundleId.setIosBundleId("com.example.ios");

        DynamicLinkRequest.DynamicLinkInfo.AndroidInfo androidInfo = new DynamicLinkRequest.DynamicLinkInfo.AndroidInfo();
        androidInfo.setAndroidPackageName(context.getPackageName());

        DynamicLinkRequest.DynamicLinkInfo dynamicLinkInfo = new DynamicLinkRequest.DynamicLinkInfo();
        dynamicLinkInfo.setAndroidInfo(androidInfo);
        dynamicLinkInfo.setIosInfo(iosBundleId);
        dynamicLinkInfo.setDynamicLinkDomain(context.getString(R.string.domain_name));
        // The deep link ends in the referral code, so code XY12 gives .../invite/XY12, which
        // DeeplinkPresenter later reads back as its last segment; before handleIntent runs, the
        // code is empty and the link ends at /invite/.
        dynamicLinkInfo.setLink("https://shortlinks.example/invite/"+referralCode.get());

        final DynamicLinkRequest dynamicLinkRequest = new DynamicLinkRequest();
        dynamicLinkRequest.setSuffix(suffix);
        dynamicLinkRequest.setDynamicLinkInfo(dynamicLinkInfo);

        view.showLoading("Loading");
        // The work is subscribed on the application's scheduler and observed on the main thread
        // with delayError true, so an error arrives only after any item already emitted.
        service.createDynamicLink(dynamicLinkRequest)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<DynamicLinkResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(DynamicLinkResponse response) {
                        // hideLoading runs here and again in onComplete, so the view must accept
                        // repeated calls.
                        view.hideLoading();
                        // A null response or an error body shows a message, and a short link is
                        // cached and shared; a response with neither ends with loading hidden and
                        // nothing shown.
                        if(response == null){
                            view.showError("Terjadi kesalahan");
                        } else {
                            if(response.getError() != null){
                                view.showError(response.getError().getMessage());
                            } else {
                                if(response.getShortLink() != null){
                                    inviteUrl = response.getShortLink();
                                    // Caching under invite_url lets later share clicks skip the
                                    // API call entirely.
                                    PrefsHelper.putString(context, "invite_url", inviteUrl);
                                    view.shareInvite(referralCode.get(), inviteUrl, userName);
                                }
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });

    }

    public void onShareClick(View v){
        // Null and empty both mean there is no link yet and trigger a request, while any other
        // stored value is shared as it is.
        inviteUrl = PrefsHelper.getString(context, "invite_url");
        if(inviteUrl == null){
            createInviteLink();
        } else {
            if(inviteUrl.equalsIgnoreCase("")){
                createInviteLink();
            } else {
                view.shareInvite(referralCode.get(), inviteUrl, userName);
            }
        }
    }

    @Override
    public InvitePresenter getPresenter() {
        return this;
    }

    @Override
    public void handleIntent(Intent intent) {
        // userName, referralCode and inviteUrl set here feed onShareClick and createInviteLink,
        // which is why this must run before any share.
        userName = PrefsHelper.getString(context, "Name");
        String accountUsername = PrefsHelper.getString(context, "Username");
        String phone =  PrefsHelper.getString(context, "Phone");
        referralCode.set(PrefsHelper.getString(context, "Referral"));
        String birthday = PrefsHelper.getString(context, "Birthday");
        inviteUrl = PrefsHelper.getString(context, "invite_url");
        // The data extra is optional; when it is absent, referralDesc keeps its current value,
        // which starts as empty.
        reference = (References.Data.Reference) intent.getSerializableExtra("data");
        if(reference != null){
            referralDesc.set(reference.getReferralDetailDesc());
        }
    }
}
