/*
 * Shows the detail of one inbox notification. The notification arrives as the serializable intent
 * extra "data", and its id, the application and its API service build a
 * NotificationDetailViewModel that the layout binds to. The view model is reset when the screen is
 * destroyed. The up arrow in the action bar closes the screen.
 */
package com.dallarel.android.view.inbox;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.data.ApiService;
import app.databinding2.InfoGridBinding;
import app.viewmodel.NotificationDetailViewModel;

import com.appsee.Appsee;
import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.core.data.response.NotificationData;

public class NotificationDetailActivity extends AppCompatActivity {
    public NotificationDetailViewModel viewModel;
    public InfoGridBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);

        // The launching intent must carry this extra. If it is missing, data is null and the getId
        // call below throws.
        NotificationData data = (NotificationData) getIntent().getSerializableExtra("data");

        MyApplication myApplication = MyApplication.from(this);
        ApiService api = myApplication.getComponent();
        viewModel = new NotificationDetailViewModel(this, myApplication, api, data.getId());
        binding.setInfoViewModel(viewModel);

        // The action bar exists only if the theme supplies one, so title and up arrow are set only
        // then.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Detail Kotak Surat");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        viewModel.reset();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and finishes the screen.
        // The event is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
