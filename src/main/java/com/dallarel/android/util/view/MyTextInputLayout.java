/*
 * Extends the Material text input layout so that each setError also toggles its second child:
 * hidden for a null or blank message, shown otherwise.
 */
package com.dallarel.android.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class MyTextInputLayout
		extends TextInputLayout
{

	public MyTextInputLayout(
			Context context ) {
		super( context );
	}


	public MyTextInputLayout(
			Context context,
			AttributeSet attrs ) {
		super( context, attrs );
	}


	public MyTextInputLayout(
			Context context,
			AttributeSet attrs,
			int defStyleAttr ) {
		super( context, attrs, defStyleAttr );
	}


	@Override
	public void setError( CharSequence error ) {
		super.setError( error );

		// Child index 1 is the one toggled, and the null check skips layouts with fewer children.
		View layout = getChildAt( 1 );
		if ( layout != null ) {
			// Whitespace-only text counts as blank, so "  " hides the child.
			if ( error == null || "".equals( error.toString().trim() ) ) {
				layout.setVisibility( View.GONE );
			}
			else {
				layout.setVisibility( View.VISIBLE );
			}
		}
	}
}
