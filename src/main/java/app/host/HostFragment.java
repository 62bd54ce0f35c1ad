/*
 * Fragment that passes UI requests from a presenter on to its host activity through the listener
 * interfaces nested below. On attach it checks that the host implements each of those twelve
 * interfaces, throwing RuntimeException at the first one missing, and stores five of them in
 * fields. Detach clears those fields again. The HostView methods forward to the stored listeners
 * and do nothing while a listener is null, so calls made before attach or after detach are dropped
 * silently.
 */
package app.host;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.callback.OnSuccessListener;

public class HostFragment extends Fragment implements HostView {

    /**
     * These five are set from the host in onAttach and nulled in onDetach, and each forwarding
     * method null-checks its listener before using it.
     */
    public ProgressListener progressListener;
    public MessageListener messageListener;
    public ProgressDialogListener progressDialogListener;
    public PageListener pageListener;
    public ToastListener toastListener;

    public HostFragment() {
    }

    public void initPresenter() {
        HostPresenter presenter = new HostPresenter(getActivity(), this);
    }

    /**
     * The checks run in a fixed order, so a host missing several interfaces reports only the
     * first. The message names a method rather than the interface: a host lacking ToastListener,
     * for example, gets "<host> must implement ShowToast".
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof LoginListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement showLogin");
        }
        final LoginListener loginListener = ((LoginListener) context);
        if (!(context instanceof MaintenanceListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement showMaintenance");
        }
        final MaintenanceListener dataListener = ((MaintenanceListener) context);
        if (!(context instanceof ProgressListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement showProgressDialog");
        }
        // Fields are assigned between checks, so a failure part way through leaves the earlier
        // ones set. A host lacking MessageListener, for example, still has progressListener stored
        // when the exception is thrown.
        progressListener = (ProgressListener) context;
        if (!(context instanceof DialogListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement showDialog");
        }
        final DialogListener dialogListener = ((DialogListener) context);
        if (!(context instanceof MessageListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement showMessageListener");
        }
        messageListener = (MessageListener) context;
        if (!(context instanceof ProgressDialogListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement hideProgressDialog");
        }
        progressDialogListener = (ProgressDialogListener) context;
        if (!(context instanceof MainPageListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement ShowMainPage");
        }
        final MainPageListener mainPageListener = ((MainPageListener) context);
        if (!(context instanceof PageListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement ShowPage");
        }
        pageListener = (PageListener) context;
        if (!(context instanceof ToastListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement ShowToast");
        }
        toastListener = (ToastListener) context;
        if (!(context instanceof WebviewListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement ShowWebview");
        }
        final WebviewListener webviewListener = ((WebviewListener) context);
        if (!(context instanceof SoftkeyboardShowListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement ShowSoftkeyboard");
        }
        final SoftkeyboardShowListener softkeyboardShowListener = ((SoftkeyboardShowListener) context);
        if (!(context instanceof SoftkeyboardHideListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement HideSoftkeyboard");
        }
        final SoftkeyboardHideListener softkeyboardHideListener = ((SoftkeyboardHideListener) context);
    }

    /**
     * Dropping every stored host reference here keeps the fragment from holding the activity after
     * detaching and turns the forwarding methods into no-ops.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        progressListener = null;
        messageListener = null;
        progressDialogListener = null;
        pageListener = null;
        toastListener = null;
    }

    @Override
    public void setFlag(String flag, boolean value) {
        if (progressListener != null) {
            progressListener.setLoading(flag, value);
        }
    }

    @Override
    public void showDialog(String title, String message, String btn1, String btn2, OnSuccessListener onSuccessListener) {
        if (messageListener != null) {
            messageListener.showMessage(title, message, btn1, btn2, onSuccessListener);
        }
    }

    /**
     * The status message is passed to the host as a toast, using the caller's duration unchanged.
     */
    @Override
    public void showStatusCode(String message, int duration) {
        if (toastListener != null) {
            toastListener.showToast(message, duration);
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialogListener != null) {
            progressDialogListener.hideProgressDialog();
        }
    }

    /**
     * This method is not part of HostView; it passes the intent to the host's openPage, and
     * nothing happens while no host is attached.
     */
    public void showPage(Intent intent) {
        if (pageListener != null) {
            pageListener.openPage(intent);
        }
    }

    /**
     * Listener host activity attach
     */

    public interface LoginListener {
    }

    /**
     * Several interfaces here, this one included, are empty: onAttach only requires the host to
     * implement them and never calls anything on them.
     */
    public interface MaintenanceListener {
    }

    /**
     * This is reached only through setFlag, which passes its flag and value through unchanged.
     */
    public interface ProgressListener {
        void setLoading(String flag, boolean value);
    }

    public interface DialogListener {
    }

    public interface PageListener {
        void openPage(Intent intent);
    }

    public interface WebviewListener {
    }

    public interface MainPageListener {
    }

    public interface SoftkeyboardShowListener {
    }

    public interface SoftkeyboardHideListener {
    }

    /**
     * This is reached through showDialog with all five arguments, the success callback included,
     * passed through unchanged.
     */
    public interface MessageListener {
        void showMessage(String title, String message, String btn1, String btn2, OnSuccessListener onSuccessListener);
    }

    public interface ProgressDialogListener {
        void hideProgressDialog();
    }

    public interface ToastListener {
        void showToast(String message, int duration);
    }
}
