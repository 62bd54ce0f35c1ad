/*
 * Backs a PPOB transaction report screen. It maps the history status to labels, colours and share
 * visibility, and after write-storage permission is granted it either shares a JPEG of the report
 * or opens the receipt screen. Both flows go through requestStoragePermission with an action code,
 * so context must be an Activity set before either runs. Sharing first stores the scroll
 * container, report view and id through shareScrollView or shareNestedScrollView. saveScreenshot
 * then reads those fields, draws the view into a bitmap, writes it to external storage, inserts it
 * into the media store and opens a share chooser.
 */
package app.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BaseObservable;

import app.melsato.detail.DetailListener;
import app.melsato.detail.DetailTransactionFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.Receipt;
import com.dallarel.android.view.receipt.ReceiptActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import timber.log.Timber;

public class PpobReportViewModel extends BaseObservable{
    public DetailListener binder;
    public ScrollView scrollView;
    public NestedScrollView nestedScrollView;
    public PpobTransactionHistory.Data.History history;
    public String reportId;
    public ProgressDialog progressDialog;
    public Context context;
    public Bitmap screenshot;
    public View reportView;
    public Receipt receipt;


    // action 3 saves and shares a screenshot, action 4 opens the receipt screen
    public void requestStoragePermission(final int action){
        // Dexter needs an Activity, so context is cast here, and a non-Activity context throws
        // ClassCastException. On a grant, an action code other than 3 or 4 does nothing.
        Dexter.withActivity((Activity) context)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        if (action == 3){
                            saveScreenshot();
                        } else if (action == 4){
                            Intent intent = new Intent(context, ReceiptActivity.class);
                            intent.putExtra("data", receipt);
                            context.startActivity(intent);
                        }
                    }

                    // Only a permanent denial shows the dialog that leads to app settings. A plain
                    // denial ends silently, so the next share attempt asks again.
                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            showPermissionRationale(context.getString(
                                    R.string.reason_permission_write_external));
                        }
                    }

                    // Continuing the token lets the system prompt appear without an explanation
                    // from the app first.
                    @Override public void onPermissionRationaleShouldBeShown(
                            PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Needs a non-null history and status. "success", "pending" and "start_payment" each have
     * their own label, and every other status gets the failure label.
     */
    public String getStatusText(){
        String statusText = "";
        if (history.getStatus().equalsIgnoreCase("success")){
            statusText = "Sukses";
        } else if (history.getStatus().equalsIgnoreCase("pending")){
            statusText = "Diproses";
        } else if (history.getStatus().equalsIgnoreCase("start_payment")){
            statusText = "Menunggu Pembayaran";
        } else {
            statusText = "Gagal";
        }
        return statusText;
    }

    /**
     * A null history and a null status both get the red shape before any string comparison, so
     * this can be bound before data arrives.
     */
    public Drawable getStatusDrawable(){
        if (history == null){
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_red_200_2dp, null);
        }
        String status = history.getStatus();
        if (status == null) return ResourcesCompat.getDrawable(context.getResources(), R.drawable.rounded_view_red_200_2dp, null);

        if (status.equalsIgnoreCase("success")) {
            return ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.rounded_view_success_2dp, null);
        } else if (status.equalsIgnoreCase("pending")) {
            return ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.rounded_view_pending_2dp, null);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.rounded_view_red_200_2dp, null);
        }
    }

    /**
     * Uses the same checks as getStatusDrawable, but pending maps to a blue colour here.
     */
    public int getStatusColor(){
        if (history == null){
            return context.getResources().getColor(R.color.redError);
        }
        String status = history.getStatus();
        if (status == null) return context.getResources().getColor(R.color.redError);

        if (status.equalsIgnoreCase("success")) {
            return context.getResources().getColor(R.color.dot_green);
        } else if (status.equalsIgnoreCase("pending")) {
            return context.getResources().getColor(R.color.blue_verification);
        } else {
            return context.getResources().getColor(R.color.redError);
        }
    }

    /**
     * Sharing is offered only for a successful transaction. setBinder forwards this value to the
     * fragment.
     */
    public int getShareVisibility(){
        if (history == null){
            return View.GONE;
        }
        String status = history.getStatus();
        if (status == null) return View.GONE;

        if (status.equalsIgnoreCase("success")) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * This accessor and the trigger methods below are static helpers that each delegate to the
     * matching instance member.
     */
    public static Receipt getReceipt(PpobReportViewModel model){
        return model.receipt;
    }

    public static void triggerOpenAppSettings(PpobReportViewModel model){
        model.openAppSettings();
    }

    /**
     * Opens this app's system details page, where the user can grant a permanently denied
     * permission. NEW_TASK allows the start even when context is not an Activity.
     */
    public final void openAppSettings(){
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void triggerSaveScreenshot(PpobReportViewModel model){
        model.saveScreenshot();
    }

    /**
     * Needs one of the scroll containers to be set; with neither, it returns without a toast. The
     * size is taken from the container's first child, so the whole scrollable content is measured,
     * not just the visible part.
     */
    public final void saveScreenshot(){
        if (scrollView != null || nestedScrollView != null) {
            int height;
            int width;
            if (scrollView != null){
                height = scrollView.getChildAt(0).getHeight();
                width  = scrollView.getChildAt(0).getWidth();
            } else {
                height = nestedScrollView.getChildAt(0).getHeight();
                width  = nestedScrollView.getChildAt(0).getWidth();
            }
            // The bitmap is drawn from reportView but sized by the scroll child. For example, a
            // 1080x4000 content child gives a 1080x4000 canvas.
            screenshot = captureViewBitmap(reportView, height, width);
        } else return;

        FileOutputStream fos;
        boolean success = false;

        if (screenshot != null){
            // If the folder cannot be created, the FileOutputStream below fails and the failure
            // toast is shown.
            File mediaStorageDir = new File(Environment
                    .getExternalStorageDirectory() + "/ExamplePay");
            if (!mediaStorageDir.exists()) mediaStorageDir.mkdir();

            String path = Environment.getExternalStorageDirectory().toString();
            // The report id plus the current milliseconds gives each file its own name, so
            // repeated shares of one report do not overwrite earlier images.
            String filename = "ExamplePay/report_"
                    +reportId+"_"+String.valueOf(System.currentTimeMillis())+".jpg";
            File imageFile = new File(path, filename);
            try {
                fos = new FileOutputStream(imageFile);
                try {
                    // Quality 100 is the highest JPEG setting. close sits in finally, so the
                    // stream is released even if compress or flush throws.
                    screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

                // The bitmap is inserted into the media store separately, and that content URI is
                // what gets shared, not the file written above.
                String bitmapPath = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        screenshot, "ExamplePay", "ExamplePay");
                Uri bitmapUri = Uri.parse(bitmapPath);
                shareImage(bitmapUri);
                // success becomes true only after the chooser has launched. Any exception on the
                // way is logged and leads to the failure toast.
                success = true;
            } catch (FileNotFoundException e) {
                Timber.d(e.toString());
            } catch (Exception e) {
                Timber.d(e.toString());
            }
        }

        // Also reached when captureViewBitmap returned null.
        if (!success){
            Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show();
        }
    }

    public static void triggerPermissionRationale(PpobReportViewModel model, String message){
        model.showPermissionRationale(message);
    }

    public final void showPermissionRationale(String message){
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("Aktifkan Manual", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        triggerOpenAppSettings(PpobReportViewModel.this);
                    }
                })
                .setNegativeButton("Batal", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void shareScrollView(ScrollView scrollView, View view, String reportId){
        this.scrollView = scrollView;
        this.reportView = view;
        this.reportId = reportId;
        requestStoragePermission(3);
    }

    /**
     * Unlike shareScrollView, this also replaces context, so the passed context, which must be an
     * Activity, is used for the permission, file and share calls.
     */
    public void shareNestedScrollView(NestedScrollView scrollView, View view, String reportId, Context context){
        this.nestedScrollView = scrollView;
        this.reportView = view;
        this.reportId = reportId;
        this.context = context;
        requestStoragePermission(3);
    }

    /**
     * Any exception, such as the one createBitmap throws for a zero width or height before layout,
     * yields null, which saveScreenshot turns into the failure toast.
     */
    public final Bitmap captureViewBitmap(View v, int height, int width) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(width , height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable backgroundDrawable = v.getBackground();
            // When the view has no background, the canvas is first filled white, so transparent
            // areas do not come out black in the JPEG.
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            v.draw(canvas);
            return bitmap;
        } catch (Exception e){
            return null;
        }
    }

    public final void shareImage(Uri uri){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(share, "Bagikan ke ..."));
    }

    /**
     * Reacts only to request code 2, and only a grant in the first result entry triggers the
     * screenshot. An empty result array does nothing.
     */
    public void onPermissionResult(int requestCode, String[] permissions,
                                   int[] grantResults){
        if (requestCode != 2) return;

        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveScreenshot();
        }
    }

    /**
     * Pushes the current share visibility to the fragment at once, so history should be set before
     * this call or the fragment receives GONE.
     */
    public void setBinder(DetailTransactionFragment fragment) {
        this.binder = fragment;
        binder.onPrintRequested(getShareVisibility());
    }

    /**
     * A non-null receipt starts the permission check with action 4, which opens ReceiptActivity
     * once granted. A null receipt only clears the field.
     */
    public void setReceipt(Receipt model) {
        this.receipt = model;
        if (this.receipt != null) requestStoragePermission(4);
    }

    public void showErrorDialog(String message){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Gagal");
        builder.content(message);
        builder.cancelable(false);
        builder.positiveText("OK");
        builder.onPositive((dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public void showToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
