package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;

/**
 * Request manager whose entry points return ImageRequestBuilder in place of the inherited builder
 * type.
 */
public class ImageRequestManager extends b.d.a.j_2 {

    public ImageRequestManager(
            @NonNull b.d.a.e_2 glide,
            @NonNull b.d.a.o.h_2 lifecycle,
            @NonNull b.d.a.o.m_2 requestManagerTreeNode,
            @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Bitmap> b() {
        // These casts succeed only if the inherited method yields an ImageRequestBuilder.
        // Otherwise ClassCastException is thrown at the call site.
        return (ImageRequestBuilder<Bitmap>) super.b();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> c() {
        return (ImageRequestBuilder<Drawable>) super.c();
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Builds the builder directly with this manager, so a typed builder from here is always an
        // ImageRequestBuilder.
        return new ImageRequestBuilder<>(c, this, resourceClass, e);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> a(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.a(string);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> a(@Nullable File file) {
        return (ImageRequestBuilder<Drawable>) super.a(file);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> a(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.a(resourceId);
    }

    @Override
    public void a(@NonNull b.d.a.r.f_2 options) {
        // Options of any other type are merged into a new GlideRequestOptions first, so the
        // superclass only ever receives that type.
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            super.a(new GlideRequestOptions().a(options));
        }
    }
}
