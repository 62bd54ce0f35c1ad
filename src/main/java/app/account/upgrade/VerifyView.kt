package app.account.upgrade

/**
 * The upgrade-status screen as UpgradeAccountViewModel reaches it.
 */
interface VerifyView {
    fun showMessage(message: String)
    fun onRetry()
    fun onVerified()
    fun onCancel()
    fun showProgressDialog()
    fun dismissProgressDialog()
}
