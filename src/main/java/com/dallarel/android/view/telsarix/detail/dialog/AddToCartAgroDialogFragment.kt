/*
 * Shows a bottom sheet for one product, with its name, formatted sell price and first image, and
 * lets the user pick a quantity before adding it to the cart. The host activity must implement
 * AddToCartListener, and the product arrives serialized in the arguments that newInstance writes.
 * When the dialog is shown it opens fully expanded. The add button passes the chosen quantity to
 * the host's suspend callback in a coroutine on the main thread and then dismisses the sheet.
 * onDestroyView cancels that job if it is still running.
 */
package com.dallarel.android.view.telsarix.detail.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.TelsaRixModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The listener is held from attach to detach, and the product is read from the arguments in
 * onCreate.
 */
class AddToCartAgroDialogFragment : BottomSheetDialogFragment() {

    private var listener: AddToCartListener? = null

    private var product: TelsaRixModel? = null

    private var addToCartJob: Job? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement AddToCartListener throws here, so the sheet
        // cannot be used without a callback target.
        if (context is AddToCartListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The key must match the one newInstance writes. With no arguments the product stays
            // null and no views are filled in.
            product = it.getSerializable("agro_product_model") as TelsaRixModel?
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        val bottomSheetDialog = dialog as BottomSheetDialog

        // The show listener is set before the dialog is returned, so the sheet is expanded on its
        // first show.
        bottomSheetDialog.setOnShowListener(ExpandOnShowListener)

        return bottomSheetDialog

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_to_cart_agro_dialog, container, false)
    }

    override fun onDestroyView() {
        // A click whose callback is still suspended is cancelled here, so dismiss is not reached
        // for a view that is already gone.
        addToCartJob?.cancel()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Both helpers read the fragment's view, which is only available from this point on.
        bindProductViews()
        setupClickListeners()

    }

    // Opens the bottom sheet fully expanded as soon as the dialog is shown
    private object ExpandOnShowListener: DialogInterface.OnShowListener {

        override fun onShow(di: DialogInterface) {

            val bottomSheetDialog = di as BottomSheetDialog
            // This is the Material container view inside BottomSheetDialog, and
            // BottomSheetBehavior.from needs it to carry a bottom sheet behavior.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?

            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

    }

    private fun bindProductViews() {
        product?.let { p ->

            val productName = p.name

            view?.let {
                val productNameTv = it.findViewById<TextView>(R.id.product_name_tv)
                productNameTv.text = productName


                val productPriceTv = it.findViewById<TextView>(R.id.product_price_tv)

                // The price is turned into a string and formatted with the grouping pattern.
                val finalPrice = AppUtils.formatRupiah(p.sellPrice.toString(), "#,###,###")

                productPriceTv.text = finalPrice

                p.images?.let {
                    if (it.isNotEmpty()) {

                        val img = it[0]

                        // The image address is url followed by image, so both parts are needed.
                        // The placeholder is shown while the image loads and also on error.
                        if (img.url != null && img.image != null) {

                            activity?.let { a ->

                                val imageIv = view?.findViewById<ImageView>(R.id.image_iv)

                                Glide.with(a)
                                    .load("${img.url}${img.image}")
                                    .placeholder(R.drawable.img_placeholder_kategori)
                                    .error(R.drawable.img_placeholder_kategori)
                                    .centerCrop()
                                    .into(imageIv!!)
                            }

                        }

                    }
                }

            }

        }
    }

    private fun setupClickListeners() {

        view?.findViewById<TextView>(R.id.add_to_cart_btn)?.setOnClickListener {
            // Extra clicks while a callback is still running are ignored, so the host gets only
            // one add for each press sequence.
            if (addToCartJob?.isActive == true) return@setOnClickListener
            addToCartJob = GlobalScope.launch(Dispatchers.Main) {
                // If the listener was cleared on detach, the call is skipped but the sheet is
                // still dismissed.
                listener?.onAddToCart(view!!.findViewById<TextView>(R.id.qty_et).text.toString().toInt())
                dismiss()
            }
        }

        view?.findViewById<ImageView>(R.id.plus_btn)?.setOnClickListener {

            val qtyTv = view!!.findViewById<TextView>(R.id.qty_et)
            // The plus button has no upper limit, so 5 becomes 6.
            val currentQty = view!!.findViewById<TextView>(R.id.qty_et).text.toString().toInt()

            val newQty = currentQty + 1

            qtyTv.text = "$newQty"

        }

        view?.findViewById<ImageView>(R.id.minus_btn)?.setOnClickListener {

            val qtyTv = view!!.findViewById<TextView>(R.id.qty_et)
            val currentQty = view!!.findViewById<TextView>(R.id.qty_et).text.toString().toInt()

            // The quantity never drops below 1: 3 becomes 2, while 1 stays 1.
            if (currentQty > 1) {
                val newQty = currentQty - 1
                qtyTv.text = "$newQty"
            }

        }

    }

    companion object {
        @JvmStatic
        fun newInstance(productModel: TelsaRixModel) =
            AddToCartAgroDialogFragment().apply {
                arguments = Bundle().apply {
                    // This key is what onCreate reads.
                    putSerializable("agro_product_model", productModel)
                }
            }
    }

    interface AddToCartListener {
        /**
         * This is a suspend function, so dismiss in the click handler runs only after the host's
         * add finishes.
         */
        suspend fun onAddToCart(qty: Int)
    }

}
