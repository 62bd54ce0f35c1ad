package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

public final class GlideAccess {

    @NonNull
    public static ImageRequestManager getGlideRequests(@NonNull Context context) {
        // Throws ClassCastException unless the returned manager is an ImageRequestManager.
        return (ImageRequestManager) b.d.a.e_2.e(context);
    }
}
