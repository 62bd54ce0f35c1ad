package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.callback.SuccessCallback
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.dallarel.android.R

/**
 * The request methods cast context to Activity, so passing any other Context throws
 * ClassCastException.
 */
class PermissionManager(private val context: Context) {

    /**
     * The callback runs only on grant. A denial that is not permanent does nothing, and the caller
     * is not told.
     */
    fun requestWriteExternalStorage(callback: SuccessCallback) {
        Dexter.withActivity(context as Activity)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        callback.onSuccess()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        // The dialog appears only on permanent denial, since the system prompt
                        // will not show again and only app settings can grant it.
                        if (response != null && response.isPermanentlyDenied) {
                            showDialog(context.getString(R.string.reason_permission_write_external))
                        }
                    }

                    // Continues straight to the system prompt without showing any rationale first.
                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                        token?.continuePermissionRequest()
                    }
                })
                .withErrorListener(WriteStorageErrorListener)
                .check()
    }

    fun requestReadExternalStorage(callback: SuccessCallback) {
        Dexter.withActivity(context as Activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                        callback.onSuccess()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                        if (response != null && response.isPermanentlyDenied) {
                            showDialog(context.getString(R.string.reason_permission_camera))
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                        token?.continuePermissionRequest()
                    }
                })
                .withErrorListener(ReadStorageErrorListener)
                .check()
    }

    fun requestCameraPermissions(callback: SuccessCallback) {
        Dexter.withActivity(context as Activity)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(object : MultiplePermissionsListener {
                    // The callback needs all three permissions granted. With a partial denial that
                    // is not judged permanent, nothing happens.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        val areAllPermissionsGranted = report.areAllPermissionsGranted()
                        val hasDeniedPermissions = hasPermanentlyDenied(report.deniedPermissionResponses)
                        if (areAllPermissionsGranted) {
                            callback.onSuccess()
                        } else if (hasDeniedPermissions) {
                            showDialog(context.getString(R.string.reason_permission_camera))
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                        token.continuePermissionRequest()
                    }
                })
                .withErrorListener(MultiPermissionErrorListener)
                .check()
    }

    /**
     * The single button opens this app's settings page, the only place to grant a permanently
     * denied permission.
     */
    fun showDialog(message: String) {
        val alertDialog = androidx.appcompat.app.AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Aktifkan Manual"
                ) { _, _ -> openAppSettings() }
                .create()

        // AlertDialog creates its buttons during show(), so getButton must come after it or it
        // returns null.
        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.tree_green))
    }

    private fun openAppSettings() {
        // A "package" URI with this app's package name selects its own details screen.
        val uri = Uri.fromParts("package", context.packageName, null)
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = uri
            // NEW_TASK lets the settings screen start from a Context outside an activity task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun hasPermanentlyDenied(deniedPermissionResponse: List<PermissionDeniedResponse>): Boolean {
        var permanentlyDenied = false
        for (response in deniedPermissionResponse) {
            permanentlyDenied = permanentlyDenied || response.isPermanentlyDenied
        }
        return permanentlyDenied
    }
}
