/*
 * Observable base model that holds a shared Context for subclasses and implements ClaimCallback.
 */
package app.base;

import android.content.Context;

import androidx.databinding.BaseObservable;

import app.ClaimCallback;

public class BaseViewModel extends BaseObservable implements ClaimCallback {

    private final String TAG = this.getClass().getSimpleName();
    public Context context;

}
