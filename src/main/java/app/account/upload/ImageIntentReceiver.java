/*
 * Takes an image file from the "image" extra and a name from the "name" extra of an intent, and
 * passes each to the listener in that order. The listener is the context itself, which must
 * implement ImageResultListener.
 */
package app.account.upload;

import android.content.Context;
import android.content.Intent;

import app.viewmodel.PhoneContactPicker;

import java.io.File;

public class ImageIntentReceiver extends PhoneContactPicker implements IntentReceiver {

    public ImageResultListener listener;

    public ImageIntentReceiver(Context context) {
        // Sets the context field inherited from PhoneContactPicker.
        this.context = context;
        // The cast throws a ClassCastException if the context does not implement
        // ImageResultListener.
        listener = (ImageResultListener) context;
    }

    @Override
    public void handleIntent(Intent intent) {
        File file = (File) intent.getSerializableExtra("image");
        String name = intent.getStringExtra("name");

        listener.onImageReceived(file);
        listener.onNameReceived(name);
    }

    @Override
    public ImageIntentReceiver getReceiver() {
        return this;
    }
}
