/*
 * Holds three bindable texts, each starting empty, for a withdrawal result screen; its finish
 * button closes the Activity that is the clicked view's context.
 */
package app.withdraw.status.viewmodel

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableField
import app.viewmodel.GenericDisposableViewModel

class WithdrawResultViewModel : GenericDisposableViewModel<WithdrawNavigator>() {

    val titleText = ObservableField<String>("")
    val messageText = ObservableField<String>("")
    val buttonText = ObservableField<String>("")

    fun onFinishBtnClick(view : View) {
        (view.context as Activity).finish()
    }

}
