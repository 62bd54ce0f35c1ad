package com.dallarel.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds what a user sees on a screen. */
public final class Views {

    private Views() {
    }

    /** The visible text view under the view showing exactly the text, or null. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view itself or the nearest view around it that takes clicks, or null. */
    public static View clickable(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** Taps the text as a user would: the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        View view = clickable(withText(root, text));
        if (view == null) throw new AssertionError("nothing to tap at \"" + text + "\"");
        view.performClick();
    }

    /** The first view that takes clicks and shows the text (a list's entry, not a heading of that name), or null. */
    public static View entry(View view, String text) {
        if (view.hasOnClickListeners() && withText(view, text) != null) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = entry(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
