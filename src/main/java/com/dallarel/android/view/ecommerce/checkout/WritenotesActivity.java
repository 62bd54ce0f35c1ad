/*
 * Edits the free-text note for one shop. The current note and shop index from the intent go into a
 * PaymentInputViewModel. Its onSave callback returns the text as "note" together with the same
 * shop index.
 */
package com.dallarel.android.view.ecommerce.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.checkout.PaymentInputViewModel;
import app.databinding2.ActivityWritenotesBinding;

import com.dallarel.android.R;

public class WritenotesActivity extends AppCompatActivity implements
        PaymentInputViewModel.PaymentInputListener{
    public ActivityWritenotesBinding binding;

    /**
     * The otp parameter carries the note text. CheckoutActivity reads it back under request code
     * 4.
     */
    @Override public void onSave(String otp, int shopIndex) {
        Intent i = new Intent();
        i.putExtra("shopIndex", shopIndex);
        i.putExtra("note",otp);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        String note = i.getStringExtra("note");
        // Falls back to the first shop when no index is passed.
        int shopIndex = i.getIntExtra("shopIndex", 0);

        binding= DataBindingUtil.setContentView(this, R.layout.activity_writenotes);
        PaymentInputViewModel presenter = new PaymentInputViewModel(this, note, shopIndex, this);
        binding.setViewModel(presenter);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_primary_24dp);
            setTitle(R.string.fill_notes);
        }
    }

    /**
     * The up button closes without setting a result, so the caller gets a cancel and keeps the old
     * note.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
