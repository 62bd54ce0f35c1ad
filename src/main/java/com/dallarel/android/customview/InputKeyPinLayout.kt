/*
 * Turns a numeric keypad layout into a callback source. The layout is inflated into this
 * LinearLayout, and each of ten digit buttons plus a backspace image gets a click handler that
 * forwards to the current listener. The listener is read when each click happens, so it may be
 * assigned or replaced after construction, and while it is null, taps are dropped. The three
 * shorter constructors chain into the three-argument one, and the four-argument constructor
 * repeats the same wiring, so any change to the keys must be made in both bodies.
 */
package com.dallarel.android.customview

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.dallarel.android.R

class InputKeyPinLayout : LinearLayout {

    /**
     * Null by default; each click handler reads it when the tap happens rather than capturing it
     * at construction.
     */
    var listener: KeyPinListener? = null

    /**
     * onDigit receives the character '0' through '9' for the tapped button; onBackspace is fired
     * by the backspace image.
     */
    interface KeyPinListener {
        fun onDigit(digit: Char)

        fun onBackspace()
    }

    constructor(context: Context) : this(context, null)

    /**
     * Passes 0 as defStyleAttr, so no default style attribute is applied.
     */
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the keypad's views become children of this layout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.custom_view_input_key_pin, this, true)
        findViewById<AppCompatButton>(R.id.input1Text).setOnClickListener { listener?.onDigit('1') }
        findViewById<AppCompatButton>(R.id.input2Text).setOnClickListener { listener?.onDigit('2') }
        findViewById<AppCompatButton>(R.id.input3Text).setOnClickListener { listener?.onDigit('3') }
        findViewById<AppCompatButton>(R.id.input4Text).setOnClickListener { listener?.onDigit('4') }
        findViewById<AppCompatButton>(R.id.input5Text).setOnClickListener { listener?.onDigit('5') }
        findViewById<AppCompatButton>(R.id.input6Text).setOnClickListener { listener?.onDigit('6') }
        findViewById<AppCompatButton>(R.id.input7Text).setOnClickListener { listener?.onDigit('7') }
        findViewById<AppCompatButton>(R.id.input8Text).setOnClickListener { listener?.onDigit('8') }
        findViewById<AppCompatButton>(R.id.input9Text).setOnClickListener { listener?.onDigit('9') }
        findViewById<AppCompatButton>(R.id.input0Text).setOnClickListener { listener?.onDigit('0') }
        findViewById<ImageView>(R.id.inputBackSpaceText).setOnClickListener { listener?.onBackspace() }
    }

    /**
     * Only usable from API 21, where LinearLayout gains the constructor that takes defStyleRes.
     */
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_input_key_pin, this, true)
        findViewById<AppCompatButton>(R.id.input1Text).setOnClickListener { listener?.onDigit('1') }
        findViewById<AppCompatButton>(R.id.input2Text).setOnClickListener { listener?.onDigit('2') }
        findViewById<AppCompatButton>(R.id.input3Text).setOnClickListener { listener?.onDigit('3') }
        findViewById<AppCompatButton>(R.id.input4Text).setOnClickListener { listener?.onDigit('4') }
        findViewById<AppCompatButton>(R.id.input5Text).setOnClickListener { listener?.onDigit('5') }
        findViewById<AppCompatButton>(R.id.input6Text).setOnClickListener { listener?.onDigit('6') }
        findViewById<AppCompatButton>(R.id.input7Text).setOnClickListener { listener?.onDigit('7') }
        findViewById<AppCompatButton>(R.id.input8Text).setOnClickListener { listener?.onDigit('8') }
        findViewById<AppCompatButton>(R.id.input9Text).setOnClickListener { listener?.onDigit('9') }
        findViewById<AppCompatButton>(R.id.input0Text).setOnClickListener { listener?.onDigit('0') }
        findViewById<ImageView>(R.id.inputBackSpaceText).setOnClickListener { listener?.onBackspace() }
    }
}
