package app.ui.click

import android.os.Handler
import android.view.View

class DoubleClickHelper : View.OnClickListener {

    private val doubleClickListener: ClickListener
    /**
     * Window in milliseconds after the first click in which further clicks are counted.
     */
    private var delayInterval = 200L
    private var clicks = 0
    /**
     * Handler() binds to the calling thread's Looper, so the helper must be built on a Looper
     * thread.
     */
    private val handler = Handler()
    private var processing = false

    constructor(doubleClickListener: ClickListener) {
        this.doubleClickListener = doubleClickListener
    }

    constructor(doubleClickListener: ClickListener, delayInterval: Long) {
        this.doubleClickListener = doubleClickListener
        this.delayInterval = delayInterval
    }

    override fun onClick(view: View) {
        if (!processing) {
            processing = true
            clicks++
            // once the delay has passed, the number of clicks counted decides single or double click
            if (clicks == 1) handler.postDelayed(object : Runnable {
                override fun run() {
                    // Two clicks 100 ms apart: the runnable posted by the first click sees 2 and
                    // fires one double click. The second click posts no runnable of its own.
                    if (clicks >= 2) doubleClickListener.onDoubleClick(view)
                    if (clicks == 1) doubleClickListener.onSingleClick(view)
                    clicks = 0
                }
            }, delayInterval)
            processing = false
        }
    }
}
