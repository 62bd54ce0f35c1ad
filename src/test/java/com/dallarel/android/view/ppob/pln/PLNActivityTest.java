package com.dallarel.android.view.ppob.pln;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.databinding2.PaymentSummaryBinding;
import app.databinding2.ProgressFormBinding;
import app.databinding2.FragmentPlnPostpaidBinding;
import app.melsato.plnpostpaid.PlnPostpaidFragment;
import app.melsato.plnpostpaid.PlnPrepaidFragment;
import app.viewmodel.UserMenuModel;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.view.ppob.PaymentActivity;
import com.dallarel.android.view.ppob.confirmation.main.ConfirmationMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import backend.Backend;

import static com.dallarel.android.view.ppob.PpobTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Electricity from the home menu: a prepaid token for a meter, a postpaid bill for a customer. */
@RunWith(RobolectricTestRunner.class)
public class PLNActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = signedIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static <T> T page(PLNActivity activity, Class<? extends Fragment> type, String bindingField) throws Exception {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(type, fragment.getClass());
        Field field = type.getDeclaredField(bindingField);
        field.setAccessible(true);
        return (T) field.get(fragment);
    }

    @Test
    public void aTokenForTheMeterIsInquiredConfirmedAndHandedToPayment() throws Exception {
        PLNActivity activity = Robolectric.buildActivity(PLNActivity.class, fromMenu(PLNActivity.class, "plnpre")).setup().get();
        ProgressFormBinding form = page(activity, PlnPrepaidFragment.class, "binding");
        waitUntil(() -> texts(form.recyclerView).contains("Token PLN 50000"));
        form.emailInput.setText("14000000001");
        form.passwordInput.setText("081234567890");
        clickRow(form.recyclerView, "Token PLN 50000");

        Intent intent = next(activity);
        assertEquals(ConfirmationMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("plnprabayar", intent.getStringExtra("typePayment"));
        assertEquals("Token PLN 50000", ((PpobList.Data.Datappob) intent.getSerializableExtra("data")).getName());
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("14000000001") && shown.contains("Budi Santoso") && shown.contains("R1/1300VA") && shown.contains("Rp 52.500"));
        assertEquals("14000000001", ((Inquiry.Data) payNow(confirmation).getSerializableExtra("inquiry")).getCustomer_id());
    }

    @Test
    public void aPostpaidBillIsInquiredConfirmedAndHandedToPayment() throws Exception {
        PLNActivity activity = Robolectric.buildActivity(PLNActivity.class, fromMenu(PLNActivity.class, "plnpost")).setup().get();
        FragmentPlnPostpaidBinding form = page(activity, PlnPostpaidFragment.class, "binding");
        form.firstInputView.setText("530000000001");
        form.secondInputView.setText("081234567890");
        form.actionButton.performClick();

        Intent intent = next(activity);
        assertEquals("plnpascabayar", intent.getStringExtra("typePayment"));
        assertEquals("530000000001", intent.getStringExtra("noPelanggan"));
        ConfirmationMainActivity confirmation = confirmation(intent);
        String shown = texts(confirmation);
        assertTrue(shown, shown.contains("PLN Pascabayar") && shown.contains("Budi Santoso") && shown.contains("00012560") && shown.contains("Rp 247.500"));
        ((PaymentSummaryBinding) confirmation.secondFragment.binding).moreInfoButton.performClick();
        waitUntil(() -> confirmation.secondFragment.infoDialog.getView() != null);
        String info = texts(confirmation.secondFragment.infoDialog.getView());
        assertTrue(info, info.contains("201912") && info.contains("|220|"));
        assertEquals("245000", ((Inquiry.Data) payNow(confirmation).getSerializableExtra("inquiry")).getAmount());
    }

    @Test
    public void theDetailScreenNoScreenOpensShowsAnInquiredBillAndOpensItsPayment() {
        Inquiry.Data bill = MyApplication.requireInstance().getComponent()
                .inquiryPpob("t-user", "plnpost", null, "530000000001", "081234567890", null).blockingFirst().getData();
        PLNPostpaidDetailActivity activity = Robolectric.buildActivity(PLNPostpaidDetailActivity.class,
                new Intent().putExtra("data", bill).putExtra("type", "type_transaction")).setup().get();
        String shown = texts(activity);
        assertTrue(shown, shown.contains("Budi Santoso") && shown.contains("R1/1300VA") && shown.contains("Rp 247.500"));
        activity.binding.actionButton.performClick();
        Intent payment = next(activity);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("530000000001", payment.getStringExtra("noPelanggan"));
    }

    @Test
    public void theClaimMenuEntryOpensTheTokenPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new UserMenuModel(host, new Login.User()).onPlnClick(null);
        Intent intent = next(host);
        assertEquals(PLNActivity.class.getName(), intent.getComponent().getClassName());
        page(Robolectric.buildActivity(PLNActivity.class, intent).setup().get(), PlnPrepaidFragment.class, "binding");
    }

    @Test
    public void aPostpaidFormIsCheckedBeforeItsInquiry() throws Exception {
        PLNActivity activity = Robolectric.buildActivity(PLNActivity.class, fromMenu(PLNActivity.class, "plnpost")).setup().get();
        FragmentPlnPostpaidBinding form = page(activity, PlnPostpaidFragment.class, "binding");
        form.actionButton.performClick();
        assertEquals("No Pelanggan belum diisi.", dialogMessage());
        form.firstInputView.setText("530000000009");
        form.secondInputView.setText("08123");
        form.actionButton.performClick();
        assertEquals("No HP tidak valid.", dialogMessage());
        form.secondInputView.setText("081234567890");
        form.actionButton.performClick();
        waitUntil(() -> "Nomor pelanggan 530000000009 tidak ditemukan".equals(dialogMessage()));
    }
}
