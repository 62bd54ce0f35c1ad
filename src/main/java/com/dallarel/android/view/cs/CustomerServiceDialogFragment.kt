/*
 * Shows a bottom sheet with a list of contact entries from CsViewModel for one slug; tapping an
 * entry opens the phone dialer or WhatsApp and then closes the sheet. onCreate takes the slug from
 * the arguments, onCreateView inflates the binding and hands it the view model, and onViewCreated
 * then runs setUpObservers, which uses both. The list stays hidden behind a progress bar until the
 * body LiveData gives a non-empty list. Title and description fill in from their own LiveData, and
 * the dialog opens fully expanded.
 */
package com.dallarel.android.view.cs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dallarel.android.R
import app.customerservice.CsAdapter
import app.customerservice.CsViewModel
import app.databinding2.ImageListBinding
import app.util.view.toGone
import app.util.view.toVisible
import app.utils.ContactHelper

import org.koin.android.ext.android.inject

class CustomerServiceDialogFragment : BottomSheetDialogFragment() {
    private val viewModel: CsViewModel by inject()

    private lateinit var binding: ImageListBinding

    /**
     * Used when no arguments or no "slug" string is supplied; onCreate may replace it before
     * setUpObservers passes it to the view model.
     */
    private var slug = "contact-cs"

    /**
     * Needs the lateinit binding, so it must run after onCreateView. A null or empty body leaves
     * the progress bar showing and the list hidden.
     */
    private fun setUpObservers() {
        binding.list.toGone()
        binding.progressBar.toVisible()
        viewModel.selectSlug(slug)
        viewModel.body.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                binding.progressBar.toGone()
                binding.list.toVisible()
                binding.list.apply {
                    // Each non-empty emission builds a new adapter, and both actions close the
                    // sheet after acting.
                    adapter = CsAdapter(it, object : CsAdapter.CsActionListener {
                        override fun onCall(phone: String) {
                            // Uri.fromParts puts the number in a tel: URI; ACTION_DIAL fills in
                            // the dialer without placing the call.
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
                            dismiss()
                        }

                        override fun onWhatsApp(phone: String) {
                            ContactHelper.instance.openWhatsApp(phone, requireContext())
                            dismiss()
                        }

                    })
                    layoutManager = LinearLayoutManager(context)
                    // Turns off nested scrolling for the list, so its scrolls are not passed up as
                    // nested scroll events.
                    ViewCompat.setNestedScrollingEnabled(this, false)
                }
            }
        })
        // A null or empty title or description keeps the text already shown.
        viewModel.title.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                binding.titleTv.text = it
            }
        })
        viewModel.description.observe(this, Observer {
            if (it != null && it.isNotEmpty()) {
                binding.descriptionTv.text = it
            }
        })
        binding.coverImage.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            slug = it.getString("slug") ?: "contact-cs"
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. On show,
        // the sheet is set to STATE_EXPANDED, so it opens at full height rather than at peek
        // height.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! throws if the dialog has no view with the design_bottom_sheet id.
            val behavior = BottomSheetBehavior.from(sheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_service_dialog, container, false)
        binding.bindData(viewModel)
        // Lets LiveData used in the layout's binding expressions update while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CustomerServiceDialogFragment()
    }
}
