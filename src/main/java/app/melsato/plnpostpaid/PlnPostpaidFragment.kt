/*
 * Hosts the input screen for the plnpost inquiry. onCreateView builds a PlnPostpaidViewModel and
 * binds it to the layout as searchModel. The fragment implements the view model's ViewListener, so
 * the view model can drive the failure dialogs, a blocking progress indicator, history suggestions
 * and navigation. The transaction type read from the "type" argument in onCreate is handed to the
 * view model and forwarded to ConfirmationMainActivity. The failure dialog built in onCreate is
 * the one showMessage reuses, and confirming it logs the user out.
 */
package app.melsato.plnpostpaid

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ClaimCallback
import app.databinding2.FragmentPlnPostpaidBinding
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.response.Data
import com.dallarel.android.view.main.LoginActivity
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity
import common.util.prefs.PrefsHelper

class PlnPostpaidFragment : Fragment(), PlnPostpaidViewModel.ViewListener, ClaimCallback {
    lateinit var viewModel: PlnPostpaidViewModel
    lateinit var binding: FragmentPlnPostpaidBinding
    lateinit var progressDialog: ProgressDialog
    lateinit var materialDialog: MaterialDialog
    /**
     * Default used when the fragment has no "type" argument. onCreate overwrites it, and the view
     * model only reads it in onCreateView, which runs after onCreate.
     */
    private var transactionType: String = "type_transaction"

    override fun showProgress() {
        // progressDialog is assigned only in onCreateView, so this must not run before the view
        // exists. The guard makes overlapping calls harmless.
        if(!progressDialog.isShowing) progressDialog.show()
    }

    override fun hideProgress() {
        if(progressDialog.isShowing)    progressDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("type")?.let { transactionType = it }
        // materialDialog is created here, before any view exists, so showMessage and onPause can
        // rely on it being initialised.
        setupProgressDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_pln_postpaid, container, false)
        val app = MyApplication.from(context)
        // A new view model, with its own CompositeDisposable, is made every time the view is
        // created. Its constructor immediately starts two history requests, so callbacks can
        // arrive after this returns. The user is passed as null, so prices get the "Rp " form
        // rather than points.
        viewModel = PlnPostpaidViewModel(activity!!, this, app, app.getComponent(),null,transactionType)
        binding.searchModel = viewModel
        progressDialog = ProgressDialog(activity)
        progressDialog.setMessage(getString(R.string.loading))
        // Not cancelable, so it stays up for the whole request and only hideProgress removes it.
        progressDialog.setCancelable(false)
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing cancels pending inquiry and history requests so none of them call back into a
        // view that is gone.
        viewModel.dispose()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the logout dialog when leaving the screen; only a later showMessage call shows
        // it again.
        if(materialDialog.isShowing)    materialDialog.dismiss()
    }

    override fun onTransactionFailed(value: Inquiry) {
        MaterialDialog.Builder(context!!)
            .title(R.string.failed)
            .content(value.message!!)
            .positiveText("Ok")
            .cancelable(false)
            .show()
    }

    override fun onTransactionFailed(msg: String) {
        MaterialDialog.Builder(context!!)
            .title(R.string.failed)
            .content(msg)
            .positiveText("Ok")
            .cancelable(false)
            .show()
    }

    override fun onTransactionSuccess(value: Inquiry) {
        // Puts the same extras as the view model's openConfirmation but always sends the
        // fragment's own transactionType. It also requires data and translate to be non-null.
        var intent: Intent = Intent(context, ConfirmationMainActivity::class.java)
        intent.putExtra("type", transactionType)
        intent.putExtra("typePayment", "plnpascabayar")
        intent.putExtra("noPelanggan", value.data!!.translate!!.customer_number)
        intent.putExtra("inquiry", value.data)
        startActivity(intent)
    }

    override fun showMessage(message: String) {
        materialDialog.setContent(message)
        materialDialog.show()
    }

    /**
     * numberType selects the target field: "msisdn" fills the first input and "recipient_no" the
     * second. Any other value builds the adapter but attaches it nowhere. Each entry is rendered
     * through History's toString in the stock select_dialog_item layout.
     */
    override fun showNumberHistory(list: MutableList<Data.History>?, numberType: String) {

        val adapter = ArrayAdapter<Data.History>(context!!,
            android.R.layout.select_dialog_item, list!!)
        if(numberType == "msisdn"){
            binding.firstInputView.setAdapter(adapter)
        }
        else if(numberType == "recipient_no"){
            binding.secondInputView.setAdapter(adapter)
        }
    }

    /**
     * Despite the name, builds the reusable failure dialog used by showMessage; its only button
     * ends the session.
     */
    fun setupProgressDialog(){
        var message: MaterialDialog.SingleButtonCallback = object: MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                // Clears the stored session and returns to the login screen
                run {
                    // Ten session keys are overwritten with empty strings rather than removed.
                    PrefsHelper.putString(context!!,"Token", "")
                    PrefsHelper.putString(context!!,"USER_ID", "")
                    PrefsHelper.putString(context!!,"Username", "")
                    PrefsHelper.putString(context!!,"Name", "")
                    PrefsHelper.putString(context!!,"Phone","")
                    PrefsHelper.putString(context!!,"Email", "")
                    PrefsHelper.putString(context!!,"Birthday", "")
                    PrefsHelper.putString(context!!,"Points", "")
                    PrefsHelper.putString(context!!,"Balance", "")
                    PrefsHelper.putString(context!!,"Roles", "")
                    val intent = Intent(context, LoginActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK drops the current task's activities, so
                    // Back cannot return here after logout.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }
        materialDialog = MaterialDialog.Builder(context!!)
            .title(R.string.failed)
            .positiveText("Ok")
            .cancelable(false)
            .onPositive(message)
            .build()
    }
}
