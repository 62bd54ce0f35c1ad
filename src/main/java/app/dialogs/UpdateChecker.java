/*
 * Fetches the app's reference settings as soon as it is constructed, stores them, and uses their
 * version block to decide whether and how to prompt for an update. showUpdateDialog compares the
 * installed version code with the latest one, skips a version the user chose to ignore, and may
 * raise the priority when the gap is large. High priority shows a blocking dialog that finishes
 * the activity, and medium priority shows a three-button dialog. Any other priority shows a
 * snackbar; both of these lower paths appear only when shouldRemind allows. Reminder and ignore
 * state lives in preferences tied to promptVersionCode, and the context must be an Activity
 * because several methods cast it.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ClaimCallback;
import app.data.ApiService;
import app.util.ReportConfig;

import com.google.gson.Gson;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.R;
import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Update;
import com.dallarel.core.data.entity.References;
import com.dallarel.core.data.local.pref.PreferenceHelperImpl;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

//Handle app updates

public class UpdateChecker implements  ClaimCallback{

    public Context context;
    public MyApplication app;
    public ApiService apiService;
    /**
     * Preference keys for the version the user chose to skip, for how many reminder checks have
     * run, and for which version that count belongs to.
     */
    public String ignoreVersionKey="IgnoreVersionCode";
    public String reminderCountKey ="reminderCount";
    public String reminderVersionKey ="reminderVersionCode";
    public Update update;
    /**
     * The latest version code from the last showUpdateDialog call; the reminder and ignore methods
     * store it, so they depend on that call having run.
     */
    private int promptVersionCode;
    public CoordinatorLayout rootLayout;

    public UpdateChecker(Context context, CoordinatorLayout rootLayout) {
        this.context = context;
        app = MyApplication.from(context);
        apiService = app.getComponent();
        this.rootLayout = rootLayout;

        // The request starts here, so rootLayout is assigned first, since the snackbar path needs
        // it.
        getEmulatorRestriction();
    }

    /**
     * Counts reminder checks per version. Example for version 12 with nothing stored: the stored
     * version 0 is lower, so the count becomes 1 and the method returns true. The next three calls
     * raise the count to 2, 3 and 4 and return false. The fifth call finds 4 + 1 >= 5, resets the
     * count to 1 and returns true.
     */
    public final boolean shouldRemind() {
        final int reminderCount = PrefsHelper.getInt(context, reminderCountKey, 0);
        int reminderVersionCode = PrefsHelper.getInt(context, reminderVersionKey, 0);
        if (reminderVersionCode == promptVersionCode) {
            if (reminderCount + 1 >= 5) {

                //Time to remind the user again: restart the count for this version
                PrefsHelper.putInt(context, reminderCountKey, 1);
                PrefsHelper.putInt(context, reminderVersionKey, promptVersionCode);
                return true;
            }
        }
        int updateCount = 0;

        // For a version older than the stored one, the stored count is kept, so the method returns
        // true only if that count was 0.
        if (promptVersionCode > reminderVersionCode) {
            updateCount = 0;
        } else {
            updateCount = reminderCount;
        }
        PrefsHelper.putInt(context, reminderVersionKey, promptVersionCode);
        PrefsHelper.putInt(context, reminderCountKey, updateCount + 1);
        return (updateCount == 0);
    }


    public final void ignoreVersion(){
        // Any exception while saving is swallowed.
        try {
            PrefsHelper.putInt(context, ignoreVersionKey, promptVersionCode);
        }catch (Exception e){

        }

    }

    /**
     * Restarts the count at 1 for this version, so shouldRemind returns false for the next three
     * checks and true on the fourth.
     */
    public final void recordReminder(){
        PrefsHelper.putInt(context, reminderCountKey, 1);
        PrefsHelper.putInt(context, reminderVersionKey, promptVersionCode);
    }

    public final void openPlayStoreLink(){
        try {
            // If no app handles the market link, startActivity throws and the exception is
            // swallowed.
            Uri uri = Uri.parse(buildMarketUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ((Activity)context).startActivity(intent);
        }catch (Exception e){

        }

    }

    public final String buildMarketUrl(){
        return "market://details?id=" + ((Activity) context).getApplicationInfo().packageName;
    }

    public final void getEmulatorRestriction(){
        // Errors are only logged, and the subscription is not kept, so it lives until the request
        // ends.
        apiService.getAppReferences(PrefsHelper.getString(context,"Token"))
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(),true)
                .subscribe(new DisposableObserver<References>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e.toString());
                    }

                    @Override
                    public void onNext(References references) {
                        if(references == null ) return;
                        // Only a code of 200 with data continues; anything else leaves the stored
                        // references and prompts unchanged.
                        if(references.getCode() != 200) return;

                        if(references.getData() == null) return;

                        // The data goes to a static field on ReportConfig and into preferences
                        // before the version check, so it is saved even when no prompt follows.
                        ReportConfig.referenceData = references.getData();
                        // Also where the pilot checks read it (PreferenceHelper's app_reference).
                        new PreferenceHelperImpl(context).saveAppReferences(references.getData());

                        final References.Data.Version version = references.getData().getVersion();
                        if(version == null) return;

                        // expired_point is written only when present, so otherwise an earlier
                        // value stays.
                        if(version.getExpired_point() != null){
                            PrefsHelper.putString(context,"expired_point", version.getExpired_point());
                        }
                        showUpdateDialog(version);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private int installedVersionCode() {
        try {
            // Returns 0 when the package is not found, so any positive latest version counts as
            // newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public final void showUpdateDialog(final References.Data.Version version){


        if(version == null) return;

        // A finishing activity cannot show a dialog, so the check stops here.
        if(((Activity)context).isFinishing()) return;

        // version code of the installed build
        final int currentVersionCode = installedVersionCode();
        int latestVersionCode = version.getLatestVersionCode();
        // Stored before the early returns, so the reminder and ignore methods use the version from
        // this response.
        promptVersionCode = latestVersionCode;

        if(currentVersionCode >= latestVersionCode) return;

        int ignoreVersionCode = PrefsHelper.getInt(context,ignoreVersionKey,0);

        if(latestVersionCode == ignoreVersionCode) return;

        // A non-negative threshold can raise the priority. With installed 10, latest 13 and
        // threshold 3, the gap of 3 meets the threshold and the prompt becomes high. A threshold
        // of 0 raises every update that gets this far.
        final int outDateVersion = version.getMaxOutDateVersion();
        if(outDateVersion >= 0){
            if((latestVersionCode - currentVersionCode) >= outDateVersion){
                version.setPriority("high");
            }
        }

        Timber.d(new Gson().toJson(version));

        if(version.getPriority().equals("medium") ||
                version.getPriority().equals("high")){
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.title(context.getString(com.dallarel.android.R.string.title_dialog_update));
            builder.content(version.getReleaseNotes());
            builder.titleColor(context.getResources().getColor(com.dallarel.android.R.color.colorPrimary));
            builder.neutralColor(context.getResources().getColor(com.dallarel.android.R.color.colorPrimary));
            builder.positiveColor(context.getResources().getColor(com.dallarel.android.R.color.colorPrimary));
            // With autoDismiss off, each button callback has to close the dialog itself.
            builder.canceledOnTouchOutside(false);
            builder.autoDismiss(false);
        
            // High priority has only an update button, and choosing it or cancelling the dialog
            // finishes the activity.
            if(version.getPriority().equals("high")){
                builder.positiveText(context.getString(com.dallarel.android.R.string.text_dialog_update_update));
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        openPlayStoreLink();
                        ((Activity) context).finish();
                    }
                });
                builder.cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ((Activity) context).finish();
                    }
                });
                builder.show();
            }
            else if(shouldRemind()){
                // Medium priority offers update, skip and later. Update opens the store and
                // records a reminder, skip stores this version as ignored so later checks return
                // early, and later and cancel both restart the reminder count.
                builder.neutralText(context.getString(com.dallarel.android.R.string.text_dialog_update_update));
                builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        openPlayStoreLink();
                        recordReminder();
                    }
                });

                builder.positiveText(context.getString(com.dallarel.android.R.string.text_dialog_update_skip));
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        ignoreVersion();
                    }
                });
                
                builder.negativeText(context.getString(com.dallarel.android.R.string.text_dialog_update_later));
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        recordReminder();
                    }
                });

                builder.cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        PrefsHelper.putInt(context, reminderCountKey, 1);
                        // version.getLatestVersionCode() equals promptVersionCode for this call.
                        PrefsHelper.putInt(context, reminderVersionKey, version.getLatestVersionCode());
                    }
                });

                builder.show();
            }
        }else{
            if(shouldRemind()){
                // setDuration(3500) replaces the indefinite length, so the snackbar shows for 3.5
                // seconds.
                final Snackbar snackbar = Snackbar
                        .make(rootLayout, "Update Sampleapp tersedia", Snackbar.LENGTH_INDEFINITE)
                        .setDuration(3500)
                        .setAction("DOWNLOAD", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openPlayStoreLink();
                            }
                        });

                // The snackbar's own text and action views are looked up by id so they can be
                // recoloured along with its background.
                View view = snackbar.getView();
                TextView textView = view.findViewById(R.id.snackbar_text);
                Button actionView = view.findViewById(R.id.snackbar_action);

                view.setBackgroundColor(context.getResources().getColor(com.dallarel.android.R.color.yellow_badge));
                textView.setTextColor(context.getResources().getColor(com.dallarel.android.R.color.gray_hard));
                actionView.setTextColor(context.getResources().getColor(com.dallarel.android.R.color.gray_hard));
                snackbar.show();
            }
        }
    }
}
