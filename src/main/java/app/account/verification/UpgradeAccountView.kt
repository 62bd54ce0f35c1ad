package app.account.verification

import com.dallarel.android.model.response.UpgradeAccountResponse

/**
 * The document-upload screen as UpgradeAccountUploader reaches it.
 */
interface UpgradeAccountView {
    fun showProgressDialog()
    fun dismissProgressDialog()
    fun setButtonEnabled(enabled: Boolean)
    fun onUpgradeError(message: String)
    fun onUpgradeSuccess(data: UpgradeAccountResponse.Data?)
}
