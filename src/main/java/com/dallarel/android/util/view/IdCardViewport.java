/*
 * Erases a rounded rectangle from what its children drew, leaving a see-through frame in the
 * middle of the view. The rectangle is recomputed from the current size on every dispatchDraw,
 * after the children are drawn, and kept in rect for getRect. Every constructor path runs
 * initPaints to set up the two paint fields.
 */
package com.dallarel.android.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dallarel.android.R;

public class IdCardViewport
		extends ViewGroup
{

	public Paint clearPaint = new Paint();
	public Paint borderPaint = new Paint();

	public RectF rect;

	public IdCardViewport( Context context ) {
		super( context );
		initPaints();
	}


	public final void initPaints() {
		clearPaint.setColor( getResources().getColor( android.R.color.transparent ) );
		clearPaint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.CLEAR ) );
		borderPaint.setColor( getResources().getColor( R.color.colorAccent ) );
		// Alpha 70 of 255 leaves the accent colour about 27 percent opaque.
		borderPaint.setAlpha( 70 );
	}


	public IdCardViewport( Context context, AttributeSet attrs ) {
		this( context, attrs, 0 );
		// The three-argument constructor has already called initPaints, and this second call sets
		// the same values again.
		initPaints();
	}


	public IdCardViewport( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
		initPaints();
	}


	@Override
	public void dispatchDraw( Canvas canvas ) {
		super.dispatchDraw( canvas );
		RectF clipRect;
		Paint paint = new Paint();
		paint.setAntiAlias( true );
		paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.CLEAR ) );
		float minSideR = 32;
		float maxSideR = this.getWidth() - minSideR;
		// getBottom minus getTop equals the height, and the frame spans its middle third; a 1500
		// pixel tall view gets top 500 and bottom 1000, inset 32 pixels at each side.
		rect = new RectF( minSideR, ( this.getBottom() - this.getTop() ) / 3, maxSideR, ( this.getBottom() - this.getTop() ) -
																										 ( this.getBottom() - this.getTop() ) /
																										 3 );
		int sideGap = 2;
		clipRect = new RectF( minSideR - sideGap, minSideR - sideGap, maxSideR + sideGap * 2,
							  0.7f * maxSideR + sideGap * 2 );
		Path path = new Path();
		int radius = 8;
		path.addRoundRect( clipRect, radius, radius, Path.Direction.CW );
		// The CLEAR paint erases the area instead of colouring it, with 8 pixel corner radii.
		canvas.drawRoundRect( rect, radius, radius, paint );
	}


	/**
	 * Null until the view has been drawn once.
	 */
	public RectF getRect() {
		return rect;
	}


	/**
	 * This is empty, so children are never given positions.
	 */
	@Override
	public void onLayout( boolean changed, int l, int t, int r, int b ) {}


	@Override
	public boolean shouldDelayChildPressedState() {
		return false;
	}


	@Override
	public void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
		setMeasuredDimension( widthMeasureSpec, heightMeasureSpec );
	}
}
