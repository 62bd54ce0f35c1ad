/*
 * Full-window dialog that lists bonded Bluetooth devices, lets the user pick one and then either
 * test a connection or print a receipt to it. Building the dialog loads the list at once;
 * swipe-to-refresh and the retry button hide it, show a spinner and reload after a short delay.
 * Print and test both start a ConnectTask that opens or reuses the shared socket in the background
 * and prints only for the print button, with a blocking progress dialog and a result toast. The
 * state receiver is registered in onStart and removed in onStop, which also cancels any running
 * task and closes the socket.
 */
package app.bluetooth.printer;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bluetooth.BluetoothHelper;

import com.dallarel.android.R;
import com.dallarel.android.printer.general.PrintModel;

import java.io.IOException;
import java.util.List;

public class PrinterDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public ImageView closeView;
    public Button printButton;
    public ListView deviceList;
    public Button settingButton;
    public Button testButton;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public Button retryButton;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Kept so onStop can cancel a task that is still running.
     */
    public AsyncTask connectTask;
    /**
     * Shared across tasks: a later task reuses this connection rather than opening a new one,
     * until closeSocket clears it.
     */
    public BluetoothSocket socket;
    public DeviceAdapter deviceAdapter;
    public StateReceiver stateReceiver;

    /**
     * -1 means no row chosen; set by a row tap, reset on every reload, and read both by the
     * adapter to tick a checkbox and by connectPrinter.
     */
    public int selectedIndex = -1;

    public PrintModel printModel;

    public PrinterDialog(Context context, PrintModel printModel) {
        super(context);
        this.context = context;
        this.printModel = printModel;
        initDialog();
    }

    public final void initProgressDialog() {
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Tolong tunggu ...");
    }

    public final void registerStateReceiver() {
        this.stateReceiver = new StateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.context.registerReceiver(this.stateReceiver, filter);
    }

    public final void initViews() {
        this.deviceList = (ListView) findViewById(R.id.lv_paired_devices);
        this.settingButton = (Button) findViewById(R.id.btn_goto_setting);
        this.testButton = (Button) findViewById(R.id.btn_test_conntect);
        this.printButton = (Button) findViewById(R.id.btn_print);
        this.closeView = (ImageView) findViewById(R.id.close);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_bluetooth_scanner);
        this.retryButton = (Button) findViewById(R.id.btn_retry);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr_paired_devices);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Stops the swipe indicator at once, because startScanning shows its own progress
                // bar instead.
                PrinterDialog.this.refreshLayout.setRefreshing(false);
                PrinterDialog.this.startScanning();
            }
        });
        this.deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                PrinterDialog.this.selectedIndex = position;
                // Redraws the rows so only the tapped row's checkbox is ticked.
                PrinterDialog.this.deviceAdapter.notifyDataSetChanged();
            }
        });
        this.settingButton.setOnClickListener(this);
        this.testButton.setOnClickListener(this);
        this.printButton.setOnClickListener(this);
        this.closeView.setOnClickListener(this);
        this.retryButton.setOnClickListener(this);
        this.deviceAdapter = new DeviceAdapter(this.context);
        this.deviceList.setAdapter(this.deviceAdapter);
    }

    public final void startScanning() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.retryButton.setVisibility(View.GONE);
        this.deviceList.setVisibility(View.GONE);
        this.refreshLayout.setVisibility(View.GONE);
        // Waits 1.5 s before reloading, with the list hidden and the spinner showing meanwhile.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                PrinterDialog.this.loadPairedDevices();
            }
        }, 1500);
    }

    public final void initDialog() {
        // The no-title feature must be requested before setContentView, or the call
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_printer);
        initViews();
        initProgressDialog();
        // Must come after initViews, since loading fills the adapter and views created there.
        loadPairedDevices();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        params.copyFrom(window.getAttributes());
        // The dialog fills the window over a transparent background.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_goto_setting:
                this.context.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return;
            case R.id.btn_print:
                // Type 2 connects and prints the receipt; type 1 below only connects, as a test.
                connectPrinter(2);
                return;
            case R.id.btn_retry:
                startScanning();
                return;
            case R.id.btn_test_conntect:
                connectPrinter(1);
                return;
            case R.id.close:
                dismiss();
                return;
            default:
                return;
        }
    }

    public void onStart() {
        super.onStart();
        registerStateReceiver();
    }

    public void onStop() {
        // Stops the pending task first, then drops the connection; the receiver registered in
        // onStart is unregistered here to keep the pair balanced.
        cancelConnect();
        closeSocket();
        this.context.unregisterReceiver(this.stateReceiver);
        super.onStop();
    }

    public boolean checkBluetoothEnabled() {
        if (BluetoothHelper.isBluetoothEnabled()) {
            return true;
        }
        // Needs the context to be an Activity for the cast; returns false so no connection starts
        // now and the user must tap again once Bluetooth is on.
        BluetoothHelper.requestBluetoothEnable((Activity) this.context);
        return false;
    }

    public void closeSocket() {
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Cleared so the next task opens a new connection instead of reusing the closed one.
            this.socket = null;
        }
    }

    public final void loadPairedDevices() {
        List<BluetoothDevice> list = BluetoothHelper.getPairedDevices();
        // After a reload the old index may name a different device, so the selection is dropped.
        this.selectedIndex = -1;
        this.deviceAdapter.clear();
        this.deviceAdapter.addAll(list);
        updateDeviceList(list);
    }

    public final void updateDeviceList(List<BluetoothDevice> list) {
        this.progressBar.setVisibility(View.GONE);
        // A non-empty list shows the list; an empty one leaves it hidden and offers retry plus a
        // link to settings.
        if (list.size() > 0) {
            this.deviceList.setVisibility(View.VISIBLE);
            this.refreshLayout.setVisibility(View.VISIBLE);
            this.settingButton.setText("Pasang lebih banyak perangkat");
            return;
        }
        this.settingButton.setText("Belum dipasangkan dengan printer, masuk ke pengaturan");
        this.retryButton.setVisibility(View.VISIBLE);
    }

    public void showToast(String msg) {
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    public final void connectPrinter(int printType) {
        // Without a selected row nothing connects and the user is told to pick a device.
        if (this.selectedIndex >= 0) {
            BluetoothDevice device = this.deviceAdapter.getItem(this.selectedIndex);
            if (device != null && checkBluetoothEnabled()) {
                if (device != null) {
                    // The task reads only the first device passed.
                    this.connectTask = new ConnectTask(printType).execute(new BluetoothDevice[]{device});
                    return;
                }
                return;
            }
            return;
        }
        Toast.makeText(this.context, "Tidak ada perangkat pencetakan yang dipilih", Toast.LENGTH_SHORT).show();
    }

    public void printLogo(BluetoothSocket socket, int printType) {
        // Only the print type sends anything; the test type just checks that the socket connects.
        if (printType == 2) {
            Drawable logo = context.getResources().getDrawable(R.drawable.logo);

            ReceiptPrinter.printReceipt(socket, printModel, logo);
        }
    }

    public void cancelConnect() {
        if (this.connectTask != null) {
            this.connectTask.cancel(true);
            this.connectTask = null;
        }
    }

    public void onBluetoothStateChanged(Intent intent) {
    }

    /**
     * Passes 0 as the row layout because getView inflates its own row view.
     */
    public class DeviceAdapter extends ArrayAdapter<BluetoothDevice> {
        public DeviceAdapter(Context
                                     context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BluetoothDevice device = getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_bluetooth_device, parent, false);
            }

            TextView deviceNameView = convertView.findViewById(R.id.tv_device_name);
            CheckBox deviceCheckbox = convertView.findViewById(R.id.cb_device);

            deviceNameView.setText(device.getName());
            // Sets the checkbox both ways, since reused row views may still carry a tick from
            // another position.
            deviceCheckbox.setChecked(position == selectedIndex);

            return convertView;
        }
    }

    /**
     * Runs the blocking connect and the printing off the UI thread; onPreExecute and onPostExecute
     * run on the UI thread to show and hide the progress dialog and report the outcome.
     */
    public class ConnectTask extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket> {
        public int printType;

        public ConnectTask(int printType) {
            this.printType = printType;
        }

        @Override
        public BluetoothSocket doInBackground(BluetoothDevice... devices) {
            // Reuses a socket left from an earlier run; if connecting fails the field stays null,
            // nothing prints and the null result reports failure.
            if (PrinterDialog.this.socket == null) {
                PrinterDialog.this.socket = BluetoothHelper.connectSocket(devices[0]);
            }
            if (PrinterDialog.this.socket != null) {
                PrinterDialog.this.printLogo(PrinterDialog.this.socket, this.printType);
            }
            return PrinterDialog.this.socket;
        }

        @Override
        public void onPreExecute() {
            PrinterDialog.this.progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(BluetoothSocket result) {
            PrinterDialog.this.progressDialog.dismiss();
            // Also catches a reused socket whose link has dropped since it was stored.
            if (result == null || !result.isConnected()) {
                PrinterDialog.this.showToast("Gagal menghubungkan printer");
            } else {
                PrinterDialog.this.showToast("Sukses！");
            }
            super.onPostExecute(result);
        }
    }


    public class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (state) {
                case BluetoothAdapter.STATE_TURNING_ON:
                    showToast("Bluetooth aktif");
                    break;

                case BluetoothAdapter.STATE_TURNING_OFF:
                    showToast("Bluetooth dimatikan");
                    break;
            }

            // Called for every state change, including the ones without a toast.
            onBluetoothStateChanged(intent);
        }
    }
}
