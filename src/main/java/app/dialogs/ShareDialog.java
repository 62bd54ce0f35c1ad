/*
 * Shows a full-screen share dialog with two buttons. Each button passes its tap to an optional
 * ShareListener and then closes the dialog. The constructor sets the layout, binds both buttons
 * and wires their clicks before sizing the window.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dallarel.android.R;

public class ShareDialog extends Dialog {

    public LinearLayout facebookButton;
    public LinearLayout twitterButton;

    public ShareListener listener;

    public interface ShareListener {
        void onFacebookClick();
        void onTwitterClick();
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public ShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be set before bindViews, because findViewById only finds views inside
        // content that is already set.
        setContentView(R.layout.dialog_share_social_media);

        bindViews();
        setupClickListeners();

        // The transparent background and match-parent width and height let the layout fill the
        // screen with its own visuals.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width and height
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public final void bindViews() {
        facebookButton = findViewById(R.id.facebookButton);
        twitterButton = findViewById(R.id.twitterButton);
    }

    public final void setupClickListeners() {
        // The dialog closes on a tap whether or not a listener was set.
        facebookButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFacebookClick();
            }
            dismiss();
        });

        twitterButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTwitterClick();
            }
            dismiss();
        });
    }
}
