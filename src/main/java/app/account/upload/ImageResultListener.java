/*
 * Receives the file first, then its name, from ImageIntentReceiver.handleIntent.
 */
package app.account.upload;

import java.io.File;

public interface ImageResultListener {

    void onImageReceived(File file);

    void onNameReceived(String name);
}
