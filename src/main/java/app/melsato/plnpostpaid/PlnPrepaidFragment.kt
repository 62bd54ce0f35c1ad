/*
 * Shows the prepaid PLN product list and two number inputs, while PlnPrepaidViewModel does the
 * loading and checks and calls back into this fragment through PhoneInputCallback. onCreateView
 * builds the list before the view model, and the view model's constructor starts the product and
 * history requests. A tap on a product goes to selectProduct, which reports problems back through
 * onTransactionFailed or onPhoneError.
 */
package app.melsato.plnpostpaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ClaimCallback
import app.adapter.PulsaAdapter
import app.base.ui.BaseFragment
import app.data.ApiService
import app.databinding2.ProgressFormBinding
import app.cart.view.PpobSelectionListener
import app.viewmodel.PhoneInputViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.PpobList.Data.Datappob
import com.dallarel.android.model.response.Data

class PlnPrepaidFragment : BaseFragment(), PhoneInputViewModel.PhoneInputCallback, ClaimCallback {

    /**
     * Created in onCreateView after the adapter; the selection listener reads it only when a row
     * is tapped, by which point it is set.
     */
    private lateinit var viewModel: PlnPrepaidViewModel
    private lateinit var adapter: PulsaAdapter
    private lateinit var binding: ProgressFormBinding

    override fun initViews() {
    }

    override fun onProductsLoaded(dataList: List<Datappob>) {
        // Replacing providers also changes what a tap resolves to, since the listener indexes into
        // this list.
        adapter.providers = dataList
    }

    /** A note on the phone number (recipient_no) field, shown as its error; null clears it. */
    override fun onPhoneInfo(info: String?) {
        binding.passwordInput.error = info
    }

    override fun onPhoneError(message: String) {
        val dialog = baseActivity
        dialog?.showDialog(message, "Informasi", getString(R.string.ok), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pln_prepaid, container, false)
        // The "type" argument must be present: it is passed on here as it is, and forced non-null
        // for the view model below.
        setupRecyclerView(binding.recyclerView, arguments!!.getString("type"))
        val application = MyApplication.from(context)
        val apiService: ApiService = application.getComponent()
        viewModel = PlnPrepaidViewModel(activity!!, this, application, apiService, null, arguments!!.getString("type")!!)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onDestroyView() {
        // Disposing before super stops pending requests from calling back into a binding whose
        // view is gone.
        viewModel.disposeRequests()
        super.onDestroyView()
    }

    override fun onTransactionFailed(msg: String) {
        MaterialDialog.Builder(context!!).run {
            title(R.string.failed)
            content(msg)
            positiveText("Ok")
            // The dialog can be closed only through its button.
            cancelable(false)
            show()
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView, type: String?) {
        adapter = PulsaAdapter(type)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)
        adapter.setListener(object : PpobSelectionListener {
            override fun onPpobSelected(position: Int, item: Datappob?) {
                // The row is looked up by position in providers instead of using the item passed
                // in.
                viewModel.selectProduct(adapter.providers[position], "plnprabayar")
            }
        })
    }

    override fun onHistoryLoaded(data: List<Data.History>, type: String?) {
        // If the fragment is no longer attached, the history is dropped. The fieldName given to
        // loadTransactionHistory arrives as type and picks the input; any other type is ignored.
        val acAdapter = ArrayAdapter(activity ?: return, android.R.layout.select_dialog_item, data)
        if (type == "msisdn") {
            binding.emailInput.setAdapter(acAdapter)
        } else if (type == "recipient_no"){
            binding.passwordInput.setAdapter(acAdapter)
        }
    }

    fun onClaimEdit(key: String?) {

    }
}
