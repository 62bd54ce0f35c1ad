/*
 * Shrinks a photo on disk to fit within 612x816, applies its EXIF rotation and writes it back as
 * JPEG over the same file, working on an AsyncTask background thread. The constructor calls
 * onStart at once, and doInBackground runs compressImage. On the main thread, onPostExecute calls
 * onFinish, then onSuccess if the written path decodes to a bitmap, otherwise onFailure.
 * compressImage returns the path, or null when an OutOfMemoryError is caught or the file cannot be
 * written.
 */
package app.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class ImageCompressTask extends AsyncTask<String, Void, String> {
    public CompressCallback callback;
    @SuppressLint("StaticFieldLeak")
    public String path;

    public interface CompressCallback {
        void onStart();

        void onFinish();

        void onSuccess();

        void onFailure();
    }

    public ImageCompressTask(String path, CompressCallback callback) {
        this.path = path;
        this.callback = callback;
        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    @Override
    public String doInBackground(String... params) {
        return this.compressImage();
    }

    public final String compressImage() {
        String filePath = this.path;

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        Bitmap scaledBitmap;

        BitmapFactory.Options options = new BitmapFactory.Options();

        // This first decode fills in only outWidth and outHeight; no pixels are loaded.
        options.inJustDecodeBounds = true;

        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        Timber.d("width: "+ actualWidth+", height : "+ actualHeight);

        float imgRatio = (float) actualWidth / (float) actualHeight;

        // 0.75 is maxWidth/maxHeight. Example: 3000x4000 has ratio exactly 0.75 and becomes
        // 612x816. 4000x3000 has ratio 1.33, so width becomes 612 and height about 3000*612/4000 =
        // 459.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {

            // For images taller than 3:4, the height is the limit and the width shrinks by the
            // same factor.
            if (imgRatio < 0.75f) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > 0.75f) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }

        // The second decode loads every pixel at the source size because no inSampleSize is set,
        // which is why it catches OutOfMemoryError.
        options.inJustDecodeBounds = false;

        options.inDither = false;

        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            return null;
        }

        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
            return null;
        }

        // options.outWidth and outHeight still hold the source size, so these ratios map the
        // source onto the target size.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The source is drawn centred on the target's midpoint, and the matrix scales it about
        // that point, so it exactly fills scaledBitmap.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);
            // The default 0 stands for a missing tag. It, and any value other than the three
            // rotations, leaves the matrix as identity, so the bitmap is only copied.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Timber.d("EXIF%s", orientation);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
                Timber.d("EXIF%s", orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
                Timber.d("EXIF%s", orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
                Timber.d("EXIF%s", orientation);
            }
            // A rotation of 90 or 270 swaps the width and height of the result.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            // If EXIF cannot be read, the scaled but unrotated bitmap is still saved.
            e.printStackTrace();
        }

        String id = this.path;

        try {
            // This overwrites the source file. Quality 100 means the file shrinks only through the
            // smaller dimensions.
            FileOutputStream out = new FileOutputStream(id);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return id;
    }

    @Override
    public void onPostExecute(String id) {
        super.onPostExecute(id);

        // Handler to determine what happens after compression
        if (callback != null) {
            callback.onFinish();
        }

        // On failure id is null and path keeps its earlier value.
        path = id != null ? id : path;
        // Success means compression completed and the file at path still decodes to a bitmap.
        // onFinish always comes before onSuccess or onFailure.
        Bitmap bmp = id == null ? null : BitmapFactory.decodeFile(path, new BitmapFactory.Options());
        if (bmp != null && this.callback != null) {
            this.callback.onSuccess();
        } else if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
