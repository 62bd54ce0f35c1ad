/*
 * Hosts the detail screen for one transaction-history record. It picks a layout and presenter pair
 * from the record's lowercased type and makes itself that presenter's binder. Only the pair for
 * that type is created, and every other binding and presenter field stays null. Print, share and
 * download actions arrive as events on the default EventBus while the fragment is started; the
 * event's view type routes them to the matching presenter. Permission results are routed by the
 * stored transactionType. The host activity must implement PrinterListener, which receives
 * forwarded print requests.
 */
package app.melsato.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding2.ScrollDetailBinding;
import app.databinding2.FragmentDetailTransactionBinding;
import app.databinding2.ActivityPgnDetailTransactionBinding;
import app.databinding2.ActivityTvCableDetailTransactionBinding;
import app.databinding2.ActivityVoucherGameDetailTransactionBinding;
import app.databinding2.ActivityPlnDetailTransactionBinding;
import app.databinding2.MobileDetailBinding;
import app.databinding2.ActivityBpjsDetailTransactionBinding;
import app.event.ActionViewEvent;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The route methods below assume the type they receive matches the one inflated in onCreateView,
 * since any other type reaches a presenter or binding that is still null.
 */
public class DetailTransactionFragment extends Fragment implements DetailListener {
    public PostpaidReceiptPresenter mobilePresenter;
    public MobileDetailBinding mobileBinding;
    public ActivityBpjsDetailTransactionBinding bpjsBinding;
    public BpjsDetailPresenter bpjsPresenter;
    public ActivityTvCableDetailTransactionBinding tvBinding;
    public ScrollDetailBinding pdamBinding;
    public ActivityVoucherGameDetailTransactionBinding voucherBinding;
    public ActivityPgnDetailTransactionBinding pgnBinding;
    public FragmentDetailTransactionBinding genericBinding;

    public VoucherGameDetailViewModel voucherPresenter;
    public TvCableDetailViewModel tvPresenter;
    public MeterBillPresenter pdamPresenter;
    public GenericDetailPresenter genericPresenter;
    public BasicBillPresenter pgnPresenter;
    public PpobReceiptPresenter plnPresenter;
    public ActivityPlnDetailTransactionBinding plnBinding;
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside the attached window.
     */
    public PrinterListener listener;

    /**
     * Holds the type as received, not lowercased. onRequestPermissionsResult lowercases it and
     * depends on onCreateView having already set it.
     */
    public String transactionType;

    /**
     * Read back from the arguments in onCreateView and later passed on to the info dialog.
     */
    public PpobTransactionHistory.Data.History history = null;
    /**
     * One dialog instance is reused for every showMoreInfoPPOBDialog call, which is why that
     * method dismisses the dialog before showing it again.
     */
    public PpobDetailInfoDialog infoDialog = PpobDetailInfoDialog.newInstance();

    public DetailTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the record in the arguments bundle under "data" as a Serializable. The framework can
     * then recreate the fragment through the empty constructor, and onCreateView reads the record
     * back from the bundle.
     */
    public static DetailTransactionFragment newInstance(PpobTransactionHistory.Data.History data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        DetailTransactionFragment fragment = new DetailTransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        if(context instanceof PrinterListener){
            listener = (PrinterListener) context;
        } else throw new RuntimeException(context.toString() + " must implement onPrinterListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is dereferenced directly, which holds when the fragment was created through
        // newInstance.
        history = (PpobTransactionHistory.Data.History) getArguments().getSerializable("data");

        // Lowercases the type before matching, so "PLNPRE" and "plnpre" get the same layout. The
        // default label sits in the middle of the switch, but Java still tries every case label
        // first, so default only catches types that no case names; "telkom" and "multifinance"
        // share that generic branch. Each branch returns, so no branch falls through into the next
        // layout.
        switch (history.getType().toLowerCase()){
            case "plnpre":
            case "plnpost":
                transactionType = history.getType();
                plnBinding = DataBindingUtil.inflate(inflater, R.layout.activity_pln_detail_transaction, container, false);
                // Every branch builds its presenter with the activity as context and calls
                // setBinder(this) before binding. That way, a presenter's onMoreInfo reaches
                // showMoreInfoPPOBDialog here.
                plnPresenter = new PpobReceiptPresenter(getActivity(), history);
                plnPresenter.setBinder(this);
                plnBinding.setViewModel(plnPresenter);
                return plnBinding.getRoot();
            case "pdam":
                transactionType = history.getType();
                pdamBinding = DataBindingUtil.inflate(inflater, R.layout.activity_pdam_detail_transaction, container, false);
                pdamPresenter = new MeterBillPresenter(getActivity(), history);
                pdamPresenter.setBinder(this);
                pdamBinding.setProfileModel(pdamPresenter);
                return pdamBinding.getRoot();
            case "telkom":
            case "multifinance":
            default:
                transactionType = history.getType();
                genericBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_transaction, container, false);
                genericPresenter = new GenericDetailPresenter(getActivity(), history);
                genericPresenter.setBinder(this);
                genericBinding.setModel(genericPresenter);
                return genericBinding.getRoot();
            case "bpjskes":
            case "bpjskesehatan":
                transactionType = history.getType();
                bpjsBinding = DataBindingUtil.inflate(inflater, R.layout.activity_bpjs_detail_transaction, container, false);
                bpjsPresenter = new BpjsDetailPresenter(getActivity(), history);
                bpjsPresenter.setBinder(this);
                bpjsBinding.setViewModel(bpjsPresenter);
                return bpjsBinding.getRoot();
            case "pgn":
                transactionType = history.getType();
                pgnBinding = DataBindingUtil.inflate(inflater, R.layout.activity_pgn_detail_transaction, container, false);
                pgnPresenter = new BasicBillPresenter(getActivity(), history);
                pgnPresenter.setBinder(this);
                pgnBinding.setDetailViewModel(pgnPresenter);
                return pgnBinding.getRoot();
            case "gamevoucher":
                transactionType = history.getType();
                voucherBinding = DataBindingUtil.inflate(inflater, R.layout.activity_voucher_game_detail_transaction, container, false);
                voucherPresenter = new VoucherGameDetailViewModel(getActivity(), history);
                voucherPresenter.setBinder(this);
                voucherBinding.setDetails(voucherPresenter);
                return voucherBinding.getRoot();
            case "pulsa":
            case "data":
            case "mobilepost":
                transactionType = history.getType();
                mobileBinding = DataBindingUtil.inflate(inflater, R.layout.activity_mobile_detail_transaction, container, false);
                mobilePresenter = new PostpaidReceiptPresenter(getActivity(), history);
                mobilePresenter.setBinder(this);
                mobileBinding.setViewModel(mobilePresenter);
                return mobileBinding.getRoot();
            case "tvpost":
            case "tv":
                transactionType = history.getType();
                tvBinding = DataBindingUtil.inflate(inflater, R.layout.activity_tv_cable_detail_transaction, container, false);
                tvPresenter = new TvCableDetailViewModel(getActivity(), history);
                tvPresenter.setBinder(this);
                tvBinding.setItem(tvPresenter);
                return tvBinding.getRoot();
        }
    }

    @Override
    public void onDetach() {
        // After detach, onPrintRequested finds no listener and does nothing.
        listener = null;
        super.onDetach();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the presenters open dialogs.
     * Actions other than print, share and download are ignored, and the view type is lowercased to
     * match the route switches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailTransactionEvent(ActionViewEvent event){
        if(event.getActionType().equals("action_print"))
            printReceipt(event.getViewType().toLowerCase());
        else if(event.getActionType().equals("action_share"))
            shareReceipt(event.getViewType().toLowerCase());
        else if(event.getActionType().equals("action_download")){
            downloadReceipt(event.getViewType().toLowerCase());
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Uses the same type grouping as onCreateView, so the result goes to the one presenter
        // that was created; "tv" and "tvpost" share a branch in either order.
        switch (transactionType.toLowerCase()){
            case "plnpre":
            case "plnpost":
                plnPresenter.onPermissionResult(requestCode, permissions, grantResults);
                break;
            case "pdam":
                pdamPresenter.onPermissionResult(requestCode, permissions, grantResults);
                break;
            case "telkom":
            case "multifinance":
            default:
                genericPresenter.onPermissionResult(requestCode, permissions, grantResults);
                break;
            case "bpjskes":
            case "bpjskesehatan":
                bpjsPresenter.onPermissionResult(requestCode, permissions, grantResults);
                break;
            case "pgn":
                pgnPresenter.onPermissionResult(requestCode, permissions, grantResults);
                break;
            case "gamevoucher":
                voucherPresenter.onPermissionResult(requestCode, permissions, grantResults);
                break;
            case "pulsa":
            case "data":
            case "mobilepost":
                mobilePresenter.onPermissionResult(requestCode, permissions, grantResults);
                break;
            case "tv":
            case "tvpost":
                tvPresenter.onPermissionResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // Registering here and unregistering in onStop keeps the two calls balanced, since
        // EventBus rejects registering the same subscriber twice. A stopped fragment receives no
        // action events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop(){
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bpjs and generic presenters build their receipt through sendReceipt, and the others
     * through buildReceipt. Unknown types go to the generic presenter, which exists only when
     * onCreateView took its default branch.
     */
    public final void downloadReceipt(String type){
        switch (type){
            case "plnpre":
            case "plnpost":
                plnPresenter.buildReceipt();
                break;
            case "pdam":
                pdamPresenter.buildReceipt();
                break;
            case "telkom":
            case "multifinance":
                genericPresenter.sendReceipt();
                break;
            case "bpjskes":
            case "bpjskesehatan":
                bpjsPresenter.sendReceipt();
                break;
            case "pgn":
                pgnPresenter.buildReceipt();
                break;
            case "gamevoucher":
                voucherPresenter.buildReceipt();
                break;
            case "pulsa":
            case "data":
            case "mobilepost":
                mobilePresenter.buildReceipt();
                break;
            case "tv":
            case "tvpost":
                tvPresenter.buildReceipt();
                break;
            default:
                genericPresenter.sendReceipt();
        }
    }

    /**
     * Passes the activity as the dialog context. The bpjs and generic presenters expose print,
     * while the others expose printReceipt.
     */
    public final void printReceipt(String type){
        switch (type){
            case "plnpre":
            case "plnpost":
                plnPresenter.printReceipt(getActivity());
                break;
            case "pdam":
                pdamPresenter.printReceipt(getActivity());
                break;
            case "telkom":
            case "multifinance":
                genericPresenter.print(getActivity());
                break;
            case "bpjskes":
            case "bpjskesehatan":
                bpjsPresenter.print(getActivity());
                break;
            case "pgn":
                pgnPresenter.printReceipt(getActivity());
                break;
            case "gamevoucher":
                voucherPresenter.printReceipt(getActivity());
                break;
            case "pulsa":
            case "data":
            case "mobilepost":
                mobilePresenter.printReceipt(getActivity());
                break;
            case "tv":
            case "tvpost":
                tvPresenter.printReceipt(getActivity());
                break;
            default:
                genericPresenter.print(getActivity());
        }
    }

    /**
     * Each presenter gets its layout's scroll container twice, plus the lowercased type. The
     * container field differs per layout (scrollView, scrollContainer or contentScroll), so a new
     * type needs its own binding field here.
     */
    public final void shareReceipt(String type){
        switch (type){
            case "plnpre":
            case "plnpost":
                plnPresenter.shareScrollView(plnBinding.scrollView, plnBinding.scrollView, type);
                break;
            case "pdam":
                pdamPresenter.shareScrollView(pdamBinding.scrollContainer, pdamBinding.scrollContainer, type);
                break;
            case "telkom":
            case "multifinance":
                genericPresenter.shareScrollView(genericBinding.scrollView, genericBinding.scrollView, type);
                break;
            case "bpjskes":
            case "bpjskesehatan":
                bpjsPresenter.shareScrollView(bpjsBinding.contentScroll, bpjsBinding.contentScroll, type);
                break;
            case "pgn":
                pgnPresenter.shareScrollView(pgnBinding.contentScroll, pgnBinding.contentScroll, type);
                break;
            case "gamevoucher":
                voucherPresenter.shareScrollView(voucherBinding.scrollContainer, voucherBinding.scrollContainer, type);
                break;
            case "pulsa":
            case "data":
            case "mobilepost":
                mobilePresenter.shareScrollView(mobileBinding.scrollView, mobileBinding.scrollView, type);
                break;
            case "tv":
            case "tvpost":
                tvPresenter.shareScrollView(tvBinding.scrollView, tvBinding.scrollView, type);
                break;
            default:
                genericPresenter.shareScrollView(genericBinding.scrollView, genericBinding.scrollView, type);
        }
    }

    @Override
    public void showMoreInfoPPOBDialog() {
        // Skips the dialog when the activity is gone or finishing, or when the fragment is not
        // added, since getChildFragmentManager needs an attached fragment.
        if(getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            // Flushes pending transactions so that isAdded on the shared dialog reflects any
            // earlier show. If the dialog is still added, it is dismissed and flushed again before
            // new arguments are set, because a fragment that is already added cannot be shown a
            // second time.
            getChildFragmentManager().executePendingTransactions();
            if(infoDialog.isAdded()){ infoDialog.dismiss(); getChildFragmentManager().executePendingTransactions(); }
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", history);
            infoDialog.setArguments(bundle);
            infoDialog.show(getChildFragmentManager(), "PPOBDetailInfoDialog");
        }
    }

    @Override
    public void onPrintRequested(int type) {
        if (listener != null) {
            listener.onPrintRequested(type);
        }
    }

    /**
     * Contract the host activity must implement; onAttach checks for it.
     */
    public interface PrinterListener {
        void onPrintRequested(int type);
    }

}
