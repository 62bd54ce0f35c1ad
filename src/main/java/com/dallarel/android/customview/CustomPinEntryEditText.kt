package com.dallarel.android.customview

import android.content.Context
import android.util.AttributeSet
import com.alimuzaffar.lib.pin.PinEntryEditText

/** The PIN field of the login, register and payment PIN screens: the library's PIN entry field. */
class CustomPinEntryEditText : PinEntryEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
