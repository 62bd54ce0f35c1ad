package com.dallarel.android.view.dgw;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import common.util.prefs.PrefsHelper;

/** What the sales part's screen tests share: a logged-in agent on the stand-in, waiting, texts, clicks. */
public final class SalesScreens {

    private SalesScreens() {
    }

    /** The stand-in with the seeded account logged in, its token saved where the app reads it. */
    public static Backend logIn() throws IOException {
        Backend backend = Backend.start();
        backend.state.byPhone("081234567890").token = "t-user";
        PrefsHelper.putString(ApplicationProvider.getApplicationContext(), "Token", "Bearer t-user");
        return backend;
    }

    /** Runs the main looper until the condition holds (requests answer on io threads), failing after 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Waits until a shown text view under the view holds the text. */
    public static void waitForText(View view, String text) {
        try {
            waitFor(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no view shows " + text + " in " + texts(view));
        }
    }

    public static void waitForText(Activity activity, String text) {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    /** The texts of the shown text views under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Clicks the shown view holding the text, or the nearest of its parents that takes clicks. */
    public static void click(View root, String text) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        View clicked = found;
        while (!clicked.hasOnClickListeners() && clicked.getParent() instanceof View) clicked = (View) clicked.getParent();
        clicked.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the date field and picks the date in the picker it opens (month from 1). */
    public static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().init(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
