/*
 * Hosts the inquiry confirmation screen. It inflates a data-bound layout, creates a
 * ConfirmationPresenterImpl for itself and implements ConfirmationView, so the presenter can drive
 * visibility, the list adapter, the logo and a detail dialog. Attaching requires the host context
 * to implement all three listener interfaces declared at the bottom. Back, confirmation and
 * payment-amount events go to those listeners and are dropped once the fragment is detached. Order
 * matters: the presenter is created in onCreateView, the adapter in onViewCreated before
 * presenter.init runs, and the presenter is detached in onDestroyView.
 */
package app.melsato.confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.FrameListBinding;
import app.host.HostFragment;

import com.bumptech.glide.Glide;

import com.dallarel.android.R;
import com.dallarel.android.model.InfoConfirmation;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.PromoCode;

import java.util.ArrayList;
import java.util.List;

public class InquiryConfirmationFragment extends HostFragment implements ConfirmationView {

    public BackPressListener backListener;
    public PromoListener promoListener;
    public ConfirmationListener confirmationListener;

    public String TAG = InquiryConfirmationFragment.class.getSimpleName();
    public ConfirmationPresenter presenter;
    public FrameListBinding binding;
    public ConfirmationAdapter adapter;
    public PpobDetailDialogFragment infoDialog;

    public InquiryConfirmationFragment() {
        // One dialog instance is built with the fragment and reused for every showInquiryDialog
        // call.
        infoDialog = PpobDetailDialogFragment.newInstance();
    }

    public final void initRecyclerView() {
        adapter = new ConfirmationAdapter();
        binding.itemList.setAdapter(adapter);
        // Replaces the adapter's immutable empty list with a fresh ArrayList.
        adapter.setItems(new ArrayList<InfoConfirmation>());
        binding.itemList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    public void applyPromo(PromoCode.Data promoData, String message) {
        presenter.applyPromo(promoData, message);
    }

    @Override
    public void setProgressVisible(Boolean progressVisible) {
        // Showing progress hides the empty-state text, and hiding progress shows it; a null
        // argument throws when unboxed.
        if (progressVisible) {
            binding.emptyText.setVisibility(View.GONE);
        } else {
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingState() {
        // Loading and payment modes both show the frame but swap the footer and extra layouts:
        // loading shows extra and hides the footer, and showPaymentSection does the reverse.
        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.extraLayout.setVisibility(View.VISIBLE);


    }

    @Override
    public void hideLoadingState() {
        // Only the frame is hidden; footer and extra keep whatever visibility the last mode set.
        binding.frameContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideCard() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onConfirmationRequested() {
        if (confirmationListener != null)
            confirmationListener.onConfirmed();
    }

    @Override
    public void showPaymentSection() {
        binding.frameContainer.setVisibility(View.VISIBLE);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.extraLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCard() {
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromoBanner() {
        binding.actionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attach fails at once unless the host implements every listener; the checks run in turn,
        // so the first missing interface is the one reported.
        if (!(context instanceof BackPressListener)) {
            throw new RuntimeException(context.toString() + " must implement OnBackPressed");
        } else {
            backListener = (BackPressListener) context;
        }
        if (!(context instanceof PromoListener)) {
            throw new RuntimeException(context.toString() + " must implement OnCallPromo");
        } else {
            promoListener = (PromoListener) context;
        }
        if (!(context instanceof ConfirmationListener)) {
            throw new RuntimeException(context.toString() + " must implement OnConfirmation");
        } else {
            confirmationListener = (ConfirmationListener) context;
        }

    }

    @Override
    public void onBackPressed() {
        if (backListener != null)
            backListener.onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives view destruction, so a recreated view reuses the same inflated
        // layout instead of inflating again.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirmation_inquiry, container, false);


        // A new presenter is made each time the view is created, replacing the one detached in
        // onDestroyView.
        presenter = new ConfirmationPresenterImpl(getActivity(), this);
        binding.setItem(presenter.getPresenterImpl());
        initPresenter();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached with the view, while the listeners stay set until onDetach.
        presenter.detach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that events forwarded after detach are skipped by the null checks.
        backListener = null;
        promoListener = null;
        confirmationListener = null;
    }

    public void onSuccessCheck() {
        // Asks the presenter to confirm the payment; this is not part of ConfirmationView.
        presenter.confirmPayment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before presenter.init, because setConfirmations dereferences it.
        initRecyclerView();

        // Passes the host activity's launching intent, not fragment arguments, to the presenter.
        presenter.init(this, getActivity().getIntent());
    }

    @Override
    public void setLogo(int imageRes) {
        // Boxing the id to Integer makes Glide load it as a drawable resource into the icon view.
        Glide.with(getActivity())
                .load(Integer.valueOf(imageRes))
                .into(binding.iconImage);
    }

    @Override
    public void hidePromoBanner() {
        binding.actionLayout.setVisibility(View.GONE);
    }

    @Override
    public void sendPaymentAmount(String paymentMethod, double promoAmount) {
        // Forwards both values unchanged to the host activity.
        if (promoListener != null)
            promoListener.onPaymentAmount(paymentMethod, promoAmount);
    }

    @Override
    public void setConfirmations(List<InfoConfirmation> confirmations) {
        adapter.setItems(confirmations);
    }

    @Override
    public void showInquiryDialog(Inquiry.Data inquiryData) {
        // Skips the dialog when there is no live activity or the fragment is not added, because
        // show needs both.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }

        // The reused instance is dismissed first if it is already on screen, so the new arguments
        // replace the old content.
        if (infoDialog.getDialog() != null && infoDialog.getDialog().isShowing())
            infoDialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", inquiryData);
        // Operator and type come from the activity's intent extras and are null when absent.
        bundle.putString("operator", getActivity().getIntent().getStringExtra("operator"));
        bundle.putString("type", getActivity().getIntent().getStringExtra("type"));

        infoDialog.setArguments(bundle);
        infoDialog.show(getChildFragmentManager(), "PPOBDetailInfoDialog");
    }

    @Override
    public void handleIntent(Intent intent) {
        // Delegates to showPage inherited from HostFragment.
        showPage(intent);
    }


    /**
     * Implemented by the host activity, which receives the forwarded back press.
     */
    public interface BackPressListener {
        void onBackPressed();
    }

    /**
     * Receives the string and amount passed to sendPaymentAmount.
     */
    public interface PromoListener {
        void onPaymentAmount(String paymentType, double productPrice);
    }


    /**
     * Notified when the presenter calls onConfirmationRequested.
     */
    public interface ConfirmationListener {
        void onConfirmed();
    }

}
