/*
 * Returns Glide's per-context request manager cast to ImageRequestManager. The cast fails unless
 * Glide produces that type.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;

public final class GlideAccess {

    @NonNull
    public static ImageRequestManager getGlideRequests(@NonNull Context context) {
        return (ImageRequestManager) Glide.with(context);
    }
}
