package app.dialog.util;

import android.content.ContentResolver;
import android.content.Context;

/** Addresses of the app's own resources, as the image loader takes them. */
public class TvViewModel {

    /** "android.resource://<package>/", to which a resource id is appended. */
    public static String getResourcePathPrefix(Context context) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/";
    }
}
