/*
 * Base bindable view model that holds a context, a product and a CompositeDisposable, and gives
 * subclasses empty start, stop and activity-result hooks to override.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.BaseObservable;

import app.ClaimCallback;

import com.dallarel.android.model.Product;

import io.reactivex.disposables.CompositeDisposable;


public class DisposableViewModel extends BaseObservable implements
        EmptyContract, ClaimCallback {

    public Context context;
    public Product product;
    public CompositeDisposable disposables;

    public void onStart() {

    }

    public void onStop() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Disposes every subscription in the container, so the disposables field must be assigned
     * before this is called.
     */
    public void dispose(){
        disposables.dispose();
    }
}
