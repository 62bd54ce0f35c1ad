/*
 * Customer form that adds a customer when no "user" extra is given and edits that user otherwise,
 * with the title following the same choice. onCreate binds a CustomerFormViewModel. When the view
 * model reports reference data through onReferenceLoaded, the activity fills four spinners from
 * its lists. In edit mode it then selects the entries matching the user's gender, area, province,
 * city and agriculture category, and writes each chosen position into the matching view model
 * field. This keeps the spinners and the form state in step.
 */
package com.dallarel.android.view.dgw;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.FilterFormBinding;
import app.customer.ui.CustomerFormViewModel;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.Reference;

public class AddEditCustomerActivity extends AppCompatActivity implements CustomerFormViewModel.ReferenceLoadedListener {

    public FilterFormBinding binding;
    public CustomerFormViewModel presenter;
    public Login.User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appsee.start(getString(R.string.api_key_appsee));
        // A null user means add mode. Both the title below and the preselection in
        // onReferenceLoaded branch on this.
        user = (Login.User) getIntent().getSerializableExtra("user");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_customer);

        presenter = new CustomerFormViewModel(this, this, user);
        binding.setViewModel(presenter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (user == null)
            getSupportActionBar().setTitle(getString(R.string.add_customer));
        else
            getSupportActionBar().setTitle(getString(R.string.edit_customer));
    }

    @Override
    public void onReferenceLoaded(Reference reference) {

        // All four adapters are built in both modes and kept in locals so the matching loops below
        // can look up positions in them. A raw ArrayAdapter shows each item through its toString.
        ArrayAdapter roleAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, reference.getData().getArea());
        roleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categorySpinner.setAdapter(roleAdapter);

        ArrayAdapter provinceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, reference.getData().getPropinsi());
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.regionSpinner.setAdapter(provinceAdapter);

        ArrayAdapter cityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, reference.getData().getKota());
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.unitSpinner.setAdapter(cityAdapter);

        ArrayAdapter typeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, reference.getData().getJenisPertanian());
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(typeAdapter);

        // Preselection runs only in edit mode and only after the adapters are set, because every
        // position comes from an adapter.
        if (user != null) {

            if (user.getGender() != null) {
                // The comparison ignores case, so "perempuan" also selects position 2. Any other
                // non-null gender selects position 1, and a null gender leaves both the spinner
                // and presenter.gender untouched.
                if (user.getGender().equalsIgnoreCase("Perempuan")) {
                    binding.currencySpinner.setSelection(2);
                    presenter.gender.set(2);
                } else {
                    binding.currencySpinner.setSelection(1);
                    presenter.gender.set(1);
                }
            }

            if (user.getCode_area() != null) {
                // Entries are matched by id, and getPosition then finds the matched entry's index
                // in the adapter. The loop stops at the first match. If no id matches, the spinner
                // keeps its default and areaId is not set.
                for (Login.User.CodeArea role : reference.getData().getArea()) {
                    if (role.getId().equals(user.getCode_area().getId())) {
                        binding.categorySpinner.setSelection(roleAdapter.getPosition(role));
                        // The view model stores the adapter position, not the area id. For
                        // example, a match at the third entry sets areaId to 2.
                        presenter.areaId.set(roleAdapter.getPosition(role));
                        break;
                    }
                }
            }

            // This is the same id match as for the area, applied to the province list, and
            // provinceId receives the position within provinceAdapter.
            if (user.getProvince_id() != null) {
                for (Login.User.Province role : reference.getData().getPropinsi()) {
                    if (role.getId().equals(user.getProvince_id().getId())) {
                        binding.regionSpinner.setSelection(provinceAdapter.getPosition(role));
                        presenter.provinceId.set(provinceAdapter.getPosition(role));
                        break;
                    }
                }
            }

            // This is the same id match, applied to the city list, and cityId receives the
            // position within cityAdapter.
            if (user.getCity_id() != null) {
                for (Login.User.City role : reference.getData().getKota()) {
                    if (role.getId().equals(user.getCity_id().getId())) {
                        binding.unitSpinner.setSelection(cityAdapter.getPosition(role));
                        presenter.cityId.set(cityAdapter.getPosition(role));
                        break;
                    }
                }
            }

            // This is the same id match, applied to the agriculture categories, and agricultureId
            // receives the position within typeAdapter.
            if (user.getAgriculture_category_id() != null) {
                for (Login.User.AgricultureCategory role : reference.getData().getJenisPertanian()) {
                    if (role.getId().equals(user.getAgriculture_category_id().getId())) {
                        binding.typeSpinner.setSelection(typeAdapter.getPosition(role));
                        presenter.agricultureId.set(typeAdapter.getPosition(role));
                        break;
                    }
                }
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
