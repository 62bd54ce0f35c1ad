/*
 * Shows the detail of one point-history entry passed in the "data" extra, choosing between two
 * layouts and view models by the entry's reference type, and sends the share menu action to
 * whichever view model was created. showDetail sets referenceType and fills either
 * binding/presenter or binding2/presenter2. onOptionsItemSelected then reads referenceType to pick
 * which presenter to call. The types "plnpre", "plnpost" and "pulsa" use the PLN postpaid layout,
 * and every other type uses the default layout.
 */
package com.dallarel.android.view.point;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ActivityDetailPointHistoryBinding;
import app.databinding2.ActivityPlnPostpaidDetailPointHistoryBinding;
import app.viewmodel.PointHistoryItemViewModel;
import app.viewmodel.PlnPostpaidDetailPointHistoryViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.PointHistory;

public class DetailPointHistoryActivity extends AppCompatActivity {

    public ActivityDetailPointHistoryBinding binding;
    public PointHistoryItemViewModel presenter;

    public ActivityPlnPostpaidDetailPointHistoryBinding binding2;
    public PlnPostpaidDetailPointHistoryViewModel presenter2;

    /**
     * Stays "default" unless showDetail sees one of the three special types, so the share action
     * then goes to presenter rather than presenter2.
     */
    public String referenceType = "default";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        // The action bar is set up after showDetail, which needs a content view to exist; finish()
        // inside showDetail does not return early, so these lines still run.
        showDetail((PointHistory.Data.History) getIntent().getSerializableExtra("data"));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.detail_point_history));
        }
    }

    public final void showDetail(PointHistory.Data.History data){
        // A missing entry, reference or type finishes the activity without setting any content
        // view, so neither presenter is created.
        if (data == null || data.getReference() == null || data.getReference().getType() == null) {
            finish();
        } else {
            // E.g. type "plnpost" stores "plnpost" in referenceType, inflates
            // activity_pln_postpaid_detail_point_history and binds a new presenter2; "plnpre" and
            // "pulsa" do exactly the same.
            switch (data.getReference().getType()) {
                case "plnpre" :
                    referenceType = data.getReference().getType();
                    binding2 = DataBindingUtil.setContentView(this, R.layout.activity_pln_postpaid_detail_point_history);
                    presenter2 = new PlnPostpaidDetailPointHistoryViewModel(this, data);
                    binding2.setViewModel(presenter2);
                    break;
                case "plnpost" :
                    referenceType = data.getReference().getType();
                    binding2 = DataBindingUtil.setContentView(this, R.layout.activity_pln_postpaid_detail_point_history);
                    presenter2 = new PlnPostpaidDetailPointHistoryViewModel(this, data);
                    binding2.setViewModel(presenter2);
                    break;
                case "pulsa" :
                    referenceType = data.getReference().getType();
                    binding2 = DataBindingUtil.setContentView(this, R.layout.activity_pln_postpaid_detail_point_history);
                    presenter2 = new PlnPostpaidDetailPointHistoryViewModel(this, data);
                    binding2.setViewModel(presenter2);
                    break;
                // Any other type leaves referenceType as "default", which is what routes the share
                // action to presenter.
                default:
                    binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_point_history);
                    presenter = new PointHistoryItemViewModel(this, data);
                    binding.setViewModel(presenter);
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated share menu visible.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_share:
                // These cases must mirror the switch in showDetail; a type added to only one of
                // them would call a presenter that was never created.
                switch (referenceType) {
                    case "plnpost" :
                        // The same masterLayout view is passed twice, once cast to ScrollView, so
                        // every layout used here needs a ScrollView with id masterLayout or the
                        // cast throws ClassCastException.
                        presenter2.share((ScrollView) findViewById(R.id.masterLayout), findViewById(R.id.masterLayout), referenceType);
                        break;
                    case "pulsa" :
                        presenter2.share((ScrollView) findViewById(R.id.masterLayout), findViewById(R.id.masterLayout), referenceType);
                        break;
                    case "plnpre" :
                        presenter2.share((ScrollView) findViewById(R.id.masterLayout), findViewById(R.id.masterLayout), referenceType);
                        break;
                    default:
                        presenter.share((ScrollView) findViewById(R.id.masterLayout), findViewById(R.id.masterLayout), referenceType);
                        break;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
