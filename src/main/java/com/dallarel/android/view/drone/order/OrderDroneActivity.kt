/*
 * Collects a name, address and phone number for a drone order and submits them through
 * OrderViewModel. onCreate inflates the binding and then calls setUpViews. setUpViews wires the
 * submit button, the state observer and the field watchers only when a "data" extra is present.
 * The watcher, the click handler and onBackPressed all read the same three fields: fieldTwo as
 * name, fieldOne as address and fieldThree as phone. A DataLoadedState opens the response dialog,
 * and closing it restarts MainActivity as a fresh task.
 */
package com.dallarel.android.view.drone.order

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding2.ToolbarFormBinding
import app.util.AppUtils
import app.util.ext.showToast
import com.dallarel.android.util.ext.tintDrawable
import app.core.icon.ResponseDialogFragment
import app.drone.order.OrderViewModel
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.view.main.MainActivity
import com.dallarel.core.util.IconState
import com.dallarel.core.util.MainCommand
import org.koin.android.ext.android.inject

class OrderDroneActivity : BaseActivity(), ResponseDialogFragment.OnCloseResponseDialogListener {

    private lateinit var binding: ToolbarFormBinding
    private val viewModel: OrderViewModel by inject()
    /**
     * One dialog instance is created with the activity and reused, so showResponseDialog can check
     * whether it is already showing.
     */
    private val responseDialog = ResponseDialogFragment.newInstance()

    /**
     * The same watcher is attached to all three fields, so editing any one of them re-checks all
     * three. It tests untrimmed text, so a field holding only spaces still enables the button; the
     * click handler then trims it and reports the field as empty.
     */
    private val formTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val fullName = binding.fieldTwo.text.toString()
            val address = binding.fieldOne.text.toString()
            val phone = binding.fieldThree.text.toString()
            if (fullName.isNotEmpty() && address.isNotEmpty() && phone.isNotEmpty()) {
                binding.titleText.isEnabled = true
                binding.titleText.background = AppCompatResources.getDrawable(this@OrderDroneActivity, R.drawable.selector_tree_green)
            } else {
                binding.titleText.isEnabled = false
                binding.titleText.background = AppCompatResources.getDrawable(this@OrderDroneActivity, R.color.cloudy_blue)
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    /**
     * The fields are trimmed here, so whitespace-only input counts as empty and leaves without a
     * prompt. If any field has text, only the positive answer finishes the activity; the negative
     * answer keeps the user on the form.
     */
    override fun onBackPressed() {
        val fullName = binding.fieldTwo.text.toString().trim()
        val address = binding.fieldOne.text.toString().trim()
        val phone = binding.fieldThree.text.toString().trim()

        if (fullName.isNotEmpty() || address.isNotEmpty() || phone.isNotEmpty()) {
            showConfirmDialog(getString(R.string.msg_batal_input), getString(R.string.label_konfirmasi), getString(R.string.yes), getString(R.string.no), object : BaseActivity.DialogCallback {
                override fun onNegative() {

                }

                override fun onPositive() {
                    finish()
                }

            })
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Runs after the non-cancelable response dialog is closed. The command type is saved before
     * MainActivity starts, and CLEAR_TASK with NEW_TASK removes this activity and the rest of the
     * back stack.
     */
    override fun onCloseResponseDialog() {
        responseDialog.dismiss()
        viewModel.saveCommandType(MainCommand.OpenTabHistoryPurchaseDrone.type)
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * binding must be assigned before setUpViews runs, because the watcher and listeners it
     * installs dereference the lateinit binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_drone)
        binding.setToolbarViewModel(viewModel)
        binding.lifecycleOwner = this

        Appsee.start(getString(R.string.api_key_appsee))

        setUpViews()
    }

    /**
     * The base-class hook is left empty; the real setup is in setUpViews, which onCreate calls
     * explicitly.
     */
    override  fun setupViews() {}

    /**
     * The toolbar up button goes through onBackPressed, so it gets the same unsaved-input
     * confirmation as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun setUpViews() {
        setupToolbar()

        // Without the "data" extra, none of the following runs: the button gets no click listener,
        // no state observer is registered and the fields get no watchers.
        intent.getStringExtra("data")?.let {
            viewModel.setProductId(it)

            binding.titleText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val fullName = binding.fieldTwo.text.toString().trim()
                    val address = binding.fieldOne.text.toString().trim()
                    val phone = binding.fieldThree.text.toString().trim()

                    // Checks run in order and the first failure shows a toast and returns before
                    // submitting. For example, a 7-character phone such as "0812345" gets the
                    // minimum-length message, while an 8-character phone goes on to the operator
                    // check.
                    when {
                        fullName.isEmpty() -> {
                            showToast(this@OrderDroneActivity, this@OrderDroneActivity.getString(R.string.empty_fullname))
                            return
                        }

                        address.isEmpty() -> {
                            showToast(this@OrderDroneActivity, this@OrderDroneActivity.getString(R.string.empty_address))
                            return
                        }

                        phone.isEmpty() -> {
                            showToast(this@OrderDroneActivity, this@OrderDroneActivity.getString(R.string.empty_phone))
                            return
                        }

                        phone.length < 8 -> {
                            showToast(this@OrderDroneActivity, this@OrderDroneActivity.getString(R.string.error_invalid_phone_min_length))
                            return
                        }

                        !AppUtils.hasKnownOperator(phone) -> {
                            showToast(this@OrderDroneActivity, this@OrderDroneActivity.getString(R.string.error_invalid_phone))
                            return
                        }
                    }

                    viewModel.submitOrder(fullName, address, phone)
                }
            })

            // FailedState.instance is matched by equality and shows the progress dialog.
            // ErrorState and DataLoadedState both dismiss it first. Any other state is ignored.
            viewModel.state.observe(this, Observer { uiState ->
                when {

                    uiState == FailedState.instance -> {
                        showProgressDialog()
                    }

                    uiState is ErrorState -> {
                        dismissProgressDialog()
                        showToast(this, uiState.resolveMessage(this))
                    }

                    uiState is DataLoadedState<*> -> {
                        dismissProgressDialog()
                        this.showResponseDialog()
                    }
                }
            })

            // The button starts disabled, with the plain background, until the watcher sees all
            // three fields non-empty.
            binding.titleText.isEnabled = false
            binding.titleText.background = AppCompatResources.getDrawable(this, R.color.cloudy_blue)
            binding.fieldTwo.addTextChangedListener(formTextWatcher)
            binding.fieldOne.addTextChangedListener(formTextWatcher)
            binding.fieldThree.addTextChangedListener(formTextWatcher)

        }
    }


    /**
     * The action bar gets a white background and a left-arrow up indicator tinted with
     * colorPrimary; the arrow is set even if getDrawable returns null.
     */
    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@OrderDroneActivity,
                        R.color.white
                    )
                )
            )
            val upArrow = ContextCompat.getDrawable(this@OrderDroneActivity, R.drawable.ic_left_arrow)
            upArrow?.tintDrawable(ContextCompat.getColor(this@OrderDroneActivity, R.color.colorPrimary))
            setHomeAsUpIndicator(upArrow)
        }
    }

    fun showResponseDialog() {
        val dialog = responseDialog.dialog
        // The inner dialog is null until the fragment has first been shown, so this guard allows
        // the first show and blocks a second one while it is visible.
        if (dialog == null || !dialog.isShowing) {
            // Making it non-cancelable leaves onCloseResponseDialog as the only way out of the
            // dialog.
            responseDialog.isCancelable = false
            responseDialog.arguments = Bundle().apply {
                putString("title", "Selesai!")
                putString("description", "Tim kami akan menghubungi anda dalam waktu 2x24 jam")
                putSerializable("icon_type", IconState.Success)
            }
            responseDialog.show(supportFragmentManager, "ResponseDi")
        }
    }

}
