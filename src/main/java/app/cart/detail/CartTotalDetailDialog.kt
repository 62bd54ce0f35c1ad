/*
 * Shows a bottom sheet that breaks a cart down into subtotal, promo discount, total and product
 * count. A caller builds it through newInstance, which packs the cart, promo amount and promo code
 * into the fragment arguments. When the view is created, bindCartData reads those arguments back
 * and fills the text views from sumProductPrices and countProducts.
 */
package app.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import com.dallarel.android.model.response.CartResponse
import kotlinx.android.synthetic.main.dialog_cart_total_detail.*
import kotlin.jvm.JvmStatic

class CartTotalDetailDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in bindCartData from the "data" argument; reading it before onViewCreated throws.
     */
    lateinit var cartResponse: CartResponse
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments.
     */
    var promo_amount: Int? = 0


    companion object PromoDialogFragment {
        var TAG = "CartTotalDetailDialog"

        @JvmStatic
        fun newInstance(
            cartResponse: CartResponse,
            promoAmount: Int,
            usedPromoCode: String
        ): CartTotalDetailDialog {
            // These keys must match the ones bindCartData reads back.
            var args = Bundle()
            args.putSerializable("data",cartResponse)
            args.putInt("promo_amount",promoAmount)
            args.putString("promo_code",usedPromoCode)
            var cartTotalDetailDialog = CartTotalDetailDialog()
            cartTotalDetailDialog.arguments = args
            return cartTotalDetailDialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_cart_total_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindCartData()
        onBindComplete()
    }

    fun onBindComplete() {


    }

    private fun bindCartData() {
        // The cast makes a missing "data" argument fail here rather than later.
        cartResponse = arguments?.getSerializable("data") as CartResponse
        promo_amount = arguments?.getInt("promo_amount")
        val promo_code = arguments?.getString("promo_code")

        val subTotal = cartResponse.data?.let {
            sumProductPrices(it)?.let { sum ->
                AppUtils.formatRupiah(sum.toString(),"#,###,###")
            }.toString()
        }

        subtotal_tv.text = subTotal

        promo_tv.text = "-${promo_amount?.let {
            AppUtils.formatRupiah(it.toString(),"#,###,###")
        }}"


        // Total is subtotal minus promo: prices 10000 and 5000 with a promo of 2000 give 13000.
        val total = promo_amount?.let {
            var value = it
            cartResponse.data?.let {
                sumProductPrices(it)?.minus(value)
            }
        }

        total_tv.text = total?.let {
            AppUtils.formatRupiah(it.toString(),"#,###,###")
        }.toString()

        // The bottom line repeats the discounted total, not the subtotal.
        subtotal_bottom_tv.text = total_tv.text

        checkout_btn.text = "Checkout(${cartResponse.data?.let {
            countProducts(
                it
            )
        }})"
    }

    /**
     * Shops with no product list are skipped, and an empty cart sums to 0. A product with a null
     * price turns the running total null, and every later plus on null stays null, so the whole
     * sum is null.
     */
    fun sumProductPrices(carts: List<CartResponse.Shop>): Int? {
        var total: Int? = 0
        for (shop in carts) {
            // Skip shops without a product list
            if (shop.products == null) {
                continue
            }
            shop.products?.let { products ->
                total = products.fold(total) { innerTotal: Int?, product: CartResponse.Product ->
                    product.price?.let {
                        innerTotal?.plus(
                            it
                        )
                    }
                }
            }
        }
        return total
    }

    /**
     * Skips null product lists; the count starts at 0 and only adds 1, so it is never null. For
     * example, shops with 2 and 3 products give 5.
     */
    fun countProducts(carts: List<CartResponse.Shop>): Int? {
        var total: Int? = 0
        for (shop in carts) {
            // Skip shops without a product list
            if (shop.products == null) {
                continue
            }
            shop.products?.let { products ->
                total = products.fold(total) { innerTotal: Int?, product: CartResponse.Product ->
                    innerTotal?.plus(1)
                }
            }
        }
        return total
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
