/*
 * Hosts a web page for a gamification bonus. The view model gets this activity, the layout's web
 * view and the Gamification.Data passed in the "gamification" extra, and is bound to the layout.
 */
package com.dallarel.android.view.gamification;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.AdapterItem;
import app.databinding2.WebContentBinding;
import app.gamification.GamificationViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Gamification;

public class GamificationActivity extends AppCompatActivity implements AdapterItem {

    public GamificationViewModel viewModel;
    public WebContentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gamification);
       viewModel = new GamificationViewModel(this, binding.contentWeb,(Gamification.Data)getIntent().getSerializableExtra("gamification"));
       binding.setWebViewModel(viewModel);

        if (getSupportActionBar() != null) {
            // Fixed title; the up arrow enabled here is handled in onOptionsItemSelected.
            getSupportActionBar().setTitle("Kotak Bonus Point");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so the view model's work ends while the activity is
        // still intact.
        viewModel.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
