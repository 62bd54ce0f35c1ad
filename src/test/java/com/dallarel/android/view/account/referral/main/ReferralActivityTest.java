package com.dallarel.android.view.account.referral.main;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.openAccountTab;
import static com.dallarel.android.view.account.AccountScreens.started;
import static com.dallarel.android.view.account.AccountScreens.waitUntil;
import static com.dallarel.android.view.account.AccountScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dallarel.android.R;
import com.dallarel.android.view.account.referral.info.ReferralInfoActivity;
import com.dallarel.android.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.util.ReportConfig;
import backend.Backend;
import common.util.prefs.PrefsHelper;

/**
 * The referral screen of the account tab: the server's referral texts, how it works, and the invite
 * shared with its short link, asked of the short-link service (the stand-in, by short.link.url) once
 * and then kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        logIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void explainsTheReferralAndSharesTheInviteWithTheCode() {
        MainActivity main = openAccountTab();
        ReferralActivity referral = open(started(() -> main.findViewById(R.id.referralBtn).performClick()));
        View page = referral.getWindow().getDecorView();
        waitUntil(() -> withText(page, "Ajak teman mendaftar dengan kode referal anda dan dapatkan bonus saldo.") != null);
        assertNotNull(withText(page, "TESTUSER01"));

        ReferralInfoActivity info = open(started(() -> clickText(page, "Cara mengajak teman")));
        String howTo = "1. Bagikan kode referal atau tautan undangan anda.\n"
                + "2. Teman anda mendaftar dengan kode tersebut.\n3. Bonus saldo masuk setelah teman anda bertransaksi.";
        assertNotNull(withText(info.getWindow().getDecorView(), Html.fromHtml(howTo).toString()));
        PrefsHelper.putString(info, "invite_url", "https://invite.example/a1b2");
        Intent chooser = started(() -> clickText(info.getWindow().getDecorView(), info.getString(R.string.referral_invite)));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Test User mengajak anda bergabung. Pakai kode referal TESTUSER01 saat mendaftar: https://invite.example/a1b2",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theInviteGetsItsShortLinkFromTheServiceAndKeepsIt() {
        MainActivity main = openAccountTab();
        ReferralActivity referral = open(started(() -> main.findViewById(R.id.referralBtn).performClick()));
        Intent chooser = started(() -> clickText(referral.getWindow().getDecorView(), referral.getString(R.string.referral_invite)));

        Map<String, Object> link = backend.state.list("short_links").get(0);
        assertEquals("https://invite.example/invite/TESTUSER01", link.get("link"));
        String shortLink = (String) link.get("shortLink");
        assertEquals("Test User mengajak anda bergabung. Pakai kode referal TESTUSER01 saat mendaftar: " + shortLink,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(shortLink, PrefsHelper.getString(referral, "invite_url"));
    }

    @Test
    public void aFailedLoadShowsTheError() {
        ReportConfig.referenceData = null; // the references the home keeps for the process, from an earlier test
        backend.state.byPhone("081234567890").token = null;
        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        TextView error = referral.findViewById(R.id.errorText);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Terjadi kesalahan", error.getText().toString());
        assertEquals(View.GONE, referral.findViewById(R.id.main_page).getVisibility());
    }
}
