/*
 * Builds DroneTransactionViewModel with the repository from InjectorUtils, ignoring which class
 * was requested, and casts it unchecked to T.
 */
package com.dallarel.android.view.hub.drone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.melsato.detail.DroneTransactionViewModel
import com.dallarel.android.util.InjectorUtils

@Suppress("UNCHECKED_CAST")
class DroneServiceDetailTransactionViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(aClass: Class<T>): T {
        val repository = InjectorUtils.providePrilaFenRepository()


        return DroneTransactionViewModel(repository) as T
    }
}
