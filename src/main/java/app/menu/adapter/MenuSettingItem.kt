/*
 * Renders one account-menu row as a Groupie item. bind sets the title and shows a status badge
 * only when the menu has a non-empty userStatus. resolveTextColor and resolveBackground map that
 * status the same three ways: success to green, pending, processing or waiting-payment to blue,
 * and anything else to red. A click on the row calls the one MenuActionListener method that
 * matches menu.type.
 */
package app.menu.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.util.view.toGone
import app.util.view.toVisible
import com.dallarel.android.R
import com.dallarel.android.view.topup.detail.DetailHistoryTopupViewModel
import com.dallarel.core.data.entity.accountmenu.Menu
import com.dallarel.core.util.MenuType
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_menu_setting.*

class MenuSettingItem(val menu: Menu, val callback: MenuActionListener) : Item() {

    override fun getLayout() = R.layout.item_menu_setting

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.itemView.context

        viewHolder.title_tv.text = menu.title
        val statusData = menu.userStatus
        // A null or "" status hides the badge. Any other value shows it, with colour and
        // background picked from the same string.
        if (statusData.isNullOrEmpty()) {
            viewHolder.status_tv.toGone()
        } else {
            viewHolder.status_tv.toVisible()
            viewHolder.status_tv.text = statusData
            viewHolder.status_tv.setTextColor(resolveTextColor(context, statusData))
            viewHolder.status_tv.background =
                resolveBackground(context, statusData)
        }

        viewHolder.itemView.setOnClickListener {
            // Each listed menu type maps to exactly one callback, so adding a type means adding
            // both a branch here and a method to MenuActionListener.
            when (menu.type) {
                MenuType.ProjectHistory -> callback.onProjectHistory()
                MenuType.PilotSetting -> callback.onPilotSetting()
                MenuType.BalanceMutation -> callback.onBalanceMutation()
                MenuType.EditProfile -> callback.onEditProfile()
                MenuType.PinSetting -> callback.onPinSetting()
                MenuType.AccountUpgrade -> callback.onAccountUpgrade()
                MenuType.AppUpdate -> callback.onAppUpdate()
                MenuType.CallCs -> callback.onCallCs()
                MenuType.Terms -> callback.onTerms()
                MenuType.Privacy -> callback.onPrivacy()
            }
        }
    }


    // Compares by equality against the status constants in DetailHistoryTopupViewModel. For
    // example, a status equal to successStatus gives green_login, and an unmatched status gives
    // redError.
    fun resolveTextColor(context: Context, status: String?): Int {
        return when {
            status == DetailHistoryTopupViewModel.successStatus -> {
                ContextCompat.getColor(
                    context,
                    R.color.green_login
                )
            }
            status == DetailHistoryTopupViewModel.pendingStatus ||
                    status == DetailHistoryTopupViewModel.processingStatus ||
                    status == DetailHistoryTopupViewModel.waitingPaymentStatus ->
                ContextCompat.getColor(
                    context,
                    R.color.blue_verification
                )
            else -> {
                ContextCompat.getColor(context, R.color.redError)
            }
        }
    }

    // Must stay in step with resolveTextColor so a badge's text and background agree.
    // ResourcesCompat returns a nullable Drawable, which is why the result is nullable.
    fun resolveBackground(context: Context, status: String?): Drawable? {
        return when {
            status == DetailHistoryTopupViewModel.successStatus -> {
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.rounded_view_success_2dp,
                    null
                )
            }
            status == DetailHistoryTopupViewModel.pendingStatus ||
                    status == DetailHistoryTopupViewModel.processingStatus ||
                    status == DetailHistoryTopupViewModel.waitingPaymentStatus ->
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.rounded_view_blue_waiting_2dp,
                    null
                )
            else -> {
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.rounded_view_red_200_2dp,
                    null
                )
            }
        }
    }

    // Implemented by whoever builds the item; bind's click handler calls exactly one of these per
    // click.
    interface MenuActionListener {
        fun onProjectHistory()
        fun onPilotSetting()
        fun onBalanceMutation()
        fun onEditProfile()
        fun onPinSetting()
        fun onAccountUpgrade()
        fun onAppUpdate()
        fun onCallCs()
        fun onPrivacy()
        fun onTerms()
    }
}
