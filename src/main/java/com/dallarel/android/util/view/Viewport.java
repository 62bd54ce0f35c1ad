/*
 * Erases a rounded rectangle from whatever its children drew, leaving a see-through frame across
 * the middle third of the view's height. The rectangle is recomputed from the current size on each
 * dispatchDraw and kept in rect for getRect.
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

public class Viewport
		extends ViewGroup
{

	public RectF rect;

	public Viewport( Context context ) {
		super( context );
	}


	public Viewport( Context context, AttributeSet attrs ) {
		this( context, attrs, 0 );
	}


	public Viewport( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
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
		// The height is divided by integer division; a 1080 by 1500 view gives (32, 500, 1048,
		// 1000).
		rect = new RectF( minSideR, this.getHeight() / 3, maxSideR, this.getHeight() - this.getHeight() / 3 );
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
	 * Null until the first draw.
	 */
	public RectF getRect() {
		return rect;
	}


	/**
	 * This is empty, so children are never positioned.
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
