/*
 * Shows a bottom sheet that lists menu categories and routes the chosen menu action. In onCreate
 * it reads the "data_type" argument, and once the view exists it asks the injected provider for
 * the categories with that slug and adds one group item per category to a Groupie list. The sheet
 * is forced to full height when it is shown. Menu items call back into this fragment: the
 * create-bill action goes to the host activity's listener, and the transfer action opens either
 * the transfer screen or the upgrade screen, depending on reference config and the stored token.
 */
package com.dallarel.android.view.main.menu

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.FragmentMenuDialogBinding
import app.util.ReportConfig
import app.home.menu.MainMenuItem
import app.home.menu.MenuCategoryProvider
import app.home.menu.MenuGroupItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import com.dallarel.android.model.mainmenu.MenuCategoryModel
import com.dallarel.android.view.account.UpgradeAccountActivity
import com.dallarel.android.view.transfer.TransferBalanceActivity
import org.koin.android.ext.android.inject

/**
 * Implements MainMenuCallback so each MenuGroupItem built in createItem can call openCreateBill
 * and openTransfer on this fragment.
 */
class MenuDialogFragment : BottomSheetDialogFragment(), MainMenuItem.MainMenuCallback {

    companion object Factory{
         @JvmStatic
        fun newInstance():MenuDialogFragment{
            return MenuDialogFragment()
        }
    }

    /**
     * Holds the host activity, which onAttach checks; it stays null only until onAttach runs.
     */
    private var listener: OnFragmentMenuListener? = null
    private lateinit var binding: FragmentMenuDialogBinding
    private val viewModel: MenuCategoryProvider by inject()
    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Keeps an empty string when no "data_type" argument was supplied.
     */
    private var dataType: String = ""

    interface OnFragmentMenuListener {
        fun onMenuAction()
    }

    fun setUp() {
        loadMenuItems()
    }

    /**
     * Runs from onViewCreated, after onCreateView has set the lateinit binding; calling it earlier
     * would throw. A null or empty category list leaves the adapter cleared with no section added.
     */
    fun loadMenuItems() {
        binding.itemList.setAdapter(adapter)
        binding.itemList.setLayoutManager(LinearLayoutManager(requireContext()))
        adapter.clear()
        val data = viewModel.getCategoriesBySlug(dataType)
        val section = Section()
        if (data != null && data.isNotEmpty()) {
            for (item in data) {
                section.add(createItem(item))
            }
            adapter.add(section)
        }
    }

    /**
     * Each group gets this fragment as its menu callback and a close callback that dismisses the
     * whole sheet.
     */
    fun createItem(item: MenuCategoryModel): MenuGroupItem{
        adapter.clear()
        return MenuGroupItem(item, this, object: MenuGroupItem.GroupCallback{
            override fun close() {
                dismiss()
            }

        })
    }

    /**
     * Throws unless the host implements OnFragmentMenuListener, so the fragment can only be
     * attached to such hosts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentMenuListener){
            listener = context
        } else {
            throw  (RuntimeException(context.toString() + " must implement OnFragmentMenuListener"))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            dataType = it.getString("data_type") ?: ""
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Expand the BottomSheet to full height without user interaction
        dialog.setOnShowListener(ExpandOnShowListener)
        return  dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_menu_dialog,container,false)
        binding.setItemListViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    override fun openCreateBill() {
        listener?.onMenuAction()
    }

    /**
     * The checks run in order, and any missing or permissive value opens the transfer screen. The
     * upgrade screen opens only when trfDisallowUserRegular is non-empty, is not "false", and the
     * stored token is not "verified". For example, "true" with token "verified" opens the transfer
     * screen, and "true" with any other token opens the upgrade screen.
     */
    override fun openTransfer() {
        if (ReportConfig.referenceData == null) {
            startActivity(Intent(requireContext(), TransferBalanceActivity::class.java))
        } else if (ReportConfig.referenceData?.transaction == null) {
            startActivity(Intent(context, TransferBalanceActivity::class.java))
        } else if (ReportConfig.referenceData?.transaction?.trfDisallowUserRegular == null) {
            startActivity(Intent(context, TransferBalanceActivity::class.java))
        } else if ((ReportConfig.referenceData?.transaction?.trfDisallowUserRegular ?: "").isEmpty()) {
            startActivity(Intent(context, TransferBalanceActivity::class.java))
        } else if ("false" == ReportConfig.referenceData?.transaction?.trfDisallowUserRegular) {
            startActivity(Intent(context, TransferBalanceActivity::class.java))
        } else if ("verified" == viewModel.getStoredToken()) {
            startActivity(Intent(context, TransferBalanceActivity::class.java))
        } else {
            startActivity(Intent(context, UpgradeAccountActivity::class.java))
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * A single shared object that holds no state. It finds the Material sheet container by its id
     * and sets it to expanded; if the container is not found, nothing happens.
     */
    object ExpandOnShowListener: DialogInterface.OnShowListener{
        override fun onShow(di: DialogInterface?) {
            val dialog = di as BottomSheetDialog
            val bottomSheet: FrameLayout? = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.run {
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
