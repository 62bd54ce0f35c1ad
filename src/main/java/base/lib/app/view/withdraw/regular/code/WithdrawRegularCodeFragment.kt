package base.lib.app.view.withdraw.regular.code

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.ImageBinding
import app.withdraw.code.fragment.ActiveWithdrawViewModel
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.response.ActiveWithdrawResponse
import com.dallarel.android.model.response.UserInfoTokenResponse
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * The customer's withdrawal code: the token from the PIN check shown as a QR code for the agent to
 * scan. Each time the screen shows, it asks for an active withdrawal; once an agent has sent one,
 * the customer is taken to its confirmation.
 */
class WithdrawRegularCodeFragment : Fragment(), ActiveWithdrawViewModel.Listener {

    private lateinit var binding: ImageBinding
    private lateinit var viewModel: ActiveWithdrawViewModel
    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_regular_code, container, false)
        val app = MyApplication.from(requireContext())
        viewModel = ActiveWithdrawViewModel(app, requireContext(), app.getComponent())
        viewModel.listener = this
        binding.setImageViewModel(viewModel)
        val data = arguments?.getSerializable(ARG_DATA) as? UserInfoTokenResponse.Data
        data?.token?.let { binding.imageView.setImageBitmap(BarcodeEncoder().encodeBitmap(it, BarcodeFormat.QR_CODE, 400, 400)) }
        progressDialog = ProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.loading))
            setCancelable(false)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchActiveWithdraw()
    }

    override fun onDestroyView() {
        viewModel.reset()
        super.onDestroyView()
    }

    override fun onWithdrawLoaded(data: ActiveWithdrawResponse.Data?) {
        if (data == null) return
        val intent = Intent(requireContext(), WithdrawResultActivity::class.java)
        intent.putExtra("withdraw_result", "regularConfirmation")
        intent.putExtra("withdraw_id", data.withdrawalId)
        startActivity(intent)
    }

    override fun onInfoMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onErrorMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun showProgressDialog() {
        progressDialog?.show()
    }

    override fun onNoWithdrawData() {
    }

    companion object {
        private const val ARG_DATA = "data"

        @JvmStatic
        fun newInstance(data: UserInfoTokenResponse.Data?): WithdrawRegularCodeFragment {
            val fragment = WithdrawRegularCodeFragment()
            fragment.arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
            return fragment
        }
    }
}
