/*
 * Shows a bottom sheet with a list of shops and an OK button that closes it and notifies the host.
 * onCreateView inflates the data-binding layout and gets a PrilaFenViewModel from the private
 * factory. onViewCreated then uses that view model to fill the list and wire the button, so
 * viewModel must already be set by then. The list starts with the view model's sample shops and is
 * replaced whenever the stored "list_hub" string parses to a non-empty list. The host must
 * implement Listener; it is captured in onAttach and cleared in onDetach.
 */
package app.agro.info

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import app.databinding2.FragmentAgroBetaInfoDialogBinding
import com.dallarel.android.model.telsarix.AgroShopModel
import com.dallarel.android.util.InjectorUtils
import kotlinx.android.synthetic.main.fragment_agro_beta_info_dialog.*

class AgroInfoDialogFragment : BottomSheetDialogFragment() {


    private lateinit var viewModel: PrilaFenViewModel
    private var listener: Listener? = null


    // Sample shops are set first, so the list has content before any stored value is read.
    // Observing with the fragment as owner ties the subscription to its lifecycle. The stored
    // value replaces the samples only when it is non-empty and parses to a non-empty list. For
    // example, with the default "" the samples stay.
    private fun setupShopList() {
        val adapter = ShopAdapter()
        shop_rv.adapter = adapter
        shop_rv.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, scroll gestures go to the enclosing sheet rather than to the
        // list alone.
        ViewCompat.setNestedScrollingEnabled(shop_rv, false)
        adapter.setData(viewModel.createSampleShops())

        val sharedPreferences =
            context?.getSharedPreferences("____MyPrefsFile", Context.MODE_PRIVATE)
        sharedPreferences?.let {
            val store = app.prefs.PreferenceStore(it)
            store.stringLiveData(
                key = "list_hub",
                defaultValue = ""
            )
                .observe(this, object : Observer<String> {
                    override fun onChanged(hub: String?) {
                        // A null or empty value, or one that parses to null or an empty list,
                        // leaves the current rows unchanged.
                        hub?.let { h ->
                            if (h.isNotEmpty()) {
                                val shops =
                                    viewModel.parseShopsJson(h)
                                if (!shops.isNullOrEmpty()) {
                                    val items =
                                        viewModel.parseShopsJson(
                                            h
                                        )
                                    items?.let { s ->
                                        adapter.setData(s)
                                    }
                                }
                            }
                        }
                    }
                })
        }

    }

    // The radio button is cleared when the button is wired and again on every click, so each
    // showing starts unchecked. The current hub is recorded only if the button is checked at click
    // time. The host is notified after dismiss().
    private fun setupOkButton() {
        show_info_rb.isChecked = false
        ok_btn.setOnClickListener {
            if (show_info_rb.isChecked) {
                viewModel.addCurrentHubToHistory()
            }
            show_info_rb.isChecked = false
            dismiss()
            listener?.onConfirmed()
        }
    }


    /**
     *  A listener used for interacting with this dialog
     */
    interface Listener {
        fun onConfirmed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that doesn't implement Listener throws, so the dialog can only be
        // used by hosts that handle onConfirmed.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. The show
        // listener expands the sheet instead of leaving it at its peek height.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ExpandOnShowListener)
        return dialog
    }


    /***
     * Expands the bottom sheet as soon as the dialog is shown.
     */
    object ExpandOnShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            // The sheet's container is found by the Material design_bottom_sheet id, and its
            // behavior is switched to expanded.
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated as a generic ViewDataBinding and then cast to its generated
        // binding class, so the view model can be assigned.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_agro_beta_info_dialog,
            container,
            false
        ) as FragmentAgroBetaInfoDialogBinding

        val factory = InfoViewModelFactory()
        // Scoped to this fragment, the same view model instance is returned for as long as the
        // fragment's store lives.
        viewModel = ViewModelProviders.of(this, factory).get(PrilaFenViewModel::class.java)

        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShopList()
        setupOkButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDetach() {
        super.onDetach()
        // Dropping the reference means a detached fragment no longer holds its former host.
        listener = null
    }

    companion object {
        @JvmStatic
        fun newInstance(
        ) = AgroInfoDialogFragment()
    }

    private class InfoViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores aClass and always builds PrilaFenViewModel, so it may only be used to request
         * that class.
         */
        override fun <T : ViewModel?> create(aClass: Class<T>): T {
            val viewModel =
                PrilaFenViewModel(
                    InjectorUtils.provideAgroRepository()
                )
            return viewModel as T
        }
    }

    // Holds the name and address views looked up once per row, so that bind only sets text.
    inner class ShopViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val nameView = view.findViewById<View>(R.id.shop_name_tv) as TextView
        private val addressView = view.findViewById<View>(R.id.shop_address_tv) as TextView

        fun bind(shop: AgroShopModel.AgroShopData.AgroShop) {
            nameView.text = shop.name
            addressView.text = shop.address
        }


    }

    // Keeps its own list. setData clears it and copies the given items in, so the caller's list
    // object is not kept, and then redraws every row.
    inner class ShopAdapter : RecyclerView.Adapter<ShopViewHolder>() {
        private val shops: MutableList<AgroShopModel.AgroShopData.AgroShop> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_shop_beta, parent, false)
            return ShopViewHolder(
                view
            )
        }

        override fun getItemCount(): Int {
            return shops.size
        }

        override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
            holder.bind(shops[position])
        }

        fun setData(dataList: List<AgroShopModel.AgroShopData.AgroShop>) {
            shops.clear()
            shops.addAll(dataList)
            notifyDataSetChanged()
        }

    }

}
