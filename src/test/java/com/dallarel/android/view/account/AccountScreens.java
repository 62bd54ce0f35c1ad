package com.dallarel.android.view.account;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.R;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.core.data.local.pref.PreferenceHelperImpl;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import common.util.prefs.PrefsHelper;

/** What the account part's screen tests share: the logged-in start, waiting, and finding views. */
public final class AccountScreens {

    private AccountScreens() {
    }

    /** Runs what the main looper has due, and what falls due in the next frame (the bindings' rebinds). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper, with short sleeps for the io threads, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** The seeded account logged in: its session token saved as the PIN login saves it. */
    public static void logIn(Backend backend) {
        backend.state.byPhone("081234567890").token = "t-user";
        new PreferenceHelperImpl(ApplicationProvider.getApplicationContext()).setAccessToken("Bearer t-user");
    }

    /** The main screen of a logged-in user on its account tab, once the home has stored the profile. */
    public static MainActivity openAccountTab() {
        Context context = ApplicationProvider.getApplicationContext();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !PrefsHelper.getString(context, "Name", "").isEmpty());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_account);
        idle();
        return main;
    }

    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The activity that the action starts (those started before it are passed over). */
    public static Intent started(Runnable action) {
        ShadowApplication application = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext());
        while (application.getNextStartedActivity() != null) {
            // passed over
        }
        action.run();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = application.getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen that an intent names, with the intent's extras. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view showing the text, or its nearest clickable parent (a list row). */
    public static void clickText(View root, String text) {
        waitUntil(() -> withText(root, text) != null);
        View view = withText(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the screen as a device does before it is seen (Robolectric lays it out but draws nothing). */
    public static void draw(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The text field of the form field with the hint. */
    public static EditText field(Activity activity, int hint) {
        TextInputLayout layout = layoutWithHint(activity.getWindow().getDecorView(), activity.getString(hint));
        if (layout == null) throw new AssertionError("no field " + activity.getString(hint));
        return layout.getEditText();
    }

    public static TextInputLayout layoutWithHint(View view, String hint) {
        if (view instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) view).getHint())) return (TextInputLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextInputLayout found = layoutWithHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The message dialog shown last, once it shows. */
    public static MaterialDialog materialDialog() {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof MaterialDialog && dialog.isShowing();
        });
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
