package com.dallarel.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.databinding2.PremiumHomeBinding;

import backend.Backend;

import com.dallarel.android.view.main.LoginActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.main.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: runs the app under Robolectric against the backend stand-in on a
 * loopback port and walks it as a user would: the splash, the introduction and its "Mulai"
 * button, the login screen with the seeded account's phone number and PIN, the main screen's four
 * tabs, the home header (balance, points, the key game), each home menu entry (and each entry
 * of the menu dialogs they open), and the main screen's "open_gold" command with the gold screen
 * it opens. Each screen is printed (activity and visible texts) and saved as
 * target/screens/NN-Name.png; a screen that fails to open is printed with its exception and the
 * walk goes on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final File dir = new File("target/screens");
    private int step;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            dir.mkdirs();
            // The seeded account has played the key game three days: the home shows its strip.
            backend.state.list("gamification").add(Map.of("phone", "081234567890", "available", true, "total", 3));
            // Splash: no saved token, so after its delay the introduction follows.
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launcher);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

            // Introduction: the user has allowed the phone-state permission and taps "Mulai".
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            Activity intro = open(next());
            click(Views.withText(intro.getWindow().getDecorView(), "Mulai"));

            // Login: the seeded account's phone number, then its PIN.
            LoginActivity login = (LoginActivity) open(Poll.until(this::next));
            login.binding.secondInput.setText("081234567890");
            click(login.binding.firstPinInput);
            Poll.until(() -> login.binding.labelInput.isShown());
            // The screen checks the phone twice (its permission check and Dexter's both ask), and
            // each answer redraws the PIN step: the second is let in before the PIN is typed.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            show(login, "PIN");
            login.binding.labelInput.setText("123456");

            // Main screen: each tab, then each home menu entry.
            Activity main = open(Poll.until(this::next));
            for (int tab : new int[] {R.id.tab_order, R.id.tab_account, R.id.tab_notification, R.id.tab_home}) {
                click(main.findViewById(tab));
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                show(main, main.getResources().getResourceEntryName(tab));
            }
            // The game's bonus shows once over the home and its button closes it; then the home
            // header: the balance opens top-up, the points Poinku, the game's strip the game.
            View bonus = Poll.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : null);
            show(bonus, "Bonus", "Bonus dialog");
            click(bonus.findViewById(R.id.button_ok));
            PremiumHomeBinding home = (PremiumHomeBinding) ((HomeFragment) ((MainActivity) main)
                    .getSupportFragmentManager().getFragments().get(0)).binding;
            Poll.until(() -> Views.withText(home.getRoot(), "500.000") != null && home.textSubtitle.isShown());
            for (TextView target : new TextView[] {home.textSeeAll, home.textHeader, home.textSubtitle}) {
                click(Views.clickable(target));
                visit(next(), target.getText().toString());
            }
            RecyclerView menu = main.findViewById(R.id.main_menu_rv);
            for (int i = 0; i < menu.getChildCount(); i++) {
                View entry = menu.getChildAt(i);
                String name = String.join(" ", texts(entry));
                click(entry);
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    walkDialog(entry, name);
                } else {
                    visit(next(), name);
                }
            }

            // Gold, as the app reaches it: the main screen's "open_gold" command opens the gold screen.
            open(new Intent(app, MainActivity.class).putExtra("type_command", "open_gold"));
            Intent gold = next();
            if (gold != null && gold.getComponent() == null) gold = next(); // the home tab's request for the location comes first
            visit(gold, "open_gold");
        } finally {
            backend.stop();
        }
    }

    /** Prints the dialog a menu entry opened, then taps each of its entries, reopening it each time. */
    private void walkDialog(View entry, String name) throws Exception {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        show(dialog, "Dialog of " + name, "Dialog of " + name);
        for (String label : texts(dialog)) {
            if (!ShadowDialog.getLatestDialog().isShowing()) click(entry);
            View item = Views.entry(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
            if (item == null) continue;
            click(item);
            visit(next(), label);
        }
        if (ShadowDialog.getLatestDialog().isShowing()) ShadowDialog.getLatestDialog().dismiss();
    }

    /** Opens the screen the intent names, prints and saves it; a failure is printed, not thrown. */
    private void visit(Intent intent, String entry) {
        if (intent == null) {
            System.out.println("Menu " + entry + ": opens no screen");
            return;
        }
        try {
            ActivityController<?> controller = controller(intent);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            show(controller.get(), null);
            controller.pause().stop().destroy();
        } catch (Throwable e) {
            step++;
            System.out.println("Screen " + step + ": " + intent.getComponent().getClassName() + " (" + entry + ") failed: " + e);
        }
    }

    private Activity open(Intent intent) throws Exception {
        Activity activity = controller(intent).get();
        ShadowLooper.idleMainLooper();
        show(activity, null);
        return activity;
    }

    private ActivityController<?> controller(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The next activity the app started, or null. */
    private Intent next() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void show(Activity activity, String title) throws Exception {
        String name = activity.getClass().getSimpleName() + (title == null ? "" : " " + title);
        show(activity.getWindow().getDecorView(), name, activity.getClass().getName() + (title == null ? "" : " " + title));
    }

    /** Prints the screen (its name and visible texts) and saves it as NN-name.png. */
    private void show(View root, String name, String printed) throws Exception {
        step++;
        System.out.println("Screen " + step + ": " + printed + " " + texts(root));
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = String.format("%02d-%s.png", step, name.replaceAll("[^A-Za-z0-9]+", "-"));
        try (FileOutputStream out = new FileOutputStream(new File(dir, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts of the visible text views under the view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }
}
