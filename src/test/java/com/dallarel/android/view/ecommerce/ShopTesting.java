package com.dallarel.android.view.ecommerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.telsarix.TransactionAgroModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the shop's and the agro shop's screen tests share: a logged-in account, waiting for the
 * stand-in's answers, and the shown views by their texts.
 */
public final class ShopTesting {

    private ShopTesting() {
    }

    /** Gives the seeded account a session token and saves it where the screens read it. */
    public static void login(Backend backend) {
        backend.state.byPhone("081234567890").token = "t-user";
        Context context = ApplicationProvider.getApplicationContext();
        PrefsHelper.putString(context, "Token", "Bearer t-user");
    }

    /**
     * An agro order of two "Pupuk Urea 5 kg" placed with the PIN through the app's API client,
     * moved on the stand-in to the given status (as the shop's agent would).
     */
    public static TransactionAgroModel agroOrder(Backend backend, String status) {
        TransactionAgroModel order = MyApplication.from(ApplicationProvider.getApplicationContext()).getComponent()
                .createAgroTransaction("Bearer t-user", "", Arrays.asList("p1"), Arrays.asList("2"), true, "123456")
                .blockingFirst().getData();
        for (Map<String, Object> kept : backend.state.list("agro.transactions")) {
            if (kept.get("id").equals(order.getId())) kept.put("status", status);
        }
        return order;
    }

    /** Runs the main looper until done holds (answers arrive on io threads), for at most ten seconds. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The latest screen of that class the activity started, of all it started since last asked (a screen starts others too). */
    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next = Shadows.shadowOf(activity).getNextStartedActivity(); next != null;
                next = Shadows.shadowOf(activity).getNextStartedActivity()) {
            if (found == null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) found = next;
        }
        if (found == null) throw new AssertionError("Not started: " + screen.getSimpleName());
        return found;
    }

    /** The texts of the shown text views under root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** Waits until root shows the text (or, with part, a text holding it); fails naming what it shows instead. */
    public static boolean shows(View root, String text) {
        return shows(root, text, false);
    }

    public static boolean shows(View root, String text, boolean part) {
        until(() -> texts(root).stream().anyMatch(shown -> part ? shown.contains(text) : shown.equals(text)));
        if (texts(root).stream().noneMatch(shown -> part ? shown.contains(text) : shown.equals(text))) {
            throw new AssertionError("Not shown: " + text + " in " + texts(root));
        }
        return true;
    }

    /** The first shown view whose text, hint or description is label, or null. */
    public static View find(View root, String label) {
        if (!root.isShown() && root.getParent() != null) return null;
        CharSequence description = root.getContentDescription();
        if (description != null && label.contentEquals(description)) return root;
        if (root instanceof TextView && (label.contentEquals(((TextView) root).getText())
                || ((TextView) root).getHint() != null && label.contentEquals(((TextView) root).getHint()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what shows label: the view itself if it takes taps, else the nearest of its parents that does. */
    public static void click(View root, String label) {
        View view = find(root, label);
        if (view == null) throw new AssertionError("Not shown: " + label + " in " + texts(root));
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
