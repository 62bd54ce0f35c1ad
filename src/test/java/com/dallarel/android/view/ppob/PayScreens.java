package com.dallarel.android.view.ppob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;
import com.dallarel.android.view.withdraw.agen.qrcode.ScanCodeActivity;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import common.util.prefs.PrefsHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import backend.State;

/** What the payment tests share: a logged-in user, the stand-in's products, waiting for answers, views by text. */
public final class PayScreens {

    private PayScreens() {
    }

    /** The seeded account logged in, with what the login and home screens store for it. */
    public static State.Account logIn(Backend backend) {
        State.Account account = backend.state.byPhone("081234567890");
        account.token = "t-user";
        Context context = ApplicationProvider.getApplicationContext();
        PrefsHelper.putString(context, "Token", account.token);
        PrefsHelper.putString(context, "Phone", account.phone);
        PrefsHelper.putString(context, "Name", account.name);
        PrefsHelper.putString(context, "Balance", String.valueOf(account.balance));
        PrefsHelper.putString(context, "status_upgrade", account.statusUpgrade);
        PrefsHelper.putBoolean(context, "Is Pin Set", true);
        return account;
    }

    /** A second account of the stand-in, logged in elsewhere: the one a QR pays. */
    public static State.Account seller(Backend backend) {
        State.Account seller = new State.Account();
        seller.name = "Toko Sari";
        seller.phone = "081355550000";
        seller.pin = "654321";
        seller.token = "t-seller";
        backend.state.accounts.add(seller);
        return seller;
    }

    /**
     * The QR scanner, its camera allowed (there is none here), reading a code: it asks the server
     * what the code is.
     */
    public static ScanCodeActivity scan(String code) {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ScanCodeActivity.class).putExtra("scan_payment", true);
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup().get();
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return scanner;
    }

    /** A product of the stand-in's list, as the product screens hand it on. */
    public static PpobList.Data.Datappob product(Backend backend, String id) {
        for (Object product : backend.state.list("ppob_products")) {
            if (id.equals(((Map<?, ?>) product).get("id"))) {
                return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                        .convertValue(product, PpobList.Data.Datappob.class);
            }
        }
        throw new AssertionError("no product " + id);
    }

    /** The phone-credit screen's confirmation of a product for a number (PhoneInputViewModel.openConfirmation). */
    public static Intent pulsaConfirmation(Backend backend, String skuId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ConfirmationMainActivity.class);
        intent.putExtra("noHP", "081298765432");
        intent.putExtra("type", "type_transaction");
        intent.putExtra("data", product(backend, skuId));
        intent.putExtra("operator", "Telkomsel");
        intent.putExtra("typePayment", "pulsa");
        return intent;
    }

    /** The server's setting that lets verified users choose how to pay a purchase. */
    public static void enableDirectPayment(Backend backend) {
        Map<String, Object> transaction = new LinkedHashMap<>();
        transaction.put("minDirectPayment", "25000");
        transaction.put("ppobDirectPayment", "true");
        backend.state.list("app_references").add(Map.of("transaction", transaction));
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds (the stand-in answers on
     * io threads; some screens ask again after a delay).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the activity starts, once it starts one. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The next screen started, checked to be the given one and opened with its intent. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The shown view whose text is the given one. */
    public static View withText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        return view;
    }

    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
