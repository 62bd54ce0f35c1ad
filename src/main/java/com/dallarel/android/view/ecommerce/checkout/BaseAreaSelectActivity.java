/*
 * Shows the areas at one of three levels and returns the one the user taps. The "pagetype" extra
 * picks the level: 1 is province, 2 is city, 3 is district, and the default is 1. onCreate builds
 * an AreaListViewModel for that level, copies the parent id from the intent into it and starts
 * loading. It then attaches an AreaAdapter, which the load callback refills later. A tap writes
 * the item's name and id under keys specific to the level and finishes with RESULT_OK.
 */
package com.dallarel.android.view.ecommerce.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AreaAdapter;
import app.checkout.AreaListViewModel;
import app.databinding2.AreaSelectBinding;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.response.AreaResponse;

import java.util.List;

public class BaseAreaSelectActivity extends AppCompatActivity  implements
        AreaListViewModel.AreaLoadListener, AreaAdapter.OnAreaClickListener{

    public AreaListViewModel presenter;
    public AreaSelectBinding binding;
    public int pageType;
    public AreaAdapter adapter;


    /**
     * Level 2 needs the chosen province id and level 3 needs the chosen city id to narrow the
     * list. Level 1 sets neither. loadAreas runs in every case, after any parent id has been set.
     */
    public final void applyPreviousSelection(Intent i){
        if(pageType == 2){
            String provinceId = i.getStringExtra("provinceId");
            binding.getViewModel().setProvinceId(provinceId);
        }
        else if(pageType == 3){
            String cityId = i.getStringExtra("cityId");
            binding.getViewModel().setCityId(cityId);
        }

        binding.getViewModel().loadAreas();
    }

    /**
     * A pagetype outside 1 to 3 leaves the default activity title.
     */
    public final void updateTitle(){
        if(pageType == 1) {
            setTitle(R.string.choose_province);
        }
        else if(pageType == 2) {
            setTitle(R.string.choose_city_or_kab);
        }
        else if(pageType == 3) {
            setTitle(R.string.choose_district);
        }
    }

    /**
     * The keys depend on the level so the caller can tell whether a province, a city or a district
     * was chosen. With a pagetype outside 1 to 3 the result has no extras but is still RESULT_OK.
     */
    @Override public void onClickItem(com.dallarel.android.model.response.AreaResponse.Item item) {
        Intent i = new Intent();

        if(pageType == 1) {
            i.putExtra("provinceName", item.getName());
            i.putExtra("provinceId", item.getId());
        }else if (pageType == 2){
            i.putExtra("cityName", item.getName());
            i.putExtra("cityId", item.getId());
        }else if (pageType == 3){
            i.putExtra("districtName", item.getName());
            i.putExtra("districtId", item.getId());
         }
        setResult(RESULT_OK,i);
        finish();
    }

    /**
     * Replaces every adapter row with the loaded list.
     */
    @Override public void onCompleteLoadAtrea(List<com.dallarel.android.model.response.AreaResponse.Item> items) {
        adapter.setData(items);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Appsee.start(getString(R.string.api_key_appsee));

        binding= DataBindingUtil.setContentView(this, R.layout.activity_areaselect);
        Intent i = getIntent();
        // When the extra is missing, the screen falls back to level 1, the province list.
        pageType = i.getIntExtra("pagetype",1);
        presenter= new AreaListViewModel(this,pageType, this);
        binding.setViewModel(presenter);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp);
            // The title is set only when an action bar exists.
            updateTitle();
        }

        applyPreviousSelection(i);
        setupList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Must run after the view model is bound, because it reads binding.getViewModel().items for
     * the first rows.
     */
    public final void setupList() {

        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(llm);

        adapter = new AreaAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        adapter.setData(binding.getViewModel().items);
    }
}
