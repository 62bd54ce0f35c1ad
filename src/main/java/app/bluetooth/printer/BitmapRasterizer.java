/*
 * Turns a bitmap into a one-bit raster byte stream for a printer. addBitmap sizes a white canvas
 * to the image width and draws the image at the top, tracking the drawn height. toRasterBytes then
 * reads the canvas row by row, packs 8 pixels into each byte behind an 8-byte header, and frees
 * the canvas bitmap. One shared instance holds this state, so each print must call addBitmap
 * before toRasterBytes.
 */
package app.bluetooth.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class BitmapRasterizer {
    public static BitmapRasterizer instance = new BitmapRasterizer();
    public float height;
    public Bitmap bitmap;
    public Canvas canvas;
    public byte[] data;
    public Paint paint;
    public int width;

    public BitmapRasterizer() {
        this.canvas = null;
        this.paint = null;
        this.bitmap = null;
        this.height = 0.0f;
        this.data = null;
    }

    public static BitmapRasterizer getInstance() {
        return instance;
    }

    public int getPrintHeight() {
        // Adds 20 blank rows below the drawn content; a drawn height of 100 gives 120 rows.
        return ((int) this.height) + 20;
    }

    public void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public byte[] toRasterBytes() {
        int k;
        int m;
        Bitmap tmpBitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.width, getPrintHeight());
        // One byte per 8 pixels per row plus the 8-byte header: width 384 with 120 rows gives 48 ×
        // 120 + 8 = 5768 bytes. Pixels past the last full group of 8 are not encoded.
        byte[] ret = new byte[(((this.width / 8) * getPrintHeight()) + 8)];
        ret[0] = (byte) 29;
        ret[1] = (byte) 118;
        ret[2] = (byte) 48;
        ret[3] = (byte) 0;
        ret[4] = (byte) (this.width / 8);
        ret[5] = (byte) 0;
        // Row count as low byte then high byte: 300 rows give 44 and 1.
        ret[6] = (byte) (getPrintHeight() % 256);
        ret[7] = (byte) (getPrintHeight() / 256);
        int pos = 7;
        int j = 0;
        while (j < getPrintHeight()) {
            int i = 0;
            while (i < this.width / 8) {
                int value = 0;
                k = 0;
                while (k < 8) {
                    // Any pixel not exactly white becomes a set bit, and the leftmost pixel of the
                    // group goes in the top bit (k = 0 shifts by 7).
                    value = ((tmpBitmap.getPixel((i * 8) + k, j) == Color.WHITE ? 0 : 1) << (7 - k)) + value;
                    k++;
                }
                this.data[i] = (byte) value;
                i++;
            }
            for (m = 0; m < this.width / 8; m++) {
                pos++;
                ret[pos] = this.data[m];
            }
            j++;
        }
        if (this.bitmap != null) {
            // The canvas is freed after encoding, so the next call needs a fresh addBitmap first.
            this.bitmap.recycle();
            this.bitmap = null;
        }
        return ret;
    }

    public void addBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            initCanvas(bitmap.getWidth());
        }
        if (this.paint == null) {
            initPaint();
        }
        if (bitmap == null) {
            return;
        }
        drawImage(0.0f, 0.0f, bitmap);
    }

    public void initCanvas(int width) {
        // The canvas is ten times as tall as it is wide; the drawn height plus 20 must fit inside
        // it for the crop in toRasterBytes to succeed.
        this.bitmap = Bitmap.createBitmap(width, width * 10, Bitmap.Config.RGB_565);
        this.canvas = new Canvas(this.bitmap);
        this.canvas.drawColor(Color.WHITE);
        this.height = 0.0f;
        this.width = width;
        this.data = new byte[(this.width / 8)];
    }

    public void drawImage(float x, float y, Bitmap bitmap) {
        try {
            this.canvas.drawBitmap(bitmap, x, y, null);
            if (this.height < bitmap.getHeight() + y) {
                this.height = y + bitmap.getHeight();
            }
            if (bitmap == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (bitmap == null) {
                return;
            }
        } catch (Throwable th) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            throw th;
        }
        // The passed bitmap is recycled after drawing, even when drawing threw, so callers must
        // not use it afterwards.
        bitmap.recycle();
    }
}
