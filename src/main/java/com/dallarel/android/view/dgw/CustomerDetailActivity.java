/*
 * Shows one customer's details. The Login.User passed as the "data" extra seeds a
 * CustomerItemViewModel, which is bound to the layout. While the activity exists it is registered
 * on the default EventBus, and the user carried by each UserEvent posted there is handed to the
 * view model through setUser.
 */
package com.dallarel.android.view.dgw;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.CustomerDetailBinding;
import app.event.UserEvent;
import app.customer.ui.CustomerItemViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Achievement;
import com.dallarel.android.model.Login;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerDetailActivity extends AppCompatActivity {

    public CustomerItemViewModel presenter;

    public CustomerDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_customer);

        presenter = new CustomerItemViewModel(this, (Login.User) getIntent().getSerializableExtra("data"));
        binding.setViewModel(presenter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.detail_customer));

        Achievement.Data achievement = (Achievement.Data) getIntent().getSerializableExtra("a");

        // Registering in onCreate is paired with unregistering in onDestroy. Without the
        // unregister, the bus would keep a reference to the destroyed activity and keep delivering
        // events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs this handler on the UI thread even when the event is posted from a
     * background thread, so setUser may touch bound views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserEvent event) {
        presenter.setUser(event.getUser());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
