/*
 * Gives every screen a shared progress dialog, app preferences and a set of MaterialDialog
 * helpers. onCreate builds the preferences and progress dialog before calling the setupViews hook,
 * so subclasses can use them from setupViews on. Before that, the progress dialog methods and
 * getPrefsProvider hit uninitialized lateinit fields and throw. Each show helper builds a new
 * MaterialDialog into the single materialDialog field and shows it. Button presses reach a
 * DialogCallback through small listener classes that dismiss the dialog first.
 */
package com.dallarel.android.core.mvvm

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.storage.prefs.AppPreferences
import app.util.AppUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.R
import com.dallarel.android.view.main.LoginActivity
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Public and lateinit; onCreate makes it with the loading message and not cancelable, so Back
     * cannot close it while work runs.
     */
    lateinit var progressDialog: ProgressDialog
    private lateinit var materialDialog: MaterialDialog
    private lateinit var prefsProvider: AppPreferences

    fun dismissProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    open fun showProgressDialog() {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    fun showManualActivationDialog(message: String, title: String) {
        val builder = MaterialDialog.Builder(this)
            .title(title)
            .content(message)
            .positiveText("Aktifkan Manual")
            .onPositive { dialog, _ ->
                dialog.dismiss()
                AppUtils.openAppSettings(this)
            }
        materialDialog = builder.build()
        if (!materialDialog.isShowing) materialDialog.show()
    }

    val getPrefsProvider: AppPreferences
        get() = prefsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefsProvider = AppPreferences(this)
        initProgressDialog()
        initMaterialDialog()
        setupViews()
    }

    private fun initMaterialDialog() {
        val builder = MaterialDialog.Builder(this)
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        materialDialog = builder.build()
    }

    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))
        progressDialog.setCancelable(false)
    }

    /**
     * Treats the error as ending the session: OK wipes every stored preference and opens
     * LoginActivity with NEW_TASK and CLEAR_TASK, which removes all activities of the task, so
     * Back cannot return here; cancelable(false) leaves OK as the only way out.
     */
    open fun showErrorDialog(message: String) {
        val builder = MaterialDialog.Builder(this)
            .title(R.string.failed)
            .content(message)
            .positiveText("Ok")
            .onPositive{ dialog, _ ->
                dialog.dismiss()
                prefsProvider.clearAll()
                val intent = Intent(this, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
            .cancelable(false)

        materialDialog = builder.build()
        if (!materialDialog.isShowing) {
            Timber.d("show error dialog from base activity")
            materialDialog.show()
        }
    }

    /**
     * Has one button only, so the callback's onNegative is never called from here; a null callback
     * just dismisses the dialog.
     */
    fun showDialog(message: String, title: String, positiveText: String, callback: DialogCallback?) {
        val builder = MaterialDialog.Builder(this)
            .title(title)
            .content(message)
            .positiveText(positiveText)
            .onPositive(ConfirmClickListener(callback))

        materialDialog = builder.build()
        if (!materialDialog.isShowing) materialDialog.show()
    }

    /**
     * The positive and negative buttons go to onPositive and onNegative of the same callback.
     */
    fun showConfirmDialog(
        message: String,
        title: String,
        positiveText: String,
        negativeText: String,
        callback: DialogCallback?
    ) {
        val builder = MaterialDialog.Builder(this)
            .title(title)
            .content(message)
            .positiveText(positiveText)
            .onPositive(PositiveClickListener(callback))
            .negativeText(negativeText)
            .onNegative(NegativeClickListener(callback))

        materialDialog = builder.build()
        if (!materialDialog.isShowing) materialDialog.show()
    }

    /**
     * With a null callback these listeners only dismiss the dialog.
     */
    private class PositiveClickListener(private val mCallback: DialogCallback?) :
        MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
            if (mCallback != null) mCallback.onPositive()
        }
    }

    private class NegativeClickListener(private val mCallback: DialogCallback?) :
        MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
            if (mCallback != null) mCallback.onNegative()
        }
    }

    /**
     * Behaves like PositiveClickListener; showDialog uses it for its single button.
     */
    private class ConfirmClickListener(private val mCallback: DialogCallback?) :
            MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
            if (mCallback != null) mCallback.onPositive()
        }
    }

    protected open fun setupViews() {}

    /**
     * Both methods must be implemented even for single-button dialogs made by showDialog.
     */
    interface DialogCallback {
        fun onPositive()

        fun onNegative()
    }
}
