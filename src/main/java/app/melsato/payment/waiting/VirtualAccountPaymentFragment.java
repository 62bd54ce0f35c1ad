/*
 * Shows a pending virtual-account payment. newInstance stores the transaction and method label as
 * arguments, and onCreateView reads them back, inflates the binding and makes a
 * WaitingPaymentPresenter the layout's row model. onViewCreated then calls init so the presenter
 * fills the fields. The presenter drives this fragment through WaitingPaymentView to load the
 * logo, reveal the action row, toggle the info text and forward customer-service requests to the
 * host's CsListener. onDestroyView destroys the presenter and onDetach drops the listener.
 */
package app.melsato.payment.waiting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding2.IconRowBinding;
import app.host.HostFragment;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory.Data.History;
import com.bumptech.glide.Glide;

public class VirtualAccountPaymentFragment extends HostFragment implements WaitingPaymentView {
    public WaitingPaymentContract presenter;
    public IconRowBinding binding;
    public String method;
    public History transaction;
    public CsListener listener;

    /**
     * The keys "data" and "method" must match the ones read back in onCreateView.
     */
    public static VirtualAccountPaymentFragment newInstance(String method, History transaction) {
        VirtualAccountPaymentFragment fragment = new VirtualAccountPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", transaction);
        bundle.putString("method", method);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setLogo(int logo) {
        // logo is a drawable resource id from getBankLogoRes, which Glide loads by id into
        // rightIcon.
        Glide.with(getActivity()).load(Integer.valueOf(logo)).into(binding.rightIcon);
    }

    @Override
    public void showProgress() {
        binding.actionRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleInfo() {
        // Each call flips the state: visible text is hidden with the icon turned 180 degrees, and
        // hidden text is shown with the icon reset to 0.
        if (binding.labelText.getVisibility() == View.VISIBLE) {
            binding.labelText.setVisibility(View.GONE);
            binding.leftIcon.setRotation(180);
        } else {
            binding.labelText.setVisibility(View.VISIBLE);
            binding.leftIcon.setRotation(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CsListener, and any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof CsListener) {
            listener = (CsListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCallCS");
        }
    }

    @Override
    public void onCallCS() {
        // listener is null after onDetach, so a late request does nothing.
        if (listener != null) {
            listener.onCustomerServiceRequested();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        method = getArguments().getString("method");
        transaction = (History) getArguments().getSerializable("data");
        // The binding is reused when the view is recreated, but a fresh presenter is created and
        // set as row model each time.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_payment_va, container, false);
        }
        presenter = new WaitingPaymentPresenter(getActivity(), VirtualAccountPaymentFragment.this);
        binding.setRowModel(presenter.getPresenter());
        initPresenter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter's countdown and requests so they stop writing this view's fields
        // once it is gone.
        presenter.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init calls back setLogo and showProgress, which touch the bound views, so it runs once
        // the view exists.
        presenter.init(VirtualAccountPaymentFragment.this, method, transaction);
    }

    public interface CsListener {
        void onCustomerServiceRequested();
    }
}
