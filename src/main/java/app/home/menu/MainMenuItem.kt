package app.home.menu

import android.content.Intent
import com.dallarel.android.R
import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.android.view.balanceMutation.BalanceMutationActivity
import com.dallarel.android.view.ppob.MultifinanceProviderActivity
import com.dallarel.android.view.ppob.bpjs.BPJSActivity
import com.dallarel.android.view.ppob.game.VoucherGameActivity
import com.dallarel.android.view.ppob.lending.LendingActivity
import com.dallarel.android.view.ppob.mobiledata.PaketDataActivity
import com.dallarel.android.view.ppob.pgn.PGNActivity
import com.dallarel.android.view.ppob.pln.PLNActivity
import com.dallarel.android.view.ppob.product.pdam.PDAMActivity
import com.dallarel.android.view.ppob.product.telkom.provider.TelkomProviderActivity
import com.dallarel.android.view.ppob.pulsa.MobilePostpaidActivity
import com.dallarel.android.view.ppob.pulsa.PulsaActivity
import com.dallarel.android.view.ppob.tv.product.TVActivity
import com.dallarel.android.view.point.PoinkuActivity
import com.dallarel.android.view.topup.main.TopupMainActivity
import com.dallarel.android.view.withdraw.agen.qrcode.ScanCodeActivity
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
            val bill = when (menu.slug) {
                "pulsa-v2" -> Intent(context, PulsaActivity::class.java)
                "paket-data-v2" -> Intent(context, PaketDataActivity::class.java)
                "seluler-pascabayar-v2" -> Intent(context, MobilePostpaidActivity::class.java)
                // PLNActivity opens the tab that "data_type" names, as ClaimPointItemViewModel puts it.
                "token-pln-v2" -> Intent(context, PLNActivity::class.java).putExtra("data_type", "plnpre")
                "tagihan-pln-v2" -> Intent(context, PLNActivity::class.java).putExtra("data_type", "plnpost")
                "bpjs-v2" -> Intent(context, BPJSActivity::class.java)
                "pdam-v2" -> Intent(context, PDAMActivity::class.java)
                "telkom-v2" -> Intent(context, TelkomProviderActivity::class.java)
                "pgn-v2" -> Intent(context, PGNActivity::class.java)
                "multifinance-v2" -> Intent(context, MultifinanceProviderActivity::class.java)
                // The offline menu names no TV, game voucher or lending entry: these three slugs are
                // agreed with the backend stand-in.
                "tv-v2" -> Intent(context, TVActivity::class.java)
                "voucher-game-v2" -> Intent(context, VoucherGameActivity::class.java)
                else -> null
            }
            when {
                // A purchase from the menu is an ordinary transaction ("type_transaction"), not a
                // point claim ("type_claim"); the product screens read it from "type".
                bill != null -> context.startActivity(bill.putExtra("type", "type_transaction"))
                menu.slug == "top-up-v2" -> context.startActivity(Intent(context, TopupMainActivity::class.java))
                menu.slug == "balance-mutation-v2" -> context.startActivity(Intent(context, BalanceMutationActivity::class.java))
                menu.slug == "lending-v2" -> context.startActivity(Intent(context, LendingActivity::class.java))
                // Points are exchanged on Poinku's claim tab, which the "open_claim" command opens.
                menu.slug == "claim-point-v2" -> context.startActivity(
                    Intent(context, PoinkuActivity::class.java).putExtra("type_command", "open_claim")
                )
                // The scanner in payment mode: a scanned code is looked up as a payment code.
                menu.slug == "scan-v2" -> context.startActivity(
                    Intent(context, ScanCodeActivity::class.java).putExtra("scan_payment", true)
                )
                menu.slug == "create-bill-v2" -> callback.openCreateBill()
                menu.slug == "transfer-v2" -> callback.openTransfer()
            }
            groupCallback.close()
        }
    }
}
