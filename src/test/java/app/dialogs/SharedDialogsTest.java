package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.progress.ProgressDialogFragment;
import app.ui.errordialog.ErrorDialogFragment;

import com.dallarel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shared dialogs, shown as their callers show them: the error dialog (status as title, message
 * as body) and the progress dialog (its message under the loader).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedDialogsTest {

    @Test
    public void showsStatusAndMessageAndRetryCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", "Saldo tidak cukup");
        bundle.putString("status", "Gagal");
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();

        assertEquals("Gagal", ((TextView) dialog.requireView().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("Saldo tidak cukup", ((TextView) dialog.requireView().findViewById(R.id.message_tv)).getText().toString());
        dialog.requireView().findViewById(R.id.retry_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void progressDialogShowsItsMessage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("dialog.message", "Memproses pembayaran");
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), "progress");
        ShadowLooper.idleMainLooper();

        assertEquals("Memproses pembayaran",
                ((TextView) dialog.requireView().findViewById(R.id.progress_bar_message)).getText().toString());
    }
}
