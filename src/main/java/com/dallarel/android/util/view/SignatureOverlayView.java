/*
 * Dims the view's children except for one large rectangle, painted once into an offscreen bitmap.
 * dispatchDraw builds the bitmap through buildOverlay when it is null and draws it over the
 * children. onLayout clears the bitmap so the next draw rebuilds it at the current size. rect is
 * exposed through getRect and stays null until the first draw.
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

public class SignatureOverlayView
		extends LinearLayout
{

	public Bitmap overlayBitmap;

	public RectF rect;

	public SignatureOverlayView( Context context ) {
		super( context );
	}


	// Dimmed background with a transparent cut-out for the signature frame
	public void buildOverlay() {
		Canvas overlayCanvas;
		RectF overlayRect;
		Paint clearPaint;
		float minSideR = 32;
		float maxSideR = this.getWidth() - minSideR;
		overlayBitmap = Bitmap.createBitmap( this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888 );
		overlayCanvas = new Canvas( overlayBitmap );
		overlayRect = new RectF( 0, 0, this.getWidth(), this.getHeight() );
		// The frame is inset 32 pixels at each side and one sixth of the height, by integer
		// division, at top and bottom; a 1080 by 1200 view gives (32, 200, 1048, 1000).
		rect =
				new RectF( minSideR, this.getHeight() / 6, maxSideR, this.getHeight() - this.getHeight() / 6 );
		clearPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		clearPaint.setColor( getResources().getColor( R.color.black_half_transparent ) );
		overlayCanvas.drawRect( overlayRect, clearPaint );
		clearPaint.setColor( Color.TRANSPARENT );
		// SRC_OUT with a transparent colour clears the covered pixels to full transparency, making
		// the hole.
		clearPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_OUT ) );
		overlayCanvas.drawRect( rect, clearPaint );
	}


	public RectF getRect() {
		return rect;
	}


	@Override
	public void dispatchDraw( Canvas canvas ) {
		super.dispatchDraw( canvas );
		// The bitmap is built here because the view's size is only known once it has been laid
		// out.
		if ( overlayBitmap == null ) {
			buildOverlay();
		}
		canvas.drawBitmap( overlayBitmap, 0, 0, null );
	}


	@Override
	public boolean isInEditMode() {
		return true;
	}


	public SignatureOverlayView( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}


	public SignatureOverlayView( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
	}


	@TargetApi( Build.VERSION_CODES.LOLLIPOP )
	public SignatureOverlayView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super( context, attrs, defStyleAttr, defStyleRes );
	}


	@Override
	public void onLayout( boolean changed, int l, int t, int r, int b ) {
		super.onLayout( changed, l, t, r, b );

		// This runs on every layout pass, so the next draw always rebuilds the bitmap at the
		// current size.
		overlayBitmap = null;
	}

}
