/*
 * Lists shops, each row offering chat and call buttons for the shop's agent, and holds an
 * empty-state holder whose title tap posts a TabIdEvent for the home tab. shops is assigned
 * directly from outside, and this class calls no notify method, so refreshing is left to the
 * caller. The view type, chosen by whether shops is empty, decides in onCreateViewHolder between
 * EmptyShopViewHolder and ShopViewHolder. ShopViewHolder binds one AgroShopItemViewModel per shop
 * and sends single and double taps through DoubleClickHelper to the ShopClickListener given to
 * setShopClickListener. EmptyShopViewHolder is not an inner class and uses no adapter state.
 */
package app.agro.shop.list

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import agro.shop.list.AgroShopItemViewModel
import app.adapter.BaseViewHolder
import app.databinding2.LayoutAllEmptyStateBinding
import app.databinding2.IconTextBinding
import app.event.TabIdEvent
import app.ui.click.ClickListener
import app.ui.click.DoubleClickHelper
import app.util.AppUtils
import app.util.CustomerServiceDialog
import app.viewmodel.BannerViewModel
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.AgroShopModel
import org.greenrobot.eventbus.EventBus

class ShopListAdapter: RecyclerView.Adapter<BaseViewHolder>() {
    interface ShopClickListener {
        fun onItemShopClick(shop: AgroShopModel.AgroShopData.AgroShop)
        fun onItemShopDoubleClick(shop: AgroShopModel.AgroShopData.AgroShop)
    }

    /**
     * Public and replaced as a whole, with no notify call following an assignment here.
     */
    var shops: List<AgroShopModel.AgroShopData.AgroShop> = mutableListOf()
    /**
     * Null until setShopClickListener is called, and while null, shop taps do nothing.
     */
    private var listener: ShopClickListener?= null

    override fun getItemCount(): Int {
        // An empty list gives 0 rows; otherwise there is one row per shop, so 4 shops give 4 rows.
        return when {
            shops.isEmpty() -> 0
            else -> shops.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The result is the same for every position, so with a non-empty list every row is a
            // shop row.
            shops.isNullOrEmpty() -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_SHOP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == VIEW_TYPE_EMPTY){
            val binding = DataBindingUtil.inflate<LayoutAllEmptyStateBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_all_empty_state,
                parent,false
            )
            return EmptyShopViewHolder(binding)
        }
        val binding = DataBindingUtil.inflate<IconTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_list_shop_agro_location,
            parent,false
        )
        return ShopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A shop row gets its shop directly, while the empty row gets only its position.
        if (holder is ShopViewHolder) holder.bindShop(shops[position])
        if (holder is EmptyShopViewHolder) holder.bind(position)
    }

    fun setShopClickListener(listener: ShopClickListener) {
        this.listener = listener
    }

    inner class ShopViewHolder(private val binding: IconTextBinding) : BaseViewHolder(binding.root) {

        private var itemViewModel: AgroShopItemViewModel? = null

        fun bindShop(item: AgroShopModel.AgroShopData.AgroShop) {
            // A new view model per bind keeps a recycled row from showing the previous shop's
            // data.
            itemViewModel = AgroShopItemViewModel(item)
            binding.item = itemViewModel
            // Applies the binding now rather than on the next frame, so the row shows this shop's
            // data before it is laid out.
            binding.executePendingBindings()

            // DoubleClickHelper receives the row's taps and calls onSingleClick or onDoubleClick,
            // and both report this row's shop.
            binding.root.setOnClickListener(DoubleClickHelper(object : ClickListener {
                override fun onDoubleClick(view: View) {
                    listener?.onItemShopDoubleClick(item)
                }

                override fun onSingleClick(view: View) {
                    listener?.onItemShopClick(item)
                }
            }))

            // chat and call buttons are only shown when the shop agent has a phone number
            if (item.spk?.phoneNumber == null) {
                // Visibility is set in both branches because holders are recycled; setting it in
                // only one would let a row keep the previous shop's state.
                binding.agentChatIv.visibility = View.GONE
                binding.agentCallIv.visibility = View.GONE
            }else {
                binding.agentChatIv.visibility = View.VISIBLE
                binding.agentCallIv.visibility = View.VISIBLE
            }

            binding.agentCallIv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // ACTION_DIAL with a tel URI opens the dialer with the number filled in,
                    // without placing the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts(
                        "tel", item.spk?.phoneNumber, null
                    ))
                    itemView.context.startActivity(intent)
                }
            })

            binding.agentChatIv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The number is converted to international form before it is handed to the
                    // WhatsApp opener.
                    val phoneNumber = AppUtils.toInternationalPhone(item.spk?.phoneNumber)
                    CustomerServiceDialog.openWhatsapp(phoneNumber,itemView.context)
                }
            })
        }
    }

    /**
     * As a nested rather than inner class, it cannot reach listener or shops, so its tap goes out
     * through the event bus instead.
     */
    internal class EmptyShopViewHolder(private val binding: LayoutAllEmptyStateBinding): BaseViewHolder(binding.root ){
        private val viewModel = BannerViewModel()

        override fun bind(position: Int) {
            super.bind(position)

            viewModel.setContent(
                 "Tidak ada toko",
                "Semua daftar toko pada daerah ini akan " +
                        "ditampilkan di halaman ini.",
                "Darah lain",
                R.drawable.ic_empty_pemesanan)

            viewModel.setProgress(0)
            binding.viewModel = viewModel
            binding.executePendingBindings()

            // Every empty-state row shares the same singleton click listener.
            binding.titleText.setOnClickListener(EmptyShopClickListener)
        }

        object EmptyShopClickListener: View.OnClickListener{
            override fun onClick(v: View?) {
                // Any subscriber to TabIdEvent on the default EventBus receives this request for
                // the home tab.
                val displayTabId = TabIdEvent(R.id.tab_home)
                EventBus.getDefault().post(displayTabId)
            }
        }
    }

    companion object ShopListCompanion{
        /**
         * These are compared in onCreateViewHolder: 1 builds the empty-state row and 2 a shop row.
         */
        private var VIEW_TYPE_EMPTY = 1
        private var VIEW_TYPE_SHOP = 2
    }
}
