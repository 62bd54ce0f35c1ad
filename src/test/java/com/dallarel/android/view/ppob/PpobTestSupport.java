package com.dallarel.android.view.ppob;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.databinding2.PaymentSummaryBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import com.dallarel.android.R;
import com.dallarel.android.Views;
import com.dallarel.android.view.general.PinActivity;
import com.dallarel.android.view.general.choosepayment.ChoosePaymentActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import common.util.prefs.PrefsHelper;

import static org.robolectric.Shadows.shadowOf;

/** What the bill screens' tests share: a signed-in user on the stand-in, waiting, texts shown. */
public final class PpobTestSupport {

    private PpobTestSupport() {
    }

    /** Starts the stand-in and signs its seeded user in as the PIN login leaves it. */
    public static Backend signedIn() throws IOException {
        Backend backend = Backend.start();
        backend.state.byPhone("081234567890").token = "t-user";
        Context context = ApplicationProvider.getApplicationContext();
        PrefsHelper.putString(context, "Token", "t-user");
        PrefsHelper.putString(context, "Phone", "081234567890");
        PrefsHelper.putString(context, "Points", "0");
        PrefsHelper.putString(context, "status_upgrade", "verified");
        return backend;
    }

    /** The id of the stand-in's product of this name. */
    public static String skuId(Backend backend, String name) {
        for (Map<String, Object> item : backend.state.list("ppob_products")) if (item.get("name").equals(name)) return (String) item.get("id");
        throw new AssertionError("no product " + name);
    }

    /** The intent the home menu's entry puts for a product screen. */
    public static Intent fromMenu(Class<? extends Activity> screen, String slug) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen)
                .putExtra("data_type", slug).putExtra("type", "type_transaction");
    }

    /** Opens the main screen, taps "Pulsa & Tagihan" and the menu dialog's entry, and answers the screen it starts. */
    public static Intent fromBillsMenu(String entry) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = main.findViewById(R.id.main_menu_rv);
        waitUntil(() -> Views.withText(menu, "Pulsa & Tagihan") != null);
        Views.tap(menu, "Pulsa & Tagihan");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Views.entry(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).performClick();
        return next(main);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on io threads). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting");
    }

    /** Waits for the screen to start another and returns its intent. */
    public static Intent next(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lays a list out whole, as on a tall screen, so that each of its rows has a view. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Lays a list out and clicks its row that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        layOut(list);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Opens the confirmation screen with the intent a product screen started, for the bill its
     * inquiry answered (the payment screens beyond it are the pay part's).
     */
    public static ConfirmationMainActivity confirmation(Intent intent) {
        ConfirmationMainActivity activity = Robolectric.buildActivity(ConfirmationMainActivity.class, intent).setup().get();
        waitUntil(() -> activity.secondFragment.binding != null && texts(activity).contains("Rp "));
        return activity;
    }

    /**
     * Pays the confirmed bill: the hand-off to the payment's PIN step (or, where the references
     * offer direct payment, its method step), with the bill it pays.
     */
    public static Intent payNow(ConfirmationMainActivity activity) {
        ((PaymentSummaryBinding) activity.secondFragment.binding).payNowButton.performClick();
        Intent payment = next(activity);
        String screen = payment.getComponent().getClassName();
        if (!screen.equals(PinActivity.class.getName()) && !screen.equals(ChoosePaymentActivity.class.getName())) {
            throw new AssertionError("not a payment step: " + screen);
        }
        if (!"ppob".equals(payment.getStringExtra("typePinFunction"))) throw new AssertionError("not a bill payment");
        return payment;
    }

    /** The visible texts under a view, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('|');
        if (view instanceof RecyclerView) layOut((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The message of the last dialog shown (a material dialog's content), or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getContentView() != null) {
            return ((MaterialDialog) dialog).getContentView().getText().toString();
        }
        return dialog == null ? null : texts(dialog.getWindow().getDecorView());
    }
}
