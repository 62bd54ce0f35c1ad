/*
 * A dialog fragment that inflates a progress layout and then fills it in order, message text first
 * and loader image second. The message comes only from the fragment arguments, and newInstance
 * sets none, so a caller who wants text must add arguments before showing the dialog.
 */
package app.dialog.progress;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import app.dialog.util.TvViewModel;
import app.image.loader.ImageViewLoader;

import com.midtrans.sdk.uikit.R;

/**
 * Dialog that shows a loader image and, optionally, a message
 * passed in the "dialog.message" argument.
 */
public class ProgressDialogFragment extends AppCompatDialogFragment {

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment system adds the returned view itself.
        return inflater.inflate(R.layout.layout_midtrans_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindMessage(view);
        bindLoaderImage(view);
    }

    public final void bindMessage(View view) {
        // No arguments, no "dialog.message" key, or an empty string all leave the TextView as the
        // layout defines it.
        if (getArguments() != null) {
            String message = getArguments().getString("dialog.message");
            if (message != null && !TextUtils.isEmpty(message)) {
                TextView tv = view.findViewById(R.id.progress_bar_message);
                tv.setText(message);
            }
        }
    }

    public final void bindLoaderImage(View view) {
        ImageView imageView = view.findViewById(R.id.progress_bar_image);
        // The path is the string from TvViewModel.getResourcePathPrefix followed by the drawable's
        // integer resource id written as decimal text, and ImageViewLoader loads it into the
        // progress image view.
        ImageViewLoader.with(imageView)
                .load(TvViewModel.getResourcePathPrefix(getActivity()) + R.drawable.midtrans_loader);
    }

}
