package com.dallarel.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import backend.State;
import com.dallarel.core.data.local.pref.PreferenceHelperImpl;
import common.util.prefs.PrefsHelper;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the balance and gold job tests share: a signed-in account, waiting for answers, shown texts. */
public final class BalanceTestSupport {

    private BalanceTestSupport() {
    }

    /** The seeded account signed in: its token on the stand-in and where the app reads it. */
    public static State.Account signIn(Backend backend) {
        return signIn(backend.state.byPhone("081234567890"), 0);
    }

    /**
     * An account signed in as the login and home screen leave it: its token, phone, name, balance
     * and upgrade status saved, its PIN set, and its cash-out point (not 0 for an agent).
     */
    public static State.Account signIn(State.Account account, int cashoutPoint) {
        Context context = ApplicationProvider.getApplicationContext();
        account.token = "t-" + account.phone;
        new PreferenceHelperImpl(context).setAccessToken(account.token);
        PrefsHelper.putString(context, "Phone", account.phone);
        PrefsHelper.putString(context, "Name", account.name);
        PrefsHelper.putString(context, "Balance", String.valueOf(account.balance));
        PrefsHelper.putString(context, "status_upgrade", account.statusUpgrade);
        PrefsHelper.putBoolean(context, "Is Pin Set", true);
        PrefsHelper.putInt(context, "CashoutPoint", cashoutPoint);
        return account;
    }

    /** A second account, an agent of cash withdrawals, on the stand-in. */
    public static State.Account agent(Backend backend) {
        State.Account agent = new State.Account();
        agent.name = "Budi Santoso";
        agent.phone = "081298765432";
        agent.pin = "654321";
        agent.balance = 100000;
        agent.roles.add("5");
        backend.state.accounts.add(agent);
        return agent;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on io threads meanwhile); fails after 10 s. */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** The next screen of this class the activity starts (others it starts meanwhile are passed over). */
    public static Intent started(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        until(() -> {
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of the visible text views under a view, each followed by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The fragment of this class that the activity holds (in a pager or a tab). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    /** The visible text view under a view that shows exactly this text. */
    public static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list (a child of it) that shows this text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
