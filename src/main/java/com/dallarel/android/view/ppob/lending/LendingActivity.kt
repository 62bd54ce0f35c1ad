/*
 * Lists lending offers from LendingViewModel and opens an offer's link when its row is tapped.
 * setupViews binds the view model to the layout and sets up the action bar. setupList then
 * attaches a LendingAdapter over viewModel.lendingModels. The adapter and view holder are inner
 * classes, so the holder can call the activity's startActivity.
 */
package com.dallarel.android.view.ppob.lending

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ListWithLoadingBinding
import app.lending.LendingViewModel
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.model.LendingModel

class LendingActivity : BaseActivity() {
    lateinit var binding: ListWithLoadingBinding
    lateinit var viewModel: LendingViewModel

    /**
     * The up arrow behaves as the back key, and then the base result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun setupViews() {
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lending)

        viewModel = LendingViewModel()
        binding.listModel = viewModel

        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.title_activity_education_loan)
        }

        setupList()
    }

    /**
     * Both lookups use R.id.listView, so the adapter and the layout manager land on the same
     * RecyclerView.
     */
    fun setupList() {
        val recyclerView = findViewById<RecyclerView>(R.id.listView)
        recyclerView.adapter = LendingAdapter(viewModel.lendingModels)
        val recyclerView_claimed = findViewById<RecyclerView>(R.id.listView)
        recyclerView_claimed.layoutManager = LinearLayoutManager(this)
    }

    /**
     * getItemCount reads list.size each time, but the adapter sends no change notifications
     * itself.
     */
    inner class LendingAdapter(val list: List<LendingModel>) : RecyclerView.Adapter<LendingViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LendingViewHolder {
            // Inflates with attachToRoot false so that the RecyclerView attaches the row itself.
            return LendingViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_lending, parent, false)
            )
        }

        override fun getItemCount() = list.size
        override fun onBindViewHolder(holder: LendingViewHolder, position: Int) {
            holder.bind(list[position])
        }
    }

    inner class LendingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val nameTv: TextView = view.findViewById(R.id.answer_tv)
        val descriptionTv: TextView = view.findViewById(R.id.description_tv)

        /**
         * Each bind replaces the click listener, so a recycled row opens the URL of the item it
         * now shows.
         */
        fun bind(data: LendingModel) {
            nameTv.text = data.name
            descriptionTv.text = data.description
            itemView.setOnClickListener {
                // ACTION_VIEW with the parsed url lets the system pick the app that handles that
                // link.
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                startActivity(browserIntent)
            }
        }
    }

}
