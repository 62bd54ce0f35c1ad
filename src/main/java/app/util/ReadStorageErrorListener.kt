package app.util

import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import timber.log.Timber

/**
 * Only the error's enum constant name is passed on. Nothing is rethrown.
 */
object ReadStorageErrorListener : PermissionRequestErrorListener {

    override fun onError(error: DexterError) {
        Timber.e(error.name)
    }
}
