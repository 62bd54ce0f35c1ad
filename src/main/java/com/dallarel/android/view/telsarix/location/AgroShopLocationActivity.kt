/*
 * Shows a screen with a toolbar and a sliding-up panel: an EventBus GameEvent expands the panel,
 * and the OK button or a tap on the faded area collapses it. Up finishes the activity, and the
 * subscriber is registered in onStart and unregistered in onDestroy.
 */
package com.dallarel.android.view.telsarix.location

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.event.GameEvent
import com.dallarel.android.R
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgroShopLocationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agroshop_location)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        findViewById<TextView>(R.id.ok_btn).setOnClickListener {
            findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setFadeOnClickListener {
            findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on the main thread because it changes a view; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowEmptyLayout(withdrawEvent: GameEvent) {
        findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    public override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground but unregistering waits for onDestroy, so
        // this check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
