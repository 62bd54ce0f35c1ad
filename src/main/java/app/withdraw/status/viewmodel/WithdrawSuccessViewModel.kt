package app.withdraw.status.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import app.viewmodel.GenericDisposableViewModel

/**
 * The regular withdrawal's success view: the amount as title, a message, and the button that
 * closes the result.
 */
class WithdrawSuccessViewModel : GenericDisposableViewModel<WithdrawNavigator>() {

    val title = ObservableField<String>("")
    val message = ObservableField<String>("")

    fun onSuccessBtnClick(view: View) {
        value?.closeResult()
    }
}
