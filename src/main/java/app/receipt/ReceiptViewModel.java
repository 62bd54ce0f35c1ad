/*
 * Shows a transaction receipt and saves it as an image. handleIntent reads a Receipt from the
 * intent and copies its fields into observable strings and visibility flags for data binding.
 * saveReceipt draws the content of the screen's scroll view into a bitmap, writes it as a JPEG
 * under external storage and adds it to the media store. When the media store insert succeeds, it
 * posts a notification that opens the image. The context given to the constructor serves for
 * resources and system services and also as the ReceiptScrollSource.
 */
package app.receipt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.databinding.ObservableField;

import app.viewmodel.PhoneContactPicker;

import com.dallarel.android.R;
import com.dallarel.android.model.Receipt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import timber.log.Timber;

public class ReceiptViewModel extends PhoneContactPicker
        implements ReceiptScreen {

    public ObservableField<String> receiptId = new ObservableField<>("");
    public ObservableField<String> dateTime = new ObservableField<>("");
    public ObservableField<String> detail = new ObservableField<>("");
    public ObservableField<String> customerName = new ObservableField<>("");
    public ObservableField<String> subtotal = new ObservableField<>("");
    public ObservableField<String> paymentMethod = new ObservableField<>("");
    public ObservableField<String> service = new ObservableField<>("");
    public ObservableField<String> discount = new ObservableField<>("");
    public ObservableField<String> total = new ObservableField<>("");
    public ObservableField<String> penalty = new ObservableField<>("");

    /**
     * Optional rows start hidden and become visible only when bindReceipt finds a value for them.
     */
    public ObservableField<Integer> detailVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> discountVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> subtotalVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> serviceVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> penaltyVisibility = new ObservableField<>(View.GONE);

    private ReceiptScrollSource scrollSource;

    public ReceiptViewModel(Context context) {
        super();
        this.context = context;
        // The context must also implement ReceiptScrollSource, otherwise this cast throws
        // ClassCastException at construction.
        scrollSource = (ReceiptScrollSource) context;
    }

    @Override
    public void handleIntent(Intent intent) {
        // The receipt is the Serializable extra under "data"; when it is absent, nothing changes
        // and every field keeps its current value.
        bindReceipt((Receipt) intent.getSerializableExtra("data"));
    }

    private void bindReceipt(Receipt response) {
        if (response == null) {
            return;
        }

        receiptId.set(response.getId());
        dateTime.set(response.getDateTime());

        // When detail is null, only its visibility is reset, and the text keeps whatever an
        // earlier receipt set while hidden; penalty works the same way.
        if (response.getDetail() != null) {
            detailVisibility.set(View.VISIBLE);
            detail.set(response.getDetail());
        } else {
            detailVisibility.set(View.GONE);
        }

        if (response.getPenalty() != null) {
            penaltyVisibility.set(View.VISIBLE);
            penalty.set(response.getPenalty());
        } else {
            penaltyVisibility.set(View.GONE);
        }

        customerName.set(response.getName());

        //note: subtotal hidden
        subtotal.set(response.getSubtotal());

        total.set(response.getTotal());

        subtotalVisibility.set(View.GONE);

        // Service shows only for a non-null, non-empty value; an empty string hides the row
        // without updating the text.
        if (response.getService() != null) {
            if (response.getService().isEmpty()) {
                serviceVisibility.set(View.GONE);
            } else {
                service.set(response.getService());
                serviceVisibility.set(View.VISIBLE);
            }
        } else {
            serviceVisibility.set(View.GONE);
        }

        // A discount of "-" is hidden just like null; any other string, for example "5.000", is
        // shown as it is.
        if (response.getDiscount() != null) {
            if (!response.getDiscount().equalsIgnoreCase("-")) {
                discount.set(response.getDiscount());
                discountVisibility.set(View.VISIBLE);
            } else {
                discountVisibility.set(View.GONE);
            }
        } else {
            discountVisibility.set(View.GONE);
        }
    }

    /**
     * Draws the view's background, or plain white when it has none, then the view itself onto a
     * new ARGB bitmap of the given size. Any exception yields null; for example,
     * Bitmap.createBitmap rejects a width or height of zero.
     */
    private Bitmap captureView(View v, int height, int width) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            v.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }

    }

    public void saveReceipt(View view) {
        // Measures the scroll view's first child, so the bitmap is sized to the whole scrollable
        // content rather than the visible area.
        int scrollHeight = scrollSource.getScrollView().getChildAt(0).getHeight();
        int scrollWidth = scrollSource.getScrollView().getChildAt(0).getWidth();

        Bitmap bitmap = captureView(scrollSource.getScrollView(), scrollHeight, scrollWidth);

        // A null bitmap ends the method without any toast.
        if (bitmap != null) {

            // The folder sits under the external storage root. If it cannot be made, opening the
            // file throws FileNotFoundException and the failure toast is shown.
            File newdir = new File(Environment.getExternalStorageDirectory() + "/Dallarel");
            if (!newdir.exists()) {
                newdir.mkdir();
            }

            String path = Environment.getExternalStorageDirectory().toString();
            FileOutputStream fOut = null;
            // Each file is named by the save time in milliseconds.
            File file = new File(path, "Dallarel/receipt_" + System.currentTimeMillis() + ".jpg");
            try {
                fOut = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG,
                        100,
                        fOut);

                fOut.flush();
                fOut.close();
                // Inserts the bitmap into the media store apart from the file just written. The
                // returned URI string drives the toast and the notification, and null means the
                // insert failed.
                String imageUrl = MediaStore.Images.Media.insertImage(
                        context.getContentResolver(),
                        bitmap,
                        "Dallarel",
                        "Dallarel");

                if (imageUrl != null) {
                    Toast.makeText(context, "Sukses Download receipt", Toast.LENGTH_SHORT).show();

                    showNotification(imageUrl, bitmap);
                    // Returning here skips the failure toast below; every caught exception and a
                    // failed media store insert fall through to it.
                    return;
                }

            } catch (FileNotFoundException e) {
                Timber.d(e.toString());
            } catch (Exception e) {
                Timber.d(e.toString());
            } finally {
                // Covers the case where compress or flush threw before the close above; closing an
                // already closed FileOutputStream has no effect.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        Timber.d(e.toString());
                    }
                }
            }

            Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a notification showing the bitmap as large icon and big picture; tapping it opens the
     * media store URI with ACTION_VIEW.
     */
    private void showNotification(String imageUrl, Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(imageUrl));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across saves and
        // replaces its data with the newest URI.
        PendingIntent pi = PendingIntent.getActivity(context, 0,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context);
        // Builder setters overwrite, so the later setDefaults call leaves only sound and lights as
        // defaults. The channel id must match the channel created below on Android O and later.
        noti.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Download complete")
                .setContentText("Receipt berhasil didownload")
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pi)
                .setContentInfo("Info")
                .setLargeIcon(bitmap)
                .setChannelId("notif_receipt")
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O; creating a channel that already exists does not
        // duplicate it, so running this on every save is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notif_receipt",
                    "notif_receipt",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 1 makes each new save replace the previous receipt notification.
        notificationManager.notify(1, noti.build());

    }

    /**
     * Returns this instance, since the object is both the screen contract and the view model.
     */
    @Override
    public ReceiptViewModel getReceiptViewModel() {
        return this;
    }
}
