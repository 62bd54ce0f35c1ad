package com.dallarel.android.view.ppob.pulsa;

import android.content.Intent;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Phone credit from the home menu: the typed number's operator lists its credit, a pick goes to confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PulsaActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private PulsaActivity open() {
        return Robolectric.buildActivity(PulsaActivity.class, fromMenu(PulsaActivity.class, "pulsa")).setup().get();
    }

    @Test
    public void anIndosatNumberListsIndosatCreditAndTheOneChosenIsConfirmed() {
        PulsaActivity activity = open();
        waitUntil(() -> texts(activity.binding.pulsaRecyclerView).contains("Telkomsel 10000"));
        activity.binding.phoneEditText.setText("085712345678");
        waitUntil(() -> texts(activity.binding.pulsaRecyclerView).contains("Indosat 25000"));
        clickRow(activity.binding.pulsaRecyclerView, "Indosat 25000");

        Intent confirmation = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals("085712345678", confirmation.getStringExtra("noHP"));
        assertEquals("pulsa", confirmation.getStringExtra("typePayment"));
        assertEquals("type_transaction", confirmation.getStringExtra("type"));
        assertEquals("Indosat 25000", ((PpobList.Data.Datappob) confirmation.getSerializableExtra("data")).getName());
    }

    @Test
    public void aNumberPaidForBeforeIsOfferedAndTakenFromTheHistory() {
        MyApplication.requireInstance().getComponent().submitPpobTransaction("t-user", "123456", null, skuId(backend, "XL 10000"), "081798765432",
                "balance", "081798765432", null, "hash").blockingFirst();
        PulsaActivity activity = open();
        waitUntil(() -> texts(activity.binding.historyNumberRv).contains("081798765432"));
        clickRow(activity.binding.historyNumberRv, "081798765432");
        assertEquals("081798765432", activity.binding.phoneEditText.getText().toString());
        waitUntil(() -> texts(activity.binding.pulsaRecyclerView).contains("XL 25000"));
    }

    @Test
    public void aNumberOfNoKnownOperatorIsMarkedAndNoProductIsTakenForIt() {
        PulsaActivity activity = open();
        waitUntil(() -> texts(activity.binding.pulsaRecyclerView).contains("Telkomsel 10000"));
        activity.binding.phoneEditText.setText("0800123456");
        waitUntil(() -> activity.binding.phoneTil.getError() != null);
        assertEquals("Nomor HP tidak valid", activity.binding.phoneTil.getError().toString());

        activity.binding.phoneEditText.setText("");
        waitUntil(() -> activity.binding.phoneTil.getError() == null);
        clickRow(activity.binding.pulsaRecyclerView, "Telkomsel 10000");
        assertEquals("Nomor HP harus diisi", activity.binding.phoneTil.getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
