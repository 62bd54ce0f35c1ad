package com.dallarel.android.view.ppob.tv.product;

import android.content.Intent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;
import com.dallarel.android.view.ppob.tv.inquiry.InquiryTVActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cable TV from the main screen's "Pulsa & Tagihan": a provider picked, no customer number refused, the subscriber's bill inquired and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class TVActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void anEmptyNumberIsRefusedAProvidersBillInquiredConfirmedAndHandedToPayment() {
        TVActivity list = Robolectric.buildActivity(TVActivity.class, fromBillsMenu("TV Kabel")).setup().get();
        RecyclerView providers = list.findViewById(R.id.provider_rv);
        waitUntil(() -> texts(providers).contains("Transvision"));
        clickRow(providers, "Indovision");
        Intent form = next(list);
        assertEquals(InquiryTVActivity.class.getName(), form.getComponent().getClassName());

        InquiryTVActivity activity = Robolectric.buildActivity(InquiryTVActivity.class, form).setup().get();
        activity.binding.secondInput.setText("081234567890");
        activity.binding.submitButton.performClick();
        assertEquals("No Pelanggan belum diisi.", dialogMessage());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        activity.binding.firstInput.setText("1234567890");
        activity.binding.submitButton.performClick();

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("tvpost", intent.getStringExtra("typePayment"));
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("TV Kabel") && shown.contains("Indovision") && shown.contains("Rp 201.500"));
        assertEquals("1234567890", ((Inquiry.Data) payNow(confirmation).getSerializableExtra("inquiry")).getCustomer_id());
    }

    @Test
    public void anEmptyAnswerIsShownWithARetryThatListsTheProvidersLater() {
        List<Map<String, Object>> products = new ArrayList<>(backend.state.list("ppob_products"));
        backend.state.list("ppob_products").clear();
        TVActivity list = Robolectric.buildActivity(TVActivity.class, new Intent(ApplicationProvider.getApplicationContext(), TVActivity.class)).setup().get();
        waitUntil(() -> list.binding.actionButton.getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.api_no_response), list.binding.emptyText.getText().toString());

        backend.state.list("ppob_products").addAll(products);
        list.binding.actionButton.performClick();
        waitUntil(() -> texts(list.findViewById(R.id.provider_rv)).contains("Transvision"));
    }
}
