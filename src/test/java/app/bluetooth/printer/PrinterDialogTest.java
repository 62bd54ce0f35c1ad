package app.bluetooth.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.printer.general.PrintModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Printing a bill receipt over Bluetooth to a stand-in printer that records what it is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = PrinterDialogTest.RecordingPrinter.class)
public class PrinterDialogTest {

    /** The paired printer's socket: it connects and keeps every byte written to it. */
    @Implements(BluetoothSocket.class)
    public static class RecordingPrinter extends ShadowBluetoothSocket {
        public static final ByteArrayOutputStream received = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected OutputStream getOutputStream() {
            return received;
        }
    }

    /** As on a device, each socket asked for is a new one (Robolectric's shadow hands out one for all). */
    @Implements(BluetoothDevice.class)
    public static class FreshSockets extends ShadowBluetoothDevice {
        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
            return Shadow.newInstanceOf(BluetoothSocket.class);
        }
    }

    private Activity activity;
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        RecordingPrinter.received.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(printer).setName("Printer 58");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    private static PrintModel phoneReceipt() {
        PpobTransactionHistory.Data.History history = new PpobTransactionHistory.Data.History();
        history.setTrx_id("TRX-1001");
        history.setType("mobilepost");
        history.setCreated_at("2026-12-16 05:00:00");
        history.setPrice("50000.00");
        history.setTotal("52500");
        history.setAdm_fee("2500");
        history.setDiscount("0");
        history.setPayment_method("balance");
        history.setMsisdn("081234567890");
        PpobTransactionHistory.Data.History.SKU sku = new PpobTransactionHistory.Data.History.SKU();
        sku.setName("Halo 50rb");
        history.setSku(sku);
        return ReceiptBuilder.buildPhoneReceipt(history);
    }

    private PrinterDialog openDialog() {
        PrinterDialog dialog = new PrinterDialog(activity, phoneReceipt());
        dialog.show();
        return dialog;
    }

    @Test
    public void printsTheChosenReceiptToThePairedPrinter() {
        PrinterDialog dialog = openDialog();
        ListView devices = dialog.findViewById(R.id.lv_paired_devices);
        assertEquals(1, devices.getCount());
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        dialog.findViewById(R.id.btn_print).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Sukses！", ShadowToast.getTextOfLatestToast());
        String printed = new String(RecordingPrinter.received.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(printed.contains("No. Transaksi:"));
        assertTrue(printed.contains("TRX-1001"));
        assertTrue(printed.contains("081234567890"));
        assertTrue(printed.contains("Tagihan:"));
        assertTrue(printed.contains("Rp 52.500"));
        // The logo goes first as an ESC/POS raster image: GS v 0.
        assertTrue(printed.contains("\u001dv0"));
    }

    @Test
    public void testConnectionSendsNothing() {
        PrinterDialog dialog = openDialog();
        ListView devices = dialog.findViewById(R.id.lv_paired_devices);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        dialog.findViewById(R.id.btn_test_conntect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sukses！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RecordingPrinter.received.size());
    }

    @Test
    @Config(shadows = FreshSockets.class)
    public void aDialogShownAgainReconnectsAndClosesAgain() {
        PrinterDialog dialog = openDialog();
        ListView devices = dialog.findViewById(R.id.lv_paired_devices);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        dialog.findViewById(R.id.btn_test_conntect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dismiss();
        dialog.show();
        dialog.findViewById(R.id.btn_print).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sukses！", ShadowToast.getTextOfLatestToast());
        assertTrue(RecordingPrinter.received.size() > 0);
        dialog.dismiss();
    }

    @Test
    public void aRefreshedListDropsTheChoiceOfARowThatIsGone() {
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:AA:CC");
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(printer, other)));
        PrinterDialog dialog = openDialog();
        ListView devices = dialog.findViewById(R.id.lv_paired_devices);
        devices.performItemClick(devices.getChildAt(1), 1, 1);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // What a swipe on the list runs.
        dialog.startScanning();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        dialog.findViewById(R.id.btn_print).performClick();
        assertEquals("Tidak ada perangkat pencetakan yang dipilih", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReceiptWithItemsCanBeSerialized() throws IOException {
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(phoneReceipt());
    }

    @Test
    public void printingWithoutAChosenPrinterIsRefused() {
        openDialog().findViewById(R.id.btn_print).performClick();
        assertEquals("Tidak ada perangkat pencetakan yang dipilih", ShadowToast.getTextOfLatestToast());
        assertEquals(0, RecordingPrinter.received.size());
    }

    @Test
    public void withBluetoothOffItAsksToTurnItOnAndPrintsNothing() {
        shadowOf(adapter).setEnabled(false);
        PrinterDialog dialog = openDialog();
        ListView devices = dialog.findViewById(R.id.lv_paired_devices);
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        dialog.findViewById(R.id.btn_print).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        assertEquals(0, RecordingPrinter.received.size());
    }

    @Test
    public void withNoPairedPrinterTheListHidesAndRetryShows() {
        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        PrinterDialog dialog = openDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_retry).getVisibility());
        assertEquals("Belum dipasangkan dengan printer, masuk ke pengaturan",
                ((android.widget.Button) dialog.findViewById(R.id.btn_goto_setting)).getText().toString());
    }
}
