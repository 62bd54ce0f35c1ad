/*
 * Shows one gold transaction receipt and hands print, share and download actions to a
 * GoldReceiptViewModel. The transaction comes in through the arguments set by newInstance;
 * onCreateView reads it, builds the presenter and binds it to the layout. Actions arrive as
 * EventBus ActionEvents, and only between onStart and onStop. The host must implement
 * DetailTransactionFragment.PrinterListener, which receives each selected position.
 */
package app.gold.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.ScrollTextBinding
import app.event.ActionEvent
import app.melsato.detail.DetailTransactionFragment
import app.util.ReportConfig
import com.dallarel.android.R
import com.dallarel.android.model.response.GoldTransactionHistoryResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoldDetailFragment : Fragment(), PositionListener {

    private var binding: ScrollTextBinding? = null
    private var presenter: GoldReceiptViewModel? = null
    private var data: GoldTransactionHistoryResponse.Data? = null
    private var listener: DetailTransactionFragment.PrinterListener? = null

    fun clearDetail() {
        presenter?.onReceiptClick()
    }

    fun printDetail() {
        presenter?.printReceipt(activity!!)
    }

    fun captureScreenshot() {
        // The same root layout is passed as both arguments of startCapture.
        presenter?.startCapture(binding?.masterLayout!!, binding?.masterLayout!!)
    }

    override fun onPositionSelected(position: Int) {
        listener?.onPrintRequested(position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host without the listener throws right away, so onPositionSelected can
        // rely on it until onDetach.
        if (context is DetailTransactionFragment.PrinterListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement onPrinterListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needs the "data" argument that newInstance puts in; a fragment made any other way fails
        // here.
        data = arguments!!.getSerializable("data") as GoldTransactionHistoryResponse.Data
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_transaction_gold, container, false)
        presenter = GoldReceiptViewModel(activity!!, data!!)
        presenter?.attachView(this)
        binding?.setItem(presenter)
        return binding?.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetailTransactionEvent(event: ActionEvent) {
        // An action type that matches none of the three is ignored, and download goes to
        // onReceiptClick.
        when {
            event.actionType == ReportConfig.actionPrint -> printDetail()
            event.actionType == ReportConfig.actionShare -> captureScreenshot()
            event.actionType == ReportConfig.actionDownload -> clearDetail()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so receipt actions reach only a started fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun newInstance(history: GoldTransactionHistoryResponse.Data): GoldDetailFragment {
            val args = Bundle()
            args.putSerializable("data", history)

            val fragment = GoldDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
