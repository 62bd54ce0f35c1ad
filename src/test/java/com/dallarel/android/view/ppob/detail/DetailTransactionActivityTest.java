package com.dallarel.android.view.ppob.detail;

import android.Manifest;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.data.ApiService;
import app.melsato.detail.DetailTransactionFragment;
import app.melsato.detail.PpobDetailInfoDialog;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Receipt;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.view.receipt.ReceiptActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid bill's detail, opened as the transaction history opens it. */
@RunWith(RobolectricTestRunner.class)
public class DetailTransactionActivityTest {

    private Backend backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = signedIn();
        backend.state.byPhone("081234567890").balance = 5_000_000;
        api = MyApplication.requireInstance().getComponent();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Pays a bill (or a product, with no customer number) from the balance on the stand-in and reads it back. */
    private PpobTransactionHistory.Data.History paid(String type, String sku, String customer) {
        String skuId = sku == null ? null : skuId(backend, sku);
        String inquiryId = customer == null ? null
                : api.inquiryPpob("t-user", type, skuId, customer, "081234567890", null).blockingFirst().getData().getInquiry_id();
        String id = api.submitPpobTransaction("t-user", "123456", inquiryId, inquiryId == null ? skuId : null,
                customer == null ? "081234567890" : customer, "balance", "081234567890", null, "hash").blockingFirst().getData().getId();
        return api.getPpobTransactionDetail("t-user", id).blockingFirst().getData();
    }

    private DetailTransactionActivity open(PpobTransactionHistory.Data.History history) {
        return Robolectric.buildActivity(DetailTransactionActivity.class, new Intent(ApplicationProvider.getApplicationContext(), DetailTransactionActivity.class)
                .putExtra("data", history).putExtra("type_detail_order", "ppob")).setup().get();
    }

    @Test
    public void eachKindOfPaidBillShowsItsCustomerAndTotal() {
        String[][] bills = {{"plnpost", null, "530000000001", "Budi Santoso", "247.500"}, {"pdam", "PDAM Kota Bandung", "1001001", "Siti Aminah", "90.000"},
                {"bpjskes", null, "8888801000000001", "Budi Santoso", "152.500"}, {"pgn", null, "0110000001", "Budi Santoso", "97.500"},
                {"telkom", "Telkom Indihome", "0221234567", "Budi Santoso", "332.500"}, {"tvpost", "Indovision", "1234567890", "Budi Santoso", "201.500"},
                {"multifinance", "Mega Auto Finance", "5100200300", "Siti Aminah", "1.255.000"}, {"gamevoucher", "Free Fire 50 Diamonds", null, "081234567890", "15.000"}};
        for (String[] bill : bills) {
            String shown = texts(open(paid(bill[0], bill[1], bill[2])));
            assertTrue(bill[0] + ": " + shown, shown.contains(bill[3]) && shown.contains(bill[4]));
        }
    }

    @Test
    public void aPhoneCreditDetailShowsMoreInfoAndOffersItsReceipt() {
        DetailTransactionActivity activity = open(paid("pulsa", "Telkomsel 25000", null));
        assertTrue(texts(activity), texts(activity).contains("Telkomsel 25000") && texts(activity).contains("26.500"));
        assertTrue(activity.receiptActions);

        DetailTransactionFragment fragment = (DetailTransactionFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.mobileBinding.moreInfoButton.performClick();
        waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("PPOBDetailInfoDialog") != null);
        PpobDetailInfoDialog info = (PpobDetailInfoDialog) fragment.getChildFragmentManager().findFragmentByTag("PPOBDetailInfoDialog");
        assertTrue(texts(info.requireView()), texts(info.requireView()).contains("Telkomsel 25000"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(activity).clickMenuItem(R.id.action_download);
        Intent receipt = next(activity);
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        Receipt shownReceipt = (Receipt) receipt.getSerializableExtra("data");
        assertEquals("Rp 26.500", shownReceipt.getTotal());
    }

    @Test
    public void aDoubleTapOnMoreInfoShowsOneDialog() {
        DetailTransactionFragment fragment = (DetailTransactionFragment) open(paid("pulsa", "Telkomsel 25000", null))
                .getSupportFragmentManager().getFragments().get(0);
        fragment.mobileBinding.moreInfoButton.performClick();
        fragment.mobileBinding.moreInfoButton.performClick();
        waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("PPOBDetailInfoDialog") != null);
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
    }
}
