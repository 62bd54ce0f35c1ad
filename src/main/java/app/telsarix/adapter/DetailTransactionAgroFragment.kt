/*
 * Shows the detail of one agro order. The fragment takes an order id from its arguments and asks
 * DetailTransactionAgroViewModel to fetch it. It then reacts to the view model's LiveData by
 * filling the category product list, colouring the status label and telling the host, through
 * DetailTransactionListener, which bottom tab and status state to show. Print, share and download
 * requests arrive as ActionTypeEvent on EventBus while the fragment is started, and share and
 * download first pass a storage-permission check. The view model is created in onCreateView and
 * must exist before onViewCreated wires up the observers and the retry button.
 */
package app.telsarix.adapter

import agro.transaction.DetailTransactionAgroAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bluetooth.printer.PrinterDialog
import app.databinding2.DetailTransactionAgroBinding
import app.event.ActionTypeEvent
import app.prilafen.parse.Outcome
import app.util.PaymentUtils
import app.util.ReportConfig
import com.dallarel.android.R
import com.dallarel.android.model.Receipt
import com.dallarel.android.model.telsarix.TransactionAgroModel
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.telsarix.detail.DetailTransactionAgroViewModel
import com.dallarel.android.view.telsarix.detail.DetailTransactionAgroViewModel.OrderState
import com.dallarel.android.view.receipt.ReceiptActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailTransactionAgroFragment : Fragment() {

    /**
     * Set in onAttach from the host and cleared in onDetach, so every call on it uses ?. and is
     * skipped while detached.
     */
    var listener: DetailTransactionListener? = null
    /**
     * Read from the arguments in onCreate; while it is null, neither the first fetch nor the retry
     * button loads anything.
     */
    private var orderId: String? = null

    private var productsAdapter: DetailTransactionAgroAdapter? = null
    private var prilaFenAdapter: PrilaFenProductAdapter? = null

    private lateinit var viewModel: DetailTransactionAgroViewModel

    companion object {

        /**
         * Stores the order id in the arguments bundle under "agro_order_id", the key onCreate
         * reads, so the id is still there when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(orderId: String): DetailTransactionAgroFragment {
            val fragment = DetailTransactionAgroFragment()
            val args = Bundle()
            args.putString("agro_order_id", orderId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs for the download action: the view model assembles a Receipt from its current data, and
     * showReceipt opens it behind the storage-permission check.
     */
    private fun dispatchCurrentOrderState() {
        val receipt = viewModel.buildReceipt()
        showReceipt(receipt)
    }

    /**
     * Opens a PrinterDialog with the print model built from the current order; it can be closed
     * with back or by tapping outside it.
     */
    private fun showPrintDialog() {
        val dialog =
            PrinterDialog(
                context,
                viewModel.buildPrintModel()
            )
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Saves the main_content_layout scroll view as an image through PaymentUtils only when storage
     * permission is already granted; otherwise checkStoragePermission starts the permission flow
     * and nothing is saved on this call.
     */
    private fun shareContent() {
        activity?.let {
            if (checkStoragePermission(it)) {
                PaymentUtils.saveReportAsImage(
                    requireView().findViewById<NestedScrollView>(R.id.main_content_layout),
                    "agrochemical",
                    it
                )
            }
        }
    }

    /**
     * Repeats the fetch with the same order id; the result comes back through the observers set up
     * in onViewCreated.
     */
    private fun setupRetryButton() {
        val retryButton = requireView().findViewById<AppCompatButton>(R.id.retry_btn)
        retryButton.setOnClickListener {
            orderId?.let {
                viewModel.fetchOrderDetail(it)
            }
        }
    }

    /**
     * The detail_products_rv list gets a vertical layout and the category adapter, whose rows each
     * hold their own product list.
     */
    private fun setupProductsList() {
        productsAdapter = DetailTransactionAgroAdapter()
        requireView().findViewById<RecyclerView>(R.id.detail_products_rv).apply {
            layoutManager = LinearLayoutManager(activity)
        }

        prilaFenAdapter = PrilaFenProductAdapter()
        requireView().findViewById<RecyclerView>(R.id.detail_products_rv).apply {
            adapter = prilaFenAdapter
        }

        // Nested scrolling is turned off so the list scrolls with the surrounding layout instead
        // of on its own.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<RecyclerView>(R.id.detail_products_rv), false)
    }

    /**
     * The host activity must implement DetailTransactionListener; any other host makes attaching
     * fail with a RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DetailTransactionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getString("agro_order_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.detail_transaction_agro_fragment,
            container, false
        ) as DetailTransactionAgroBinding
        // The custom factory supplies the repository the view model needs, and the view model is
        // scoped to this fragment, so it survives configuration changes.
        viewModel =
            ViewModelProviders.of(this, ViewModelFactory()).get(DetailTransactionAgroViewModel::class.java)
        // The layout binds to the view model directly, so fields such as discountText update the
        // screen without code here.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Delivered on the main thread, so dialogs and views are touched directly; actions other than
     * print, share and download are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetailTransactionTrainEvent(event: ActionTypeEvent) {
        when (event.actionType) {
            ReportConfig.actionPrint -> {
                showPrintDialog()
            }
            ReportConfig.actionShare -> {
                shareContent()
            }
            ReportConfig.actionDownload -> {
                dispatchCurrentOrderState()
            }
        }
    }

    /**
     * Registering here and unregistering in onStop limits event handling to the time the fragment
     * is started and keeps each register paired with one unregister.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers are attached; LiveData hands its latest value to
        // an observer when it becomes active, so a result set in between is still delivered.
        orderId?.let {
            viewModel.fetchOrderDetail(it)
        }
        setupProductsList()
        setupRetryButton()

        // Observers use viewLifecycleOwner so they stop with the view and are not added twice when
        // the view is recreated.
        viewModel.orderState.observe(viewLifecycleOwner, Observer {
            it?.let { state -> handleOrderState(state) }
        })

        // Maps the raw status to the host UI: "confirmed_by_agent" or "waiting_payment" hide the
        // bottom tab and show pending, and "success" shows the tab and the success state. Any
        // other value, such as an unknown status, shows the tab with the pending state.
        viewModel.status.observe(viewLifecycleOwner, Observer {
            it?.let {
                when (it) {
                    "confirmed_by_agent", "waiting_payment" -> {
                        listener?.hideMainBottomTab()
                        listener?.showPendingStatus()
                    }
                    "success" -> {
                        listener?.showMainBottomTab()
                        listener?.showSuccessStatus()
                    }
                    else -> {
                        listener?.showMainBottomTab()
                        listener?.showPendingStatus()
                    }
                }
            }
        })

        // For each loaded transaction the view model copies it into its bound fields. The status
        // text gets a colour and a background both chosen from PaymentUtils.statusLabel of the
        // same status, so text and badge match.
        viewModel.transactionData.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.bindTransaction(it)
                productsAdapter?.setData(it.details)
                requireView().findViewById<TextView>(R.id.order_status_tv).setTextColor(
                    PaymentUtils.getStatusColor(PaymentUtils.statusLabel(it.status), activity)
                )
                requireView().findViewById<TextView>(R.id.order_status_tv).background = PaymentUtils.getStatusDrawable(
                    PaymentUtils.statusLabel(it.status), activity
                )
            }
        })

        // Replaces the whole category list; a null value leaves the current rows in place.
        viewModel.categoryProducts.observe(viewLifecycleOwner, Observer {
            if (it != null)
                prilaFenAdapter?.setData(it)
        })

        // Errors are shown through the bound discountText: a Failure puts its error text there and
        // a StatusError its status string resource, while other outcomes change nothing.
        viewModel.messageEvents.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it) {
                    is Outcome.Failure -> {
                        viewModel.discountText.set(it.error)
                    }
                    is Outcome.StatusError -> {
                        viewModel.discountText.set(getString(it.status))
                    }
                    else -> {}
                }
            }
        })

    }

    /**
     * Turns navigation states from the view model into host calls. The two "open" states hide the
     * bottom tab before the host shows the page for viewModel.transaction, and any other state
     * does nothing.
     */
    private fun handleOrderState(orderState: OrderState) {
        when (orderState) {
            OrderState.OpenWaitingPayment -> {
                listener?.hideMainBottomTab()
                listener?.showOrderWaitingPayment(viewModel.transaction)
            }
            OrderState.OpenConfirmationPage -> {
                listener?.hideMainBottomTab()
                listener?.showOrderConfirmation(viewModel.transaction)
            }
            OrderState.ShowMainBottomTab -> {
                listener?.showMainBottomTab()
            }
            OrderState.HideMainBottomTab -> {
                listener?.hideMainBottomTab()
            }
            else -> {
            }
        }
    }

    /**
     * Opens ReceiptActivity with the receipt under the "data" extra only once storage permission
     * is granted; without it the permission flow starts and the screen does not open.
     */
    fun showReceipt(receipt: Receipt) {
        activity?.let {
            if (checkStoragePermission(it)) {
                val intent = Intent(context, ReceiptActivity::class.java)
                intent.putExtra("data", receipt)
                startActivity(intent)
            }
        }
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it either shows
     * a rationale dialog whose accept button requests the permission, or requests it at once, both
     * with request code 9003, and returns false so the caller skips its action. The context must
     * be an Activity, since both calls cast it.
     */
    private fun checkStoragePermission(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                AlertDialog.Builder(context)
                    .setMessage(R.string.reason_permission_write_external)
                    .setPositiveButton(R.string.accept, PermissionRationaleClickListener(context))
                    .setNegativeButton(R.string.denied, DismissClickListener).show()
            } else {
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    9003
                )
            }
            return false
        }
        return true
    }

    /**
     * Creates a DetailTransactionAgroViewModel with the agro repository whatever class is asked
     * for; the unchecked cast holds because the only request in this file is for that class.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(aClass: Class<T>): T {
            return DetailTransactionAgroViewModel(InjectorUtils.provideAgroRepository()) as T
        }
    }

    /**
     * Accept button of the rationale dialog: it closes the dialog and asks for the permission with
     * the same request code 9003 used in checkStoragePermission.
     */
    class PermissionRationaleClickListener(private val context: Context) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                9003
            )
        }
    }

    /**
     * Denied button of the rationale dialog; it only closes the dialog, so the action stays
     * skipped.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Callbacks the host provides so this fragment can switch the bottom tab, open the
     * confirmation or waiting-payment page for a transaction, and show the pending or success
     * state.
     */
    interface DetailTransactionListener {
        fun showMainBottomTab()
        fun hideMainBottomTab()
        fun showOrderConfirmation(transaction: TransactionAgroModel)
        fun showOrderWaitingPayment(transaction: TransactionAgroModel)

        fun showPendingStatus()
        fun showSuccessStatus()
    }
}
