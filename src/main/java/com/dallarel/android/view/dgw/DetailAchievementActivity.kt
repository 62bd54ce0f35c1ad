/*
 * Shows the Achievement.Data passed in the "data" extra as a vertical list through
 * AchievementAdapter, with an up button that closes the screen. onCreate reads the extra first,
 * then builds the list and the action bar.
 */
package com.dallarel.android.view.dgw

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.appsee.Appsee
import com.dallarel.android.R
import app.adapter.AchievementAdapter
import com.dallarel.android.model.Achievement

import kotlinx.android.synthetic.main.activity_detail_achievement.*

class DetailAchievementActivity : AppCompatActivity() {
    private var achievement: Achievement.Data? = null

    private fun setUpRecyclerView() {
        // The data is set after the adapter and layout manager are attached, and may be null.
        val adapter = AchievementAdapter(this)
        recyclerView.adapter = adapter
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        adapter.setData(achievement)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_achievement)
        Appsee.start(getString(R.string.api_key_appsee))
        // The safe cast leaves achievement null if the "data" extra is missing or of another type. It must run
        // before setUpRecyclerView, which passes achievement to the adapter.
        achievement = intent.getSerializableExtra("data") as? Achievement.Data
        setUpRecyclerView()
        // The !! throws if the theme gives this activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = getString(R.string.detail_achievement)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up only finishes; no result is set.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
