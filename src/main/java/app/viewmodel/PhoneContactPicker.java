/*
 * Drives picking a phone number from the device contacts, along with the READ_CONTACTS and
 * READ_PHONE_STATE runtime permissions that go with it. The contacts path starts at
 * ensureContactsPermission, which requests with code 2. onPermissionResult handles that code and
 * calls pickContact on a grant. The picker is started with code 1, and its result Intent goes to
 * readPhoneNumber, which returns a normalised number. Most methods cast context to Activity, so it
 * must be set to one first. requestPhoneStatePermission uses Dexter instead of the manual request
 * flow.
 */
package app.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import app.databinding.AdapterItem;

import app.callback.SuccessCallback;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.dallarel.android.R;

public class PhoneContactPicker extends BaseObservable implements AdapterItem {

    /**
     * Must be an Activity for the permission and picker methods, which cast it. openAppSettings
     * and readPhoneNumber work with any Context.
     */
    public Context context;

    public interface PermissionErrorListener {
        void showMessage(@NonNull String message, @NonNull String action);
    }

    /**
     * May stay null; it is used only by onPermissionResult, which checks it first.
     */
    public PermissionErrorListener callback;

    /**
     * Returns true only if the permission is already held. Otherwise it shows the rationale dialog
     * or requests directly and returns false, so the caller must wait for the answer to reach
     * onPermissionResult under code 2.
     */
    public boolean ensureContactsPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.READ_CONTACTS)) {
                new AlertDialog.Builder(context)
                        .setMessage(R.string.reason_permission_read_contact)
                        // Add the buttons
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // User clicked OK button
                                dialog.dismiss();
                                // Uses code 2 so the answer is handled by the case 2 branch of
                                // onPermissionResult.
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.READ_CONTACTS},
                                        2);
                            }
                        })
                        .setNegativeButton(R.string.denied, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // User cancelled the dialog
                                dialog.dismiss();
                            }
                        }).show();

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        2);

            }

            return false;
        }

        // Permission has already been granted
        return true;
    }

    /**
     * Same shape as ensureContactsPermission but with code 1001. onPermissionResult has no case
     * for 1001, so that result is not acted on there.
     */
    public boolean ensurePhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                    Manifest.permission.READ_PHONE_STATE)) {
                new android.app.AlertDialog.Builder(context)
                        .setTitle("Phone State Permission")
                        .setMessage(R.string.reason_permission_read_phone_state)
                        .setPositiveButton(R.string.accept, (dialog, which) -> {
                            dialog.dismiss();
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.READ_PHONE_STATE},
                                    1001);

                        }).setNegativeButton(R.string.denied, (dialog, which) -> dialog.dismiss()).show();

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        1001);

            }

            return false;
        }

        return true;
    }

    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        // Setting the phone content type makes the picker list phone rows, so the returned URI
        // points at one number rather than a whole contact.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        // With a non-Activity context nothing is started and no result will arrive.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1);
        }
    }

    /**
     * Offers the app settings screen, where a permanently denied permission can still be switched
     * on. The negative button only closes the dialog.
     */
    public void showSettingsDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("Aktifkan Manual", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    // navigating user to app settings
    public final void openAppSettings() {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(uri);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setCallback(PermissionErrorListener callback) {
        this.callback = callback;
    }

    /**
     * Returns an empty string when the Intent has no URI, a query returns no cursor, the row is
     * missing or the row reports no number.
     */
    public String readPhoneNumber(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return "";
        }

        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER},
                null, null, null);

        if (cursor == null) {
            return "";
        }

        String result = "";
        String phoneNumber = "";
        if (cursor.moveToFirst()) {
            // hasNumber is true only when the column text equals "1", ignoring case.
            boolean hasNumber = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)).equalsIgnoreCase("1") ? "true" : "false");
            if (hasNumber) {
                // Reads the picked phone row itself, not every phone row of the chosen contact.
                Cursor phones = context.getContentResolver().query(uri, null, null, null, null);

                if (phones == null) {
                    // The outer cursor is closed before this early return as well.
                    cursor.close();
                    return "";
                }

                // The URI names one phone row, so the number read is the one the user picked.
                while (phones.moveToNext()) {
                    // Each pass overwrites phoneNumber, so if several rows come back the last one
                    // wins.
                    phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }

                result = phoneNumber;
                // Swaps the +62 prefix for 0 and removes spaces and dashes, so "+62 812-34"
                // becomes "081234".
                result = result.replaceAll("\\+62", "0").replaceAll("\\s", "").replaceAll("-", "");
                phones.close();
            }
        }

        cursor.close();
        return result;
    }

    /**
     * Dexter handles the request. A grant calls the callback parameter (not the callback field), a
     * permanent denial opens the settings dialog, and a plain denial does nothing.
     */
    public void requestPhoneStatePermission(SuccessCallback callback) {
        Dexter.withActivity((Activity) context)
                .withPermission(Manifest.permission.READ_PHONE_STATE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            showSettingsDialog(context.getString(R.string.reason_permission_read_phone_state));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public void onPermissionResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0) {
                    return;
                }
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // A denial that can still be explained gets the rationale dialog. Its accept
                    // button requests again with code 2, which loops back here.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                            Manifest.permission.READ_CONTACTS)) {
                        new android.app.AlertDialog.Builder(context)
                                .setMessage(R.string.reason_permission_read_contact)
                                .setPositiveButton(R.string.accept, (dialog, which) -> {
                                    dialog.dismiss();
                                    ActivityCompat.requestPermissions((Activity) context,
                                            new String[]{Manifest.permission.READ_CONTACTS},
                                            2);

                                }).setNegativeButton(R.string.denied, (dialog, which) -> dialog.dismiss()).show();

                    } else if (callback != null) {
                        // With no rationale left, typically after "don't ask again", the message
                        // goes to callback. toString() keeps the text and line breaks from
                        // fromHtml but drops the bold styling.
                        CharSequence message = Html.fromHtml("Anda harus memberikan izin sebelum dapat melihat daftar kontak anda" +
                                "<br/><br/>" +
                                "<br/>Buka Pengaturan Lumora <b>-></b> Pilih menu Ijin <b>-></b> Aktifkan Kontak");
                        callback.showMessage(message.toString(), "Ijinkan akses kontak");
                    }
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A fresh grant opens the contact picker at once.
                    pickContact();
                }
                return;
            }
        }
    }
}
