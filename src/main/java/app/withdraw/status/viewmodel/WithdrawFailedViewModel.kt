package app.withdraw.status.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import app.viewmodel.GenericDisposableViewModel

/**
 * The failed withdrawal view: the reason as title, the button's word as message, and the button
 * that closes the error.
 */
class WithdrawFailedViewModel : GenericDisposableViewModel<WithdrawNavigator>() {

    val title = ObservableField<String>("")
    val message = ObservableField<String>("")

    fun onCloseBtnClick(view: View) {
        value?.closeError()
    }
}
