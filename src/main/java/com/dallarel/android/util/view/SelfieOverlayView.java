/*
 * Dims the view's children except for a circle and a rectangle cut out of the dimming. Their
 * positions and sizes come from dimension resources rather than from the view's height.
 * buildOverlay paints both into an offscreen bitmap the first time dispatchDraw finds it null, and
 * dispatchDraw then draws that bitmap over the children. onLayout drops the bitmap so the next
 * draw rebuilds it for the current size. rect holds the rectangle for getRect once a draw has
 * happened.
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

public class SelfieOverlayView
		extends LinearLayout
{

	public Bitmap overlayBitmap;

	public RectF rect;

	public SelfieOverlayView( Context context ) {
		super( context );
	}


	// Dimmed background with transparent cut-outs for the face circle and the card frame
	public void buildOverlay() {
		Canvas overlayCanvas;
		RectF overlayRect;
		Paint clearPaint;
		overlayBitmap = Bitmap.createBitmap( this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888 );
		overlayCanvas = new Canvas( overlayBitmap );
		overlayRect = new RectF( 0, 0, this.getWidth(), this.getHeight() );
		clearPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
		clearPaint.setColor( getResources().getColor( R.color.black_half_transparent ) );
		overlayCanvas.drawRect( overlayRect, clearPaint );
		clearPaint.setColor( Color.TRANSPARENT );
		// SRC_OUT with a fully transparent colour turns every pixel it covers fully transparent,
		// cutting both shapes out of the dimmed fill.
		clearPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.SRC_OUT ) );
		// getWidth() / 2 is integer division done before the float conversion, so an odd width
		// such as 1081 gives 540.
		float centerX = getWidth() / 2;
		// The circle centre sits a fixed pixel distance below the top edge, whatever the view's
		// height.
		float centerY = getResources().getDimensionPixelSize( R.dimen.margin_top_selfie_circle_frame );
		float radius = getResources().getDimensionPixelSize( R.dimen.radius );
		overlayCanvas.drawCircle( centerX, centerY, radius, clearPaint );

		int sideRect = getResources().getDimensionPixelSize( R.dimen.margin_width_square_frame );
		float minSideR = sideRect;
		float maxSideR = this.getWidth() - sideRect;
		float minTopR = getResources().getDimensionPixelSize( R.dimen.margin_top_selfie_square_frame );
		float heightCard = getResources().getDimensionPixelSize( R.dimen.height_id_card_frame );
		// The rectangle spans the full width less the side margin on each side; with width 1080,
		// margin 40, top 900 and card height 600 it is (40, 900, 1040, 1500).
		rect = new RectF( minSideR, minTopR, maxSideR, minTopR + heightCard );
		overlayCanvas.drawRect( rect, clearPaint );
	}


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


	public SelfieOverlayView( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}


	public SelfieOverlayView( Context context, AttributeSet attrs, int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
	}


	@TargetApi( Build.VERSION_CODES.LOLLIPOP )
	public SelfieOverlayView( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes ) {
		super( context, attrs, defStyleAttr, defStyleRes );
	}


	@Override
	public void onLayout( boolean changed, int l, int t, int r, int b ) {
		super.onLayout( changed, l, t, r, b );

		// This forces buildOverlay on the next draw so that the bitmap matches the new size.
		overlayBitmap = null;
	}

}
