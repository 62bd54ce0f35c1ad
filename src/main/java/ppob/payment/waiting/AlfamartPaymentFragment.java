/*
 * Shows the waiting-for-payment screen for one transaction. newInstance packs the method name and
 * history record into the arguments. onCreateView reads them back, inflates the layout once,
 * creates a fresh presenter and hands it to the layout, and onViewCreated then attaches that
 * presenter so it fills the bindings. The presenter calls back through the WaitingPaymentView
 * methods to toggle the info block, show the layout, load the logo and request customer service,
 * which is passed on to the hosting activity. onDestroyView releases the presenter, which stops
 * its countdown.
 */
package ppob.payment.waiting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ProfileHeaderBinding;
import app.host.HostFragment;

import com.bumptech.glide.Glide;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;

public class AlfamartPaymentFragment extends HostFragment implements WaitingPaymentView {
    public String paymentMethod;
    public PpobTransactionHistory.Data.History history;

    public ProfileHeaderBinding binding;
    public WaitingPaymentPresenter presenter;
    public CustomerServiceListener listener;
    public static AlfamartPaymentFragment newInstance(final String paymentMethod, PpobTransactionHistory.Data.History history) {
        Bundle bundle = new Bundle();
        // The keys "data" and "method" must match the reads in onCreateView.
        bundle.putSerializable("data", history);
        bundle.putString("method", paymentMethod);
        AlfamartPaymentFragment paymentFragment = new AlfamartPaymentFragment();
        paymentFragment.setArguments(bundle);

        return paymentFragment;
    }

    @Override
    public void showWaitingView() {
        binding.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleInfo() {

        // Hiding the name text rotates backView by 180 degrees and showing it resets the rotation,
        // so the rotation always follows the visibility.
        if(binding.nameText.getVisibility() == View.VISIBLE){
            binding.nameText.setVisibility(View.GONE);
            binding.backView.setRotation(180f);
        }else{
            binding.nameText.setVisibility(View.VISIBLE);
            binding.backView.setRotation(0f);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement CustomerServiceListener; otherwise attaching fails at
        // once with a RuntimeException.
        if (context instanceof CustomerServiceListener) {
            listener = (CustomerServiceListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnCallCS");
        }
    }

    @Override
    public void onCallCS() {
        // listener is cleared in onDetach, so a request made after detaching is dropped.
        if (listener != null) {
            listener.onCustomerServiceRequested();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        paymentMethod = getArguments().getString("method");
        history = (PpobTransactionHistory.Data.History) getArguments().getSerializable("data");

        // The binding is kept across view destruction and reused, but a new presenter is created
        // every time the view is built.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_payment_alfamart, container, false);
        }

        presenter = new WaitingPaymentPresenterImpl(getActivity(), this);
        binding.setProfile(presenter.getPresenter());

        initPresenter();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching runs after binding.setProfile, so the layout already holds the presenter when
        // its observable fields are filled.
        presenter.attach(this, paymentMethod, history);

    }

    @Override
    public void setLogo(int logo) {
        // logo is a drawable resource id chosen by the presenter's getBrandLogo.
        Glide.with(getActivity()).
                load(logo).
                into(binding.shareView);
    }

    public interface CustomerServiceListener {
        void onCustomerServiceRequested();
    }
}
