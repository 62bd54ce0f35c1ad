/*
 * Turns payment status and method strings into display labels, colors and background drawables,
 * and saves a scrolling report as an image that can then be shared. The status style helpers
 * compare without case, accept raw status values as well as many labels from statusLabel, and fall
 * back to red styling for null or unlisted input. saveReportAsImage chains captureView, a JPEG
 * write under external storage, a media-store insert and shareImage, and shows a toast when
 * capture or writing fails.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;

import com.dallarel.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import timber.log.Timber;

public final class PaymentUtils {
    /**
     * Lower-cases the status, so matching ignores case. Null, empty, "expired", "failed" and any
     * unlisted value all give "Gagal", and several raw values share one label, e.g.
     * "waiting-payment" and "request_payment_code".
     */
    public static String statusLabel(String status) {
        if (TextUtils.isEmpty(status)) {
            return "Gagal";
        }
        switch (status.toLowerCase()) {
            case "request_payment_code":
            case "waiting-payment":
            case "waiting_payment":
                return "Menunggu Pembayaran";
            case "pending":
                return "Pilih Pembayaran";
            case "confirmed_by_agent":
                return "Dikonfirmasi oleh Agen";
            case "processing":
            case "onprocess":
            case "user confirmed":
                return "Diproses";
            case "approved":
            case "success":
                return "Sukses";
            case "survey lokasi":
                return "survey lokasi";
            case "survey telepon":
                return "survey telepon";
            case "selesai":
                return "selesai";
            case "expired":
            case "failed":
            default:
                return "Gagal";
        }
    }

    /**
     * Resolves the color resource chosen by getStatusColorRes through the context's resources.
     */
    public static int getStatusColor(String status, Context context) {
        return context.getResources().getColor(getStatusColorRes(status));
    }

    public static int getStatusBackground(String status) {
        // Tests its groups in order: success values, then verification values, then waiting
        // values; null and anything else get the red drawable. Raw values such as "approved" sit
        // beside labels, so both forms are matched.
        return status == null ? R.drawable.rounded_view_red_200_2dp : (status.equalsIgnoreCase("Sukses") || status.equalsIgnoreCase("selesai") || status.equalsIgnoreCase("success") || status.equalsIgnoreCase("approved")) ? R.drawable.rounded_view_success_2dp : status.equalsIgnoreCase("Diproses") ? R.drawable.rounded_view_verifikasi_2dp : status.equalsIgnoreCase("Pilih Pembayaran") ? R.drawable.rounded_view_verifikasi_2dp : status.equalsIgnoreCase("Dikonfirmasi oleh Agen") ? R.drawable.rounded_view_verifikasi_2dp : (status.equalsIgnoreCase("Meminta Kode Pembayaran") || status.equalsIgnoreCase("survey telepon") || status.equalsIgnoreCase("survey lokasi") || status.equalsIgnoreCase("onprocess")) ? R.drawable.rounded_view_verifikasi_2dp : (status.equalsIgnoreCase("Menunggu Pembayaran") || status.equalsIgnoreCase("waiting_payment") || status.equalsIgnoreCase("waiting confirmation") || status.equalsIgnoreCase("hiring") || status.equalsIgnoreCase("onprogress") || status.equalsIgnoreCase("user confirmed")) ? R.drawable.rounded_view_waiting_2dp : R.drawable.rounded_view_red_200_2dp;
    }

    public static int getStatusColorRes(String status) {
        // The groups mostly follow getStatusBackground, but raw "approved" and "user confirmed"
        // are not listed, so they get redError, while their labels "Sukses" and "Diproses" get
        // dot_green and blue_verification.
        return status == null ? R.color.redError : (status.equalsIgnoreCase("Sukses") || status.equalsIgnoreCase("selesai") || status.equalsIgnoreCase("success")) ? R.color.dot_green : status.equalsIgnoreCase("Diproses") ? R.color.blue_verification : status.equalsIgnoreCase("Pilih Pembayaran") ? R.color.blue_verification : status.equalsIgnoreCase("Dikonfirmasi oleh Agen") ? R.color.blue_verification : status.equalsIgnoreCase("Meminta Kode Pembayaran") ? R.color.blue_verification : (status.equalsIgnoreCase("Menunggu Pembayaran") || status.equalsIgnoreCase("waiting_payment")) ? R.color.yellow_pending : (status.equalsIgnoreCase("survey telepon") || status.equalsIgnoreCase("survey lokasi") || status.equalsIgnoreCase("onprocess")) ? R.color.blue_verification : R.color.redError;
    }

    public static String getPaymentMethodLabel(String method) {
        // Checks substrings case-sensitively in a fixed order, and the first match wins: "bank_va"
        // gives "Manual Transfer Bank", while a value with "va" or "echannel" but no "bank" gives
        // "Virtual Account". Null, empty or unmatched input gives "-".
        return TextUtils.isEmpty(method) ? "-" : method.contains("bank") ? "Manual Transfer Bank" : (method.contains("va") || method.contains("echannel")) ? "Virtual Account" : method.contains("alfa") ? "Alfamart" : method.contains("promo_code") ? "Kode Voucher" : "-";
    }

    public static Drawable getStatusDrawable(String status, Context context) {
        return ResourcesCompat.getDrawable(context.getResources(), getStatusBackground(status), null);
    }

    /**
     * Paints the view's background, or white when it has none, before the view itself, so
     * transparent areas come out filled. Note the parameter order of height before width. Any
     * exception, such as the one createBitmap throws for a zero size, gives null.
     */
    public static Bitmap captureView(View view, int height, int width) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable background = view.getBackground();
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveReportAsImage(NestedScrollView nestedScrollView, String reportName, Context context) {
        if (nestedScrollView == null) {
            return;
        }
        // Measures the scroll view's first child rather than the scroll view, so the full content
        // is captured and not only the visible part.
        Bitmap bitmap = captureView(nestedScrollView, nestedScrollView.getChildAt(0).getHeight(), nestedScrollView.getChildAt(0).getWidth());
        if (bitmap != null) {
            File file = new File(Environment.getExternalStorageDirectory() + "/ExampleApp");
            if (!file.exists()) {
                file.mkdir();
            }
            // The current time in milliseconds in the name keeps repeated saves of the same report
            // from overwriting each other.
            File reportFile = new File(Environment.getExternalStorageDirectory().toString(), "ExampleApp/report_" + reportName + "_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fileOutputStream = new FileOutputStream(reportFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // Shares the copy that insertImage adds to the media store, not the JPEG file
                // written above.
                shareImage(Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "ExampleApp", "ExampleApp")), context);
            } catch (FileNotFoundException e) {
                Timber.e(e);
                Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Timber.e(e);
                Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareImage(Uri uri, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(intent, "Bagikan ke ...");
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
