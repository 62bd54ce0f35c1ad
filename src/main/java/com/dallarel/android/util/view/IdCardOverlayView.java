/*
 * Covers the view's children with a dimmed layer that has a clear rectangle cut out of it. The
 * layer is painted once into an offscreen bitmap by buildOverlay. dispatchDraw calls buildOverlay
 * when the bitmap is null and then draws the bitmap over the children. onLayout drops the bitmap,
 * so the next draw rebuilds it at the current size. rect, read through getRect, is only set once a
 * draw has happened.
 */
package com.dallarel.android.util.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dallarel.android.R;

public class IdCardOverlayView
		extends LinearLayout
{

	public Bitmap overlayBitmap;

	public RectF rect;

	public IdCardOverlayView( Context context ) {
		super( context );
	}


	// Dimmed background with a transparent cut-out for the card frame
	public void buildOverlay() {
		Canvas overlayCanvas;
		RectF overlayRect;
		Paint clearPaint;
		// Bitmap.createBitmap rejects a zero width or height, so this needs the view to have been
		// laid out with a real size.
		overlayBitmap = Bitmap.createBitmap( this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888 );
		overlayCanvas = new Canvas( overlayBitmap );
		overlayRect = new RectF( 0, 0, this.getWidth(), this.getHeight() );
		float minSideR = 32;
		float maxSideR = overlayRect.right - minSideR;
		// The frame is inset 32 pixels from each side and a quarter of the height, by integer
		// division, from top and bottom; a 1080 by 1600 view gives (32, 400, 1048, 1200).
		rect =
				new RectF( minSideR, this.getHeight() / 4, maxSideR, this.getHeight() -
																										  this.getHeight() /
																										  4 );
		clearPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		clearPaint.setColor( getResources().getColor( R.color.black_half_transparent ) );
		overlayCanvas.drawRect( overlayRect, clearPaint );
		clearPaint.setColor( Color.TRANSPARENT );
		// SRC_OUT keeps the source only where the destination was empty. Because the source colour
		// is fully transparent, every dimmed pixel under the shape ends up fully transparent,
		// which makes the hole.
		clearPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_OUT ) );
		int centerX = getWidth() / 2;
		int centerY = getHeight() / 2;
		int radius = getResources().getDimensionPixelSize( R.dimen.radius );
		overlayCanvas.drawRect( rect, clearPaint );
	}


	/**
	 * Null until the first draw has built the overlay.
	 */
	public RectF getRect() {
		return rect;
	}


	@Override
	public void dispatchDraw( Canvas canvas ) {
		super.dispatchDraw( canvas );
		if ( overlayBitmap == null ) {
			buildOverlay();
		}
		canvas.drawBitmap( overlayBitmap, 0, 0, null );
	}


	@Override
	public boolean isInEditMode() {
		return true;
	}


	public IdCardOverlayView( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}


	public IdCardOverlayView( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
	}


	@TargetApi( Build.VERSION_CODES.LOLLIPOP )
	public IdCardOverlayView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super( context, attrs, defStyleAttr, defStyleRes );
	}


	@Override
	public void onLayout( boolean changed, int l, int t, int r, int b ) {
		super.onLayout( changed, l, t, r, b );

		// This runs on every layout pass, changed or not, so each pass costs a new bitmap on the
		// next draw.
		overlayBitmap = null;
	}

}
