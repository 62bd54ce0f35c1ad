package app.util

import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import m.a.a

/**
 * Only the error's enum constant name is passed on. Nothing is rethrown.
 */
object WriteStorageErrorListener : PermissionRequestErrorListener {

    override fun onError(error: DexterError) {
        a.b(error.name)
    }
}
