package app.util;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import b.d.a.r.a;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Request options whose chained calls keep this type. */
public final class GlideRequestOptions extends b.d.a.r.f_2 implements Cloneable {

    /**
     * Each override calls the superclass and casts the result back, so chained calls keep this
     * type. The cast holds only while the superclass returns this object or one of the same class.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions b(boolean signErrors) {
        return (GlideRequestOptions) super.b(signErrors);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@FloatRange(from = 0, to = 1) float l) {
        return (GlideRequestOptions) super.a(l);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions G() {
        return (GlideRequestOptions) super.G();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions F() {
        return (GlideRequestOptions) super.F();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    @Override
    @NonNull
    public GlideRequestOptions D() {
        super.D();
        return this;
    }

    @Override
    @NonNull
    public GlideRequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions d(@DrawableRes int resId) {
        return (GlideRequestOptions) super.d(resId);
    }

    /**
     * The cast relies on super.clone() keeping the runtime class, as Object.clone does.
     */
    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions a(@NonNull b.d.a.n.i_2<Bitmap> transformation) {
        return (GlideRequestOptions)super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@DrawableRes int resId) {
        return (GlideRequestOptions)super.a(resId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull a<?> requestOptions) {
        return (GlideRequestOptions)super.a(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull b.d.a.n.c_2 key) {
        return (GlideRequestOptions)super.a(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(boolean flag) {
        return (GlideRequestOptions) super.a(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    /**
     * Width and height are passed through in that order.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull Class<?> transformClass) {
        return (GlideRequestOptions) super.a(transformClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions a(@NonNull b.d.a.n.k.h_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions a(@NonNull b.d.a.n.e_2<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.a(option, value);
    }
}
