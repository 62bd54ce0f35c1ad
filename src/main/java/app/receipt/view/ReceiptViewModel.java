/*
 * Binds a receipt passed in the intent's "data" extra to observable text and visibility fields,
 * hiding the detail, admin, service and discount rows when their values are absent or empty.
 * saveReceiptImage renders the scroll view's content into a bitmap through captureView and writes
 * it as a JPEG under a Paybook folder in external storage. It also adds the image to the media
 * store and, when that returns a URI, posts a notification that opens it. The context stored by
 * the constructor is used for the toasts, the media store and the notifications.
 */
package app.receipt.view;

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
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.databinding.ObservableField;

import app.viewmodel.PhoneContactPicker;

import com.dallarel.android.R;
import com.dallarel.android.model.Receipt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import timber.log.Timber;

public class ReceiptViewModel extends PhoneContactPicker {

    public ObservableField<String> receiptId = new ObservableField<>("");
    public ObservableField<String> dateTime = new ObservableField<>("");
    public ObservableField<String> detail = new ObservableField<>("");
    public ObservableField<String> merchantName = new ObservableField<>("");
    public ObservableField<String> subtotal = new ObservableField<>("");
    public ObservableField<String> admin = new ObservableField<>("");
    public ObservableField<String> service = new ObservableField<>("");
    public ObservableField<String> discount = new ObservableField<>("");
    public ObservableField<String> total = new ObservableField<>("");

    /**
     * Rows start hidden, so they stay hidden if the intent carries no receipt and bindReceipt
     * returns early.
     */
    public ObservableField<Integer> detailVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> discountVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> adminVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> serviceVisibility = new ObservableField<>(View.GONE);

    public ReceiptViewModel(Context context, Intent intent){
        super();
        this.context = context;
        Receipt receipt = (Receipt) intent.getSerializableExtra("data");
        bindReceipt(receipt);
    }

    public final void bindReceipt(Receipt receipt){
        if(receipt == null) return;
        receiptId.set(receipt.getId());
        dateTime.set(receipt.getDateTime());
        if(receipt.getDetail() != null){
            this.detailVisibility.set(View.VISIBLE);
            detail.set(receipt.getDetail());
        } else {
            this.detailVisibility.set(View.GONE);
        }
        merchantName.set(receipt.getName());
        subtotal.set(receipt.getSubtotal());
        total.set(receipt.getTotal());

        if(receipt.getAdmin() != null){
            // Only the exact text "Rp 0" counts as zero; hiding the row leaves admin unchanged
            // rather than clearing it.
            if("Rp 0".equals(receipt.getAdmin()) || receipt.getAdmin().isEmpty()){
                adminVisibility.set(View.GONE);
            } else {
                admin.set(receipt.getAdmin());
                adminVisibility.set(View.VISIBLE);
            }
        } else {
            adminVisibility.set(View.GONE);
        }

        if(receipt.getService() != null){
            if(receipt.getService().isEmpty()){
                serviceVisibility.set(View.GONE);
            } else {
                service.set(receipt.getService());
                serviceVisibility.set(View.VISIBLE);
            }
        } else {
            serviceVisibility.set(View.GONE);
        }

        if(receipt.getDiscount() != null){
            // A discount of "-" means there is no discount and hides the row.
            if (!receipt.getDiscount().equalsIgnoreCase("-")){
                discount.set(receipt.getDiscount());
                discountVisibility.set(View.VISIBLE);
            } else {
                discountVisibility.set(View.GONE);
            }
        } else {
            discountVisibility.set(View.GONE);
        }
    }

    /**
     * Paints the background drawable, or white when there is none, and then the view itself onto a
     * bitmap of the given size. Any exception, such as createBitmap rejecting a zero width or
     * height, makes it return null.
     */
    public final Bitmap captureView(View v, int viewHeight, int viewWidth) {
        try {
            Bitmap b = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            final Drawable backgroundDrawable = v.getBackground();
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(c);
            } else {
                c.drawColor(Color.WHITE);
            }

            v.draw(c);
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    public void saveReceiptImage(ScrollView scrollView) {
        // Sizes the capture from the scroll view's first child, so the whole scrollable content is
        // saved: a child 2400 px tall inside a 1200 px viewport gives a 2400 px bitmap.
        Bitmap bitmap = captureView(scrollView, scrollView.getChildAt(0).getHeight(),
                scrollView.getChildAt(0).getWidth());
        if (bitmap != null) {
            File storageDirectory = new File(
                    Environment.getExternalStorageDirectory() +
                            "/" + "Paybook");
            // mkdir creates only the last level, the Paybook folder under the storage root.
            if (!storageDirectory.exists()) {
                storageDirectory.mkdir();
            }
            String path = Environment.getExternalStorageDirectory().toString();
            OutputStream fOut = null;
            long now = System.currentTimeMillis();
            // The millisecond timestamp keeps names distinct, giving receipt_<millis>.jpg inside
            // the Paybook folder.
            String fileName = "Paybook/receipt_" +now + ".jpg";
            File file = new File(path, fileName);
            try {
                fOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
                // The media store gets its own copy of the bitmap; the URI string it returns, or
                // null, decides whether the notification is posted.
                String uri =  MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap , "Paybook" , "Paybook");


                Toast.makeText(context, "Sukses Download receipt", Toast.LENGTH_SHORT).show();
                if (uri != null) {
                    showDownloadNotification(uri, bitmap);
                }
                // Returning here skips the failure toast below, which is reached only after an
                // exception; a null bitmap shows neither toast.
                return;
            } catch (FileNotFoundException e) {
                Timber.d(e.toString());
            } catch (Exception e) {
                Timber.d(e.toString());
            } finally {
                // Closes the stream when writing failed before the close above; closing it again
                // after success has no effect.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (Exception e) {
                        Timber.d(e.toString());
                    }
                }
            }
            Toast.makeText(context, "Gagal menyimpan gambar", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showDownloadNotification(String path, Bitmap image) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and updates it for the
        // newest image.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // The second setDefaults call replaces the first, and the channel id must match the one
        // created below.
        Notification notification = mBuilder.setAutoCancel(true)
                .setDefaults(-1)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("Download complete")
                .setContentText("Receipt berhasil didownload")
                .setDefaults(5)
                .setContentIntent(pendingIntent)
                .setContentInfo("Info")
                .setLargeIcon(image)
                .setChannelId("notif_receipt")
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image)).build();
        NotificationManager notificationManager = (NotificationManager)    context.getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O a notification is shown only on an existing channel, so the channel is
        // created before notify; repeating the call with the same id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "notif_receipt";
            NotificationChannel channel = new NotificationChannel(channelId, "notif_receipt", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 1 makes each saved receipt replace the previous notification.
        notificationManager.notify(1, notification);
    }
}
