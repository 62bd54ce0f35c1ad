package app.withdraw.status.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.util.AppUtils
import app.viewmodel.GenericDisposableViewModel
import com.dallarel.android.model.response.WithdrawStatusResponse

/**
 * The agent withdrawal's success card: the status title, the amount, the bonus (shown only when
 * there is one) and the total, from the withdrawal's status data.
 */
class WithdrawSuccessCardViewModel(data: WithdrawStatusResponse.Data?) : GenericDisposableViewModel<WithdrawNavigator>() {

    val statusTitle = ObservableField<String>("")
    val amountText = ObservableField<String>("Rp " + AppUtils.formatNumber(data?.amount ?: "0", "#,###,###"))
    val amountBonusText = ObservableField<String>("Rp " + AppUtils.formatNumber(data?.amountBonus ?: "0", "#,###,###"))
    val amountTotalText = ObservableField<String>("Rp " + AppUtils.formatNumber(data?.amountTotal ?: data?.amount ?: "0", "#,###,###"))
    val bonusVisibility = ObservableInt(if (data?.amountBonus.isNullOrEmpty() || data?.amountBonus == "0") View.GONE else View.VISIBLE)

    fun onCloseBtnClick(view: View) {
        value?.closeResult()
    }
}
