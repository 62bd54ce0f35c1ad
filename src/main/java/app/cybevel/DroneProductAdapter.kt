/*
 * Shows a list of drone products in a RecyclerView, or a single empty-state row when there are no
 * products. Callers fill the list through replaceProducts and set the empty-state text through
 * setEmptyMessage, and each call triggers a full rebind. getItemCount and getItemViewType both
 * test products.isEmpty(), so an empty list yields one row of type 1, and otherwise there is one
 * row of type 2 per product. Each product row splits its details text into labels shown by a
 * nested PriceLabelAdapter. Clicks go through listener and emptyStateListener, and nothing happens
 * while either is null.
 */
package app.cybevel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.callback.EmptyStateListener
import app.databinding2.LayoutAllEmptyStateBinding
import app.util.view.toGone
import app.util.view.toVisible
import app.util.AppUtils
import app.util.ReportConfig
import app.viewmodel.BannerViewModel
import com.dallarel.android.R
import com.dallarel.android.model.DroneProductItem

class DroneProductAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Receives clicks from product rows; onReadMoreClicked gets the full split details list, not
     * only the labels the row shows.
     */
    interface DroneProductListener {
        fun onItemPriceDroneClicked(itemPriceDrone: DroneProductItem)
        fun onReadMoreClicked(dataReadMore: List<String>, dataTitle: String?)
    }

    /**
     * Read by the empty-state row at bind time, so the row shows whatever value was set most
     * recently.
     */
    private var emptyMessage: String = ""
    var listener: DroneProductListener? = null
    var emptyStateListener: EmptyStateListener? = null
    /**
     * Public and mutable; the row count and the row types are both derived from it on every query.
     */
    val products: MutableList<DroneProductItem> = ArrayList()

    /**
     * 1 selects the empty-state holder and 2 the product holder in onCreateViewHolder; the type
     * depends only on whether the list is empty, never on position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (products.isEmpty()) 1 else 2
    }

    /**
     * Any view type other than 2 falls through to the empty-state layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        2 -> {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_list_price_drone, viewGroup, false)
            DroneProductViewHolder(view)
        }
        else -> {
            // The cast requires that layout's binding to be LayoutAllEmptyStateBinding, or inflation throws
            // ClassCastException.
            EmptyStateViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.layout_all_empty_state,
                    viewGroup,
                    false
                ) as LayoutAllEmptyStateBinding
            )
        }
    }

    /**
     * Each holder reads its own data in bind: product rows index into products, and the empty row
     * ignores position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(position)

    /**
     * An empty list reports 1 so that the empty-state row exists; e.g. 0 products gives 1 row, and
     * 5 products give 5 rows.
     */
    override fun getItemCount(): Int = if (products.isEmpty()) 1 else products.size

    /**
     * Copies the given elements into the existing list, so later changes to productList do not
     * reach the adapter.
     */
    fun replaceProducts(productList: List<DroneProductItem>) {
        products.clear()
        products.addAll(productList)
        notifyDataSetChanged()
    }

    fun setEmptyMessage(message: String) {
        emptyMessage = message
        notifyDataSetChanged()
    }

    inner class EmptyStateViewHolder constructor(private val binding: LayoutAllEmptyStateBinding) : BaseViewHolder(binding.root) {
        private var viewModel = BannerViewModel()

        override fun bind(position: Int) {
            super.bind(position)

            val titleText = "Tidak ada produk"
            val retryText = "Muat Ulang"

            viewModel.setContent(
                titleText,
                emptyMessage,
                retryText,
                R.drawable.ic_empty_pemesanan
            )
            viewModel.setProgress(0)

            binding.viewModel = viewModel
            binding.executePendingBindings()

            // retry clicked
            binding.titleText.setOnClickListener {
                emptyStateListener?.onClickEmptyStateBtn()
            }
        }
    }

    inner class DroneProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val contentLayout: View = itemView
        private val labelList = contentLayout.findViewById<View>(R.id.label_list) as RecyclerView
        private val productPriceTv = contentLayout.findViewById<View>(R.id.select_price_btn) as TextView
        private val productNameTv = contentLayout.findViewById<View>(R.id.name_tv) as TextView
        private val productPriceIv = contentLayout.findViewById<View>(R.id.price_tv) as TextView
        private val productPriceLabelTv = contentLayout.findViewById<View>(R.id.label_price_tv) as TextView
        private val productPriceDemoTv = contentLayout.findViewById<View>(R.id.demo_tv) as TextView
        private val readMoreBtn = contentLayout.findViewById<View>(R.id.read_more_btn) as TextView

        override fun bind(position: Int) {
            super.bind(position)

            val itemPriceDrone = products[position]
            // A null details value becomes "", and splitting "" yields one empty label, so the
            // list is never empty; "a,b,c,d" yields 4 labels. Only outer whitespace is trimmed, so
            // spaces after commas stay inside the labels.
            val productDetails = (itemPriceDrone.productDetails ?: "").trim().split(",")

            // More than three labels shows the button, which matches the three-label cap
            // PriceLabelAdapter applies for any type other than its show-all key.
            if (productDetails.size > 3) readMoreBtn.toVisible() else readMoreBtn.toGone()

            // A new nested adapter and layout manager are created on every bind, so a recycled row
            // never keeps the previous product's labels.
            val adapterList = PriceLabelAdapter(productDetails, ReportConfig.showPartKey)
            labelList.adapter = adapterList
            labelList.layoutManager = LinearLayoutManager(itemView.context)
            // Keeps the inner list from taking part in nested scrolling, so only the outer list
            // handles scrolling.
            ViewCompat.setNestedScrollingEnabled(labelList, false)

            // A null price counts as 0, and 0 hides the price and its label and shows the
            // free-demo text instead.
            val value = itemPriceDrone.price ?: 0
            productNameTv.text = itemPriceDrone.name.toString()
            if (value == 0) {
                productPriceLabelTv.visibility = View.GONE
                productPriceIv.visibility = View.GONE
                productPriceDemoTv.visibility = View.VISIBLE
                productPriceDemoTv.text = itemView.context.getString(R.string.lbl_free_demo)
            } else {
                productPriceLabelTv.visibility = View.VISIBLE
                productPriceIv.visibility = View.VISIBLE
                productPriceDemoTv.visibility = View.GONE
                productPriceIv.text = AppUtils.formatInt(value, "#,###,###")
            }

            // Listeners are reassigned on every bind, so the item they capture always matches the
            // row currently shown.
            productPriceTv.setOnClickListener {
                listener?.onItemPriceDroneClicked(itemPriceDrone)
            }
            readMoreBtn.setOnClickListener {
                listener?.onReadMoreClicked(productDetails, itemPriceDrone.name)
            }
        }
    }

}
