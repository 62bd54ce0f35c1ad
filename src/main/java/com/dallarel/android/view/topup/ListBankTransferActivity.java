/*
 * Lists three banks for a top-up transfer and, on a tap, requests a top-up credit for the chosen
 * bank with the amount passed in. onCreate reads the "data_nominal" extra, shows it formatted and
 * builds a fixed list of MainMenu items for a BankAdapter that holds the same amount. Each bound
 * row watches its clicks and calls submitTransfer, which shows the shared progress dialog and adds
 * the request to the activity's CompositeDisposable. A "success" status posts a JournalEvent,
 * opens TopUpConfirmationActivity and finishes; any other status opens a dialog with the server
 * message, and an error shows a toast. onDestroy clears pending requests and dismisses the dialog.
 */
package com.dallarel.android.view.topup;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdapterItem;
import app.adapter.BaseViewHolder;
import app.event.JournalEvent;
import app.util.AppUtils;

import com.bumptech.glide.Glide;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.menu.MainMenu;
import com.dallarel.android.model.TopUpCredit;
import com.dallarel.android.view.topup.confirmation.TopUpConfirmationActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import com.jakewharton.rxbinding2.view.RxView;
import common.util.prefs.PrefsHelper;

public class ListBankTransferActivity extends AppCompatActivity {

    /**
     * A single dialog shared by every row, created in onCreate and shown while a request runs.
     */
    public ProgressDialog progressDialog;

    /**
     * Holds each pending top-up request so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Raw amount from the intent; it may be null and may contain '.' group separators.
     */
    public String nominal;
    public RecyclerView recyclerView;

    /**
     * An inner class so its holders can reach progressDialog, disposables, startActivity and
     * finish of the enclosing activity.
     */
    public class BankAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public List<MainMenu> menus;
        /**
         * The same string as nominal; when it is null, taps do nothing.
         */
        public String amount;

        public BankAdapter(List<MainMenu> menus, String amount) {
            this.menus = menus;
            this.amount = amount;
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bank_transfer, parent, false);
            return new BankViewHolder(view);
        }

        public class BankViewHolder extends BaseViewHolder implements AdapterItem {
            public ImageView logoView;
            public TextView nameView;

            public BankViewHolder(View itemView) {
                super(itemView);
                // nameView is looked up once per holder, whereas logoView is looked up again on
                // each bind.
                nameView = itemView.findViewById(R.id.bank_name_tv);
            }

            @SuppressLint("CheckResult")
            @Override
            public void bind(int position) {
                super.bind(position);
                logoView = itemView.findViewById(R.id.bank_logo_iv);
                MainMenu item = menus.get(position);
                Glide.with(itemView.getContext()).load(menus.get(position).getImage()).into(logoView);
                // The label comes from a substring test on the title in the order bca, bni, bri. A
                // title matching none of them leaves the label empty; for example "bri" gives
                // "Bank BRI".
                String bank = "";
                if (item.getTitle().contains("bca")) {
                    bank = "Bank BCA";
                } else if (item.getTitle().contains("bni")) {
                    bank = "Bank BNI";
                } else if (item.getTitle().contains("bri")) {
                    bank = "Bank BRI";
                }
                nameView.setText(bank);

                // Clicks are throttled so repeated taps within 500 ms start only one request.
                RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(o -> {
                    submitTransfer(item);
                });
            }

            public final void submitTransfer(MainMenu item) {
                // A null amount returns before the dialog is shown or a request is made.
                if (amount == null) return;
                progressDialog.show();
                MyApplication myApplication = MyApplication.from(ListBankTransferActivity.this);
                // The request sends the "Token" preference, the bank title (such as "bca"), the
                // amount with every '.' removed ("1.500.000" becomes "1500000") and an empty last
                // argument. It runs on the core bus scheduler, and observeOn with delayError true
                // delivers results on the main thread with an error held back until earlier items
                // are delivered.
                disposables.add(myApplication.getComponent().createTopUpCredit(PrefsHelper.getString(ListBankTransferActivity.this, "Token"), item.getTitle(), amount.replace(".", ""), "")
                        .subscribeOn(myApplication.getCoreBus())
                        .observeOn(AndroidSchedulers.mainThread(), true)
                        .subscribeWith(new DisposableObserver<TopUpCredit>() {
                            @Override
                            public void onComplete() {
                                Timber.d("Complete");
                                // The dialog is dismissed here or in onError. onNext never
                                // dismisses it; a success finishes the activity and onDestroy
                                // dismisses it then.
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Timber.d("Error: " + throwable);
                                Toast.makeText(ListBankTransferActivity.this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onNext(TopUpCredit bank) {
                                // A missing status is ignored, and onComplete still dismisses the
                                // dialog.
                                if (bank.getStatus() == null) return;
                                // Only the exact, case-sensitive "success" counts as success; any
                                // other status takes the failure branch.
                                if (bank.getStatus().equals("success")) {
                                    EventBus.getDefault().post(new JournalEvent());
                                    Intent i = new Intent(itemView.getContext(), TopUpConfirmationActivity.class);
                                    i.putExtra("data", bank.getData());
                                    startActivity(i);
                                    // Finishing removes the list from the back stack, so back from
                                    // the confirmation screen skips it.
                                    finish();
                                } else {
                                    String message = "";
                                    // A String message is shown as is. A list is joined with line
                                    // breaks. Anything else is wrapped by Arrays.asList and joined.
                                    if (bank.getMessage() instanceof String) {
                                        message = bank.getMessage().toString();
                                    } else if (bank.getMessage() instanceof Iterable) {
                                        // For example, a list ["Amount too low", "Try again"]
                                        // becomes the two lines "Amount too low" and "Try again".
                                        message = TextUtils.join("\n", (Iterable<?>) bank.getMessage());
                                    } else {
                                        message = TextUtils.join("\n", Arrays.asList(bank.getMessage()));
                                    }
                                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(itemView.getContext());
                                    dialog.title(R.string.failed)
                                            .content(message)
                                            .positiveText("Ok")
                                            .show();
                                }
                            }
                        }));
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    public final void setupActionBar() {
        // With no action bar, styling is skipped and the screen still works.
        if (getSupportActionBar() == null)
            return;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle("");
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_primary_24dp);
        // The back arrow is tinted battleship_grey over the white bar background.
        upArrow.setColorFilter(getResources().getColor(R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_bank_transfer);

        nominal = getIntent().getStringExtra("data_nominal");

        // Not cancelable, so the user cannot dismiss it during a request; only the request
        // callbacks or onDestroy close it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        recyclerView = findViewById(R.id.banks_rv);

        // The label is set only for a non-empty amount, and formatThousands receives it without
        // dots; "50.000" is passed as "50000".
        if (!TextUtils.isEmpty(nominal)) {
            TextView nominalView = findViewById(R.id.nominal_tv);
            nominalView.setText(AppUtils.formatThousands(nominal.replace(".", "")));
        }

        setupActionBar();

        // List order is display order: bca, then bri, then bni. The titles are the lowercase codes
        // that bind matches and submitTransfer sends.
        List<MainMenu> items = new ArrayList<>();
        items.add(new MainMenu(R.drawable.ic_bank_bca, "bca"));
        items.add(new MainMenu(R.drawable.ic_bank_bri, "bri"));
        items.add(new MainMenu(R.drawable.ic_bank_bni, "bni"));

        // The adapter keeps the amount with its dots; they are stripped only when the request is
        // built.
        BankAdapter adapter = new BankAdapter(items, nominal);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests first stops their callbacks from touching the dialog or
        // starting activities after destruction.
        disposables.clear();
        // A dialog still showing when its activity is destroyed would leak its window.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
