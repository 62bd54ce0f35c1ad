/*
 * Shows a rating dialog for a withdrawal, built from the WithdrawStatusResponse.Data that
 * newInstance stores in the fragment arguments under "data". onCreateView reads that data, builds
 * a ReviewViewModel with the application and its ApiService, and binds it. When the view model
 * reports back through its listener, the dialog dismisses itself and then tells the optional
 * DismissListener. onViewCreated makes the rating bar ignore drags, so only short taps change the
 * rating.
 */
package app.review;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.data.ApiService;
import app.databinding2.RatingBinding;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.response.WithdrawStatusResponse;
import timber.log.Timber;

public class WithdrawReviewDialog extends DialogFragment {

    public RatingBinding binding;
    public ReviewViewModel viewModel;
    public DismissListener dismissListener;

    public static WithdrawReviewDialog newInstance(WithdrawStatusResponse.Data data) {
        Bundle args = new Bundle();
        // Keeping the data in the arguments lets it come back when the system recreates the
        // fragment, where onCreateView reads it again.
        args.putSerializable("data", data);

        WithdrawReviewDialog fragment = new WithdrawReviewDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_withdraw_review_agent, null);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragment);
        dialog.setContentView(view);
        // Taps outside the window do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw_review_agent, container, false);
        if (getArguments() != null) {
            WithdrawStatusResponse.Data data = (WithdrawStatusResponse.Data) getArguments().getSerializable("data");
            // Missing data closes the dialog at once and leaves viewModel null. With no arguments
            // at all, both branches are skipped and the layout shows without a view model.
            if (data != null) {
                MyApplication application  = MyApplication.from(getActivity());
                ApiService api = application.getComponent();
                viewModel = new ReviewViewModel(data, application, api);
                binding.setItem(viewModel);
                viewModel.setListener(() -> {
                    // Dismisses first, then passes this instance to the listener so the caller can
                    // tell which dialog closed.
                    dismiss();
                    if (dismissListener != null) dismissListener.onDismissed(WithdrawReviewDialog.this);
                });
            } else {
                Timber.d("data is null");
                dismiss();
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists by onStart, so it is widened here to full width with a height that
        // fits its content.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.ratingBar.setFocusable(false);
        // Swallow drags on the rating bar; only short taps get through to it.
        binding.ratingBar.setOnTouchListener(new View.OnTouchListener() {
            // X position of the last ACTION_DOWN, kept between the events of one gesture.
            public float downX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    // Returning false lets the rating bar still receive the press.
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Consuming every MOVE keeps the bar from following a drag.
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    float diffX = 0;
                    float upX = event.getX();
                    // Gets the absolute horizontal distance; for example, down at 40 and up at 55
                    // gives 15.
                    if (upX < downX) {
                        diffX = downX - upX;
                    } else if (upX > downX) {
                        diffX = upX - downX;
                    }
                    // The UP passes through only when the finger moved less than 10 pixels. A
                    // 15-pixel move, as above, is consumed, so the drag never sets a rating.
                    return !(diffX < 10);
                }
                return false;
            }
        });
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismissed(WithdrawReviewDialog dialog);
    }
}
