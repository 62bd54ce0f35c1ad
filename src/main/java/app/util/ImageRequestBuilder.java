package app.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import b.d.a.r.a;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

/**
 * Request builder whose option methods return this builder type.
 *
 * @param <TranscodeType> The type of resource the request loads.
 */
public class ImageRequestBuilder<TranscodeType> extends b.d.a.i_2<TranscodeType> implements Cloneable {

    /**
     * Arguments go to the superclass unchanged. This class adds no state, so each method below
     * only narrows the return type of the inherited one.
     */
    public ImageRequestBuilder(@NonNull b.d.a.e_2 glide, @NonNull b.d.a.j_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override of this kind calls the inherited method and casts its result. The cast is
     * checked at runtime only against ImageRequestBuilder, so any other builder type coming back
     * throws ClassCastException at the call site. The TranscodeType part is not checked.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> E() {
        return (ImageRequestBuilder<TranscodeType>) super.E();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> F() {
        return (ImageRequestBuilder<TranscodeType>) super.F();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> G() {
        return (ImageRequestBuilder<TranscodeType>) super.G();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> d(@DrawableRes int errorId) {
        return (ImageRequestBuilder<TranscodeType>) super.d(errorId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> c(int priority) {
        return (ImageRequestBuilder<TranscodeType>) super.c(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> b(boolean isEnabled) {
        return (ImageRequestBuilder<TranscodeType>) super.b(isEnabled);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> c() {
        return (ImageRequestBuilder<TranscodeType>) super.c();
    }

    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        // The copy keeps the ImageRequestBuilder type only if the inherited clone produces one.
        // The same runtime cast rule applies.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> b() {
        return (ImageRequestBuilder<TranscodeType>) super.b();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> b(@Nullable b.d.a.r.e_2<TranscodeType> listener) {
        return (ImageRequestBuilder<TranscodeType>) super.b(listener);
    }

    /**
     * The 0.0 to 1.0 range is a lint annotation only. This override passes any float through
     * without checking it.
     */
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull b.d.a.n.k.h_2 strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.a(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@DrawableRes int placeholderId) {
        return (ImageRequestBuilder<TranscodeType>) super.a(placeholderId);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(boolean isCacheable) {
        return (ImageRequestBuilder<TranscodeType>) super.a(isCacheable);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(int overrideWidth, int overrideHeight) {
        // Width and height go to the superclass as given. Nothing here checks their sign or size.
        return (ImageRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull b.d.a.n.c_2 signature) {
        return (ImageRequestBuilder<TranscodeType>) super.a(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> ImageRequestBuilder<TranscodeType> a(@NonNull b.d.a.n.e_2<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull Class<?> decodeClass) {
        return (ImageRequestBuilder<TranscodeType>) super.a(decodeClass);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull DownsampleStrategy strategy) {
        return (ImageRequestBuilder<TranscodeType>) super.a(strategy);
    }
    
    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull b.d.a.n.i_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull b.d.a.n.i_2<Bitmap>... transformations) {
        // With generic varargs, Java builds an array of the erased element type, and callers get a
        // possible heap pollution warning.
        return (ImageRequestBuilder<TranscodeType>) super.a(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@NonNull a<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@Nullable b.d.a.r.e_2<TranscodeType> requestListener) {
        // Here and in the three overloads below, the inherited result is discarded and this
        // instance is returned. The caller always gets the same builder back, already changed in
        // place.
        super.a(requestListener);
        return (ImageRequestBuilder<TranscodeType>) this;
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@Nullable Object model) {
        super.a(model);
        return (ImageRequestBuilder<TranscodeType>) this;
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@Nullable String string) {
        super.a(string);
        return (ImageRequestBuilder<TranscodeType>) this;
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@Nullable File file) {
        super.a(file);
        return (ImageRequestBuilder<TranscodeType>) this;
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Unlike the Object, String and File overloads, this one returns the superclass result, so
        // the caller gets whatever instance that produced.
        return (ImageRequestBuilder<TranscodeType>) super.a(resourceId);
    }
}
