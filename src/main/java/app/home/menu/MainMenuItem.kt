package app.home.menu

import android.content.Intent
import com.dallarel.android.R
import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.android.view.ppob.MultifinanceProviderActivity
import com.dallarel.android.view.ppob.bpjs.BPJSActivity
import com.dallarel.android.view.ppob.game.VoucherGameActivity
import com.dallarel.android.view.ppob.mobiledata.PaketDataActivity
import com.dallarel.android.view.ppob.pgn.PGNActivity
import com.dallarel.android.view.ppob.pln.PLNActivity
import com.dallarel.android.view.ppob.product.pdam.PDAMActivity
import com.dallarel.android.view.ppob.product.telkom.provider.TelkomProviderActivity
import com.dallarel.android.view.ppob.pulsa.MobilePostpaidActivity
import com.dallarel.android.view.ppob.pulsa.PulsaActivity
import com.dallarel.android.view.ppob.tv.product.TVActivity
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_menu_setting.*

/**
 * One entry of the menu dialog: its label, and on a click the screen its slug names (creating a
 * bill and transferring balance go through the dialog's callback), after which the dialog closes.
 */
class MainMenuItem(
    private val menu: MenuItemModel,
    private val callback: MainMenuCallback,
    private val groupCallback: MenuGroupItem.GroupCallback
) : Item() {

    interface MainMenuCallback {
        fun openCreateBill()
        fun openTransfer()
    }

    override fun getLayout() = R.layout.item_menu_setting

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.title_tv.text = menu.label
        viewHolder.status_tv.text = menu.tag
        viewHolder.itemView.setOnClickListener {
            val context = viewHolder.itemView.context
            val screen = when (menu.slug) {
                "pulsa" -> PulsaActivity::class.java
                "paket-data" -> PaketDataActivity::class.java
                "pascabayar" -> MobilePostpaidActivity::class.java
                "plnpre", "plnpost" -> PLNActivity::class.java
                "bpjskes" -> BPJSActivity::class.java
                "pdam" -> PDAMActivity::class.java
                "tv" -> TVActivity::class.java
                "telkom" -> TelkomProviderActivity::class.java
                "voucher-game" -> VoucherGameActivity::class.java
                "pgn" -> PGNActivity::class.java
                "multifinance" -> MultifinanceProviderActivity::class.java
                else -> null
            }
            when {
                // A purchase from the menu is an ordinary transaction ("type_transaction"), not a
                // point claim ("type_claim"); the product screens read it from "type".
                screen != null -> context.startActivity(
                    Intent(context, screen).putExtra("data_type", menu.slug).putExtra("type", "type_transaction")
                )
                menu.slug == "create-bill" -> callback.openCreateBill()
                menu.slug == "transfer" -> callback.openTransfer()
            }
            groupCallback.close()
        }
    }
}
