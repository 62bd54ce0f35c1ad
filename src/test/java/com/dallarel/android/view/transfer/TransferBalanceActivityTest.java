package com.dallarel.android.view.transfer;

import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;

import app.databinding2.ActivityTransferBalanceBindingImpl;
import backend.Backend;
import backend.State;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.view.general.PinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A transfer of balance: the recipient's phone is checked on the stand-in, the amount against the
 * balance, the details confirmed, the PIN entered — and the balance moves to the recipient.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferBalanceActivityTest {

    private Backend backend;
    private State.Account user;
    private State.Account recipient;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = BalanceTestSupport.signIn(backend);
        recipient = BalanceTestSupport.agent(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ActivityTransferBalanceBindingImpl checked(TransferBalanceActivity form, String phone) {
        ActivityTransferBalanceBindingImpl binding = (ActivityTransferBalanceBindingImpl) form.binding;
        binding.queryInput.setText(phone);
        binding.primaryButton.performClick();
        return binding;
    }

    @Test
    public void theCheckedRecipientGetsTheAmountAfterThePin() {
        TransferBalanceActivity form = Robolectric.buildActivity(TransferBalanceActivity.class).setup().get();
        ActivityTransferBalanceBindingImpl binding = checked(form, recipient.phone);
        until(() -> binding.resultsContainer.getVisibility() == View.VISIBLE);
        binding.firstInput.setText("150000");
        binding.secondInput.setText("makan siang");
        binding.secondaryButton.performClick();
        until(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent details = shadowOf(form).getNextStartedActivity();
        assertEquals("Budi Santoso", details.getStringExtra("fullname"));
        assertEquals("150000", details.getStringExtra("amount"));

        TransferBalanceDetailActivity confirm = Robolectric.buildActivity(TransferBalanceDetailActivity.class, details).setup().get();
        withText(confirm, "Konfirmasi").performClick();
        Intent pin = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        PinActivity pinScreen = Robolectric.buildActivity(PinActivity.class, pin).setup().get();
        // A wrong PIN is refused and the screen stays open for another try.
        pinScreen.binding.pinEntry.setText("000000");
        until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(pinScreen.isFinishing());
        until(() -> pinScreen.binding.pinEntry.getText().length() == 0);
        assertEquals(500000, user.balance);
        pinScreen.binding.pinEntry.setText(user.pin);
        until(pinScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).getResultCode());
        assertEquals(350000, user.balance);
        assertEquals(250000, recipient.balance);

        shadowOf(confirm).receiveResult(pin, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, confirm.presenter.progressVisibility.get());
    }

    @Test
    public void anUnknownRecipientOrAnAmountLeavingLessThanTheMinimumIsRefused() {
        TransferBalanceActivity form = Robolectric.buildActivity(TransferBalanceActivity.class).setup().get();
        ActivityTransferBalanceBindingImpl binding = checked(form, "081200000000");
        until(() -> "Nomor penerima tidak terdaftar".contentEquals(binding.phoneErrorText.getText()));

        checked(form, recipient.phone);
        until(() -> binding.resultsContainer.getVisibility() == View.VISIBLE);
        binding.firstInput.setText("460000");
        binding.secondaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Minimal sisa saldo harus sebesar 50.000", binding.amountErrorText.getText().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void thePickedNumberOfAContactWithTwoIsFilledIn() {
        Robolectric.setupContentProvider(TwoNumbers.class, ContactsContract.AUTHORITY);
        TransferBalanceActivity form = Robolectric.buildActivity(TransferBalanceActivity.class).setup().get();
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, 1)));
        assertEquals("08123456789", form.presenter.phoneNumber.get());
    }

    /** One contact's two phone rows, content://com.android.contacts/data/1 and /2, as the contacts provider answers them. */
    public static class TwoNumbers extends ContentProvider {
        private static final String[] NUMBERS = {"+62 812-3456-789", "0813 9999 000"};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{Phone.NUMBER, Phone.CONTACT_ID, Phone.HAS_PHONE_NUMBER});
            for (int i = 0; i < NUMBERS.length; i++) {
                if (uri.equals(Phone.CONTENT_URI) || uri.getLastPathSegment().equals(String.valueOf(i + 1))) rows.addRow(new Object[]{NUMBERS[i], "7", "1"});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static View withText(Activity activity, String text) {
        return BalanceTestSupport.withText(activity.getWindow().getDecorView(), text);
    }
}
