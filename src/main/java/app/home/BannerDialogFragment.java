/*
 * Builds a transparent dialog with no title bar that shows a banner. For type "image" the banner
 * is an image loaded by Glide; for any other type it is a page in a WebView. newInstance stores
 * the url and type as arguments, and onCreate copies them into fields. onCreateView then inflates
 * the layout and calls showBanner, which picks the path. A failed image load, a WebView error or a
 * main-frame HTTP error closes the dialog, and onDismiss passes each close to the optional
 * DismissListener.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dallarel.android.R;

import timber.log.Timber;
import com.bumptech.glide.Glide;

/**
 * Popup banner that shows either an image or a web page, chosen by type. Any failure to load
 * the banner itself dismisses the dialog.
 */
public class BannerDialogFragment extends DialogFragment {
    public static final String TAG = BannerDialogFragment.class.getSimpleName();
    public ImageView banner;
    public ImageView closeButton;
    public DismissListener listener;
    /**
     * Empty until onCreate copies the argument values over these defaults.
     */
    public String type = "";
    public String url = "";
    public WebView webView;

    /**
     * Called from onDismiss, so it fires for the close button and for each error path that
     * dismisses the dialog.
     */
    public interface DismissListener {
        void onBannerDismissed();
    }

    /**
     * The keys "url" and "type_url" must match the ones onCreate reads. Arguments are kept when
     * the fragment is recreated, but plain fields are not.
     */
    public static BannerDialogFragment newInstance(String url, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("type_url", type);
        BannerDialogFragment bannerDialogFragment = new BannerDialogFragment();
        bannerDialogFragment.setArguments(bundle);
        return bannerDialogFragment;
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public final void configureWebView() {
        WebSettings settings = this.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setInitialScale(1);
        this.webView.setBackgroundColor(Color.WHITE);
        // Consume move events so the banner page cannot be scrolled
        this.webView.setOnTouchListener((view, motionEvent) -> motionEvent.getAction() == MotionEvent.ACTION_MOVE);
        // API 19 and up uses a hardware layer. Older devices use a software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The client is installed before loadUrl so that a failure of this first load already
        // reaches the error callbacks and closes the dialog.
        this.webView.setWebViewClient(new BannerWebViewClient());
        this.webView.loadUrl(this.url);
    }

    /**
     * Only the exact string "image" takes the Glide path, and any other value, including empty,
     * loads the page. The url parameter feeds Glide, while the web path reads the url field
     * through configureWebView.
     */
    public final void showBanner(String url, String type) {
        if (type.equals("image")) {
            this.banner.setVisibility(View.VISIBLE);
            // GONE: the web view takes no space on the image path.
            this.webView.setVisibility(View.GONE);
            // Ends INVISIBLE: the image keeps its layout space but stays hidden until the load
            // succeeds.
            this.banner.setVisibility(View.INVISIBLE);
            // Glide ties this request to the activity's lifecycle. Both callbacks return false, so
            // Glide still does its default work, such as putting the drawable into banner on
            // success.
            Glide.with(getActivity()).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On failure the image and close button are hidden, the error is logged and
                    // the dialog closes, so the user never sees an empty frame.
                    BannerDialogFragment.this.banner.setVisibility(View.INVISIBLE);
                    BannerDialogFragment.this.closeButton.setVisibility(View.GONE);
                    Timber.e(glideException);
                    BannerDialogFragment.this.dismiss();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // On the image path the close button appears only here, once the drawable is
                    // ready.
                    BannerDialogFragment.this.banner.setVisibility(View.VISIBLE);
                    BannerDialogFragment.this.closeButton.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(this.banner);
            return;
        }
        // Web path: the image takes no space and the WebView loads the url field.
        this.banner.setVisibility(View.GONE);
        this.webView.setVisibility(View.VISIBLE);
        configureWebView();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.url = getArguments().getString("url");
            this.type = getArguments().getString("type_url");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        // FEATURE_NO_TITLE removes the dialog's title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(relativeLayout);
        if (dialog.getWindow() != null) {
            // Transparent window, full width and wrap-content height, so only the banner
            // layout shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Taps outside the banner do not close it, so the dialog closes through the close button
        // or a load error.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_banner_dialog, viewGroup, false);
        this.webView = (WebView) rootView.findViewById(R.id.dialog_webview);
        this.banner = (ImageView) rootView.findViewById(R.id.image_banner);
        this.banner.setVisibility(View.GONE);
        this.webView.setVisibility(View.VISIBLE);
        showBanner(this.url, this.type);
        this.closeButton = (ImageView) rootView.findViewById(R.id.close_image);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BannerDialogFragment.this.dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (this.listener != null) {
            this.listener.onBannerDismissed();
        }
    }

    public void setListener(DismissListener dismissListener) {
        this.listener = dismissListener;
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            Timber.e(e);
        }
    }

    /**
     * Closes the dialog when the page fails. dismissAllowingStateLoss avoids throwing if the host
     * has already saved its state by the time the callback arrives.
     */
    public class BannerWebViewClient extends WebViewClient {
        public BannerWebViewClient() {
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            Timber.d("cant show pop up banner");
            BannerDialogFragment.this.dismissAllowingStateLoss();
        }

        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            // Errors on sub-resources such as images or scripts are ignored. Only a failing main
            // page closes the banner.
            if (!webResourceRequest.isForMainFrame()) {
                return;
            }
            Timber.d("cant show pop up banner");
            BannerDialogFragment.this.dismissAllowingStateLoss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return false;
        }
    }
}
