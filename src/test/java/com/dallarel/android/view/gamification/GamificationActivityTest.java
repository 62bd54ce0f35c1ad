package com.dallarel.android.view.gamification;

import static com.dallarel.android.view.dgw.SalesScreens.logIn;
import static com.dallarel.android.view.dgw.SalesScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.model.Gamification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import backend.Backend;
import common.util.prefs.PrefsHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The daily game, opened by the home with the days played: from the third day its reward is asked
 * first and claimed into the points when the game page redirects to its finish.
 */
@RunWith(RobolectricTestRunner.class)
public class GamificationActivityTest {

    private static final String FINISH = "https://payapp.example/gamification_finish";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = logIn();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        backend.stop();
    }

    private GamificationActivity play(int days) {
        Gamification.Data data = new Gamification.Data();
        data.setTotal(days);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GamificationActivity.class)
                .putExtra("gamification", data);
        return Robolectric.buildActivity(GamificationActivity.class, intent).setup().get();
    }

    @Test
    public void theThirdDaysRewardIsClaimedIntoThePoints() {
        PrefsHelper.putString(ApplicationProvider.getApplicationContext(), "Points", "100");
        GamificationActivity game = play(3);
        WebView web = game.binding.contentWeb;
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("reward=30"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, FINISH);
        // The progress dialog shows first; the reward dialog follows the claim's answer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.dallarel.core.R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Selamat kamu mendapat 30 poin tambahan.",
                ((TextView) dialog.findViewById(com.dallarel.core.R.id.message)).getText().toString());
        assertEquals("claimed", backend.state.list("gamification_rewards").get(0).get("status"));
        assertEquals(9500 + 30, backend.state.byPhone("081234567890").points);
        assertEquals("130", PrefsHelper.getString(game, "Points"));
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
    }

    @Test
    public void beforeTheThirdDayTheFinishClosesWithoutAClaim() {
        GamificationActivity game = play(1);
        WebView web = game.binding.contentWeb;
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("day=1&forgot=false&reward=0"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, FINISH);
        assertTrue(game.isFinishing());
        Map<String, Object> reward = backend.state.list("gamification_rewards").get(0);
        assertEquals("pending", reward.get("status"));
    }

    /** A reward that answers after the screen was closed no longer loads the game into it. */
    @Test
    public void aRewardAnsweredAfterTheScreenClosedLoadsNothing() {
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Gamification.Data data = new Gamification.Data();
        data.setTotal(3);
        ActivityController<GamificationActivity> game = Robolectric.buildActivity(GamificationActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), GamificationActivity.class).putExtra("gamification", data)).setup();
        WebView web = game.get().binding.contentWeb;
        game.pause().stop().destroy();
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(web).getLastLoadedUrl());
    }
}
