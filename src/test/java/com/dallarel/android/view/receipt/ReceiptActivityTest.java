package com.dallarel.android.view.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import app.bluetooth.printer.PrinterDialog;
import app.bluetooth.printer.PrinterDialogTest;
import app.melsato.detail.PostpaidReceiptPresenter;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.view.ppob.PayScreens;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * A paid purchase's receipt, through the presenter of its transaction detail (the detail screen
 * and its menu are the bills part's): the receipt screen and its download, and the printout on a
 * paired Bluetooth printer that records what it is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrinterDialogTest.RecordingPrinter.class)
public class ReceiptActivityTest {

    private Backend backend;
    private Activity detail;
    private PostpaidReceiptPresenter presenter;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        PayScreens.logIn(backend);
        PrinterDialogTest.RecordingPrinter.received.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The phone credit bought from the balance, as the PIN step buys it, and its detail.
        String id = MyApplication.requireInstance().getComponent()
                .createPpobTransaction("t-user", "123456", null, "2", "081298765432", "balance", null, null, "h1")
                .blockingFirst().getData().getId();
        PpobTransactionHistory.Data.History purchase = MyApplication.requireInstance().getComponent()
                .getPpobTransactionDetail("t-user", id).blockingFirst().getData();
        // The presenter that DetailTransactionFragment gives a phone purchase's detail.
        detail = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        presenter = new PostpaidReceiptPresenter(detail, purchase);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        backend.stop();
    }

    @Test
    public void theReceiptIsShownDownloadedAndPrinted() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        presenter.buildReceipt();
        ReceiptActivity receipt = PayScreens.open(detail, ReceiptActivity.class);
        assertTrue(PayScreens.shows(receipt, "PP1"));
        assertTrue(PayScreens.shows(receipt, "Telkomsel 10000"));
        receipt.findViewById(R.id.download_btn).performClick();
        assertEquals("Sukses Download receipt", ShadowToast.getTextOfLatestToast());

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(printer).setName("Printer 58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        presenter.printReceipt(detail);
        PrinterDialog dialog = (PrinterDialog) ShadowDialog.getLatestDialog();
        ListView devices = dialog.findViewById(R.id.lv_paired_devices);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        dialog.findViewById(R.id.btn_print).performClick();
        PayScreens.waitUntil(() -> PrinterDialogTest.RecordingPrinter.received.size() > 0);
        String printed = new String(PrinterDialogTest.RecordingPrinter.received.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(printed.contains("PP1"));
        assertTrue(printed.contains("081298765432"));
    }
}
