/*
 * Hosts the payment confirmation summary. On attach it takes three callback listeners from the
 * host activity. It then inflates a data-bound layout, hands a new ConfirmationPresenterImpl to
 * the binding, and starts that presenter from the activity intent once the view exists. The
 * presenter drives this fragment back through the ConfirmationView methods, which toggle the
 * header, card, body and footer sections and forward promo, confirm and back events to the
 * listeners. Listeners are nulled on detach, so each forwarding method checks for null first.
 */
package app.ui.confirmation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding2.SummaryCardBinding;
import app.host.HostFragment;

import com.bumptech.glide.Glide;
import com.dallarel.android.R;
import com.dallarel.android.model.PromoCode;

public class ConfirmationFragment extends HostFragment implements ConfirmationView {
    public String tag = ConfirmationFragment.class.getSimpleName();

    public BackListener backListener;

    public PromoListener promoListener;

    public ConfirmationListener confirmListener;

    public SummaryCardBinding binding;

    public ConfirmationPresenter presenter;

    /**
     * The host must implement all three listener interfaces; the first one missing fails attach
     * with a RuntimeException, so the check order only decides which message is thrown.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        if (context instanceof BackListener) {
            backListener = (BackListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnBackPressed");
        }

        if (context instanceof PromoListener) {
            promoListener = (PromoListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnCallPromo");
        }

        if (context instanceof ConfirmationListener) {
            confirmListener = (ConfirmationListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnConfirmation");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so a returning fragment reuses the same
        // inflated layout, while a fresh presenter is created on every call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirmation_list, container, false);
        }

        // The presenter must exist here because onViewCreated calls its init.
        presenter = new ConfirmationPresenterImpl(getActivity(), this);

        // Exposes the presenter itself to the layout so its observable text fields and handlers
        // can be bound.
        binding.setSummary(presenter.getPresenter());

        initPresenter();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Lets the presenter release its subscriptions when the view goes; the next onCreateView
        // replaces the presenter object.
        presenter.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        backListener = null;
        promoListener = null;
        confirmListener = null;
    }

    /**
     * Entry point for finishing payment: the presenter builds the next-step intent and passes it
     * back through handleIntent.
     */
    public void onSuccessCheck() {
        presenter.onPaymentSuccess();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads transaction extras from the activity's intent; if required data is missing, the
        // presenter calls onBackPressed from inside init.
        presenter.init(this, getActivity().getIntent());
    }

    @Override
    public void setLogo(int logo) {
        Glide.with(getActivity())
                .load(Integer.valueOf(logo))
                .into(binding.logoView);
    }

    @Override
    public void onPromoSelected(String type, double price) {
        if (promoListener == null) {
            return;
        }

        promoListener.onPaymentAmount(type, price);
    }

    @Override
    public void handleIntent(Intent intent) {
        showPage(intent);
    }

    /**
     * Applied-promo state shows the header and body and hides the add-promo card; showAddPromo
     * swaps the card and body.
     */
    @Override
    public void showPromoApplied() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.cardLayout.setVisibility(View.GONE);
        binding.bodyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Used for claim transactions, where promos do not apply.
     */
    @Override
    public void hideAddPromo() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    /**
     * The footer holds the admin fee row; the presenter hides it when the fee is zero.
     */
    @Override
    public void hideDiscount() {
        binding.footerLayout.setVisibility(View.GONE);
    }

    @Override
    public void confirmPayment() {
        if (confirmListener != null) {
            confirmListener.onConfirmed();
        }
    }

    @Override
    public void showAddPromo() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.cardLayout.setVisibility(View.VISIBLE);
        binding.bodyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDiscount() {
        binding.footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (backListener == null) {
            return;
        }

        backListener.onBackPressed();
    }

    /**
     * Interface to help communication where back button is pushed from current fragment.
     */
    public interface BackListener {
        void onBackPressed();
    }

    /**
     * Interface to get promo from current fragment.
     */
    public interface PromoListener {
        void onPaymentAmount(String type, double price);
    }

    /**
     * Interface to help communication where payment is from confirmation fragment.
     */
    public interface ConfirmationListener {
        void onConfirmed();
    }

    /**
     * Replaces any current promo; passing null returns the layout to the add-promo state and
     * recalculates totals.
     */
    public void applyPromo(PromoCode.Data promo, String promoCode) {
        presenter.setPromo(promo, promoCode);
    }
}
