/*
 * Shows one drone product whose id arrives in the data extra. The bound layout reads its values
 * from the injected DroneDetailViewModel, and this screen asks that view model to load the
 * product. The specifications and images it later publishes are observed here to fill a list and a
 * photo pager. The order button forwards the same id to the order screen.
 */
package com.dallarel.android.view.drone.detail

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.DroneDetailBinding
import drone.detail.items.DroneEmptyItem
import drone.detail.items.DroneInfoItem
import drone.detail.items.DronePhotoPagerAdapter
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.view.drone.order.OrderDroneActivity
import org.koin.android.ext.android.inject
import com.xwray.groupie.GroupAdapter

class DroneDetailActivity : AppCompatActivity() {

    /**
     * Injected lazily, so the view model is first resolved when onCreate hands it to the binding.
     */
    private val viewModel by inject<DroneDetailViewModel>()
    private lateinit var binding: DroneDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_drone_detail)
        binding.setViewModel(viewModel)
        // Needed for the layout's LiveData bindings to update while this activity is active.
        binding.lifecycleOwner = this
        Appsee.start(getString(R.string.api_key_appsee))
        loadIntentData()
    }


    fun loadIntentData() {
        val productId = intent.getStringExtra("data")
        // Without an id, neither the load nor any listener, including the back button's, is set
        // up.
        if (productId != null) {
            viewModel.loadProduct(productId)
            bindListeners()
        }
    }

    fun bindListeners() {
        binding.backButton.setOnClickListener { finish() }
        binding.orderButton.setOnClickListener {

            val intent = Intent(this, OrderDroneActivity::class.java)
            // productId was set by loadProduct, so it matches the id from the extra.
            intent.putExtra("data",viewModel.productId);
            startActivity(intent)

        }
        viewModel.specificationsLiveData.observe(this, Observer {
            // Each emission replaces the adapter and layout manager, and a null or empty list
            // shows a single DroneEmptyItem row instead.
            if (it != null && it.isNotEmpty()) {
                val groupAdapter = GroupAdapter<Nothing>()
                binding.specificationList
                        .apply {
                            adapter = groupAdapter
                            layoutManager = LinearLayoutManager(this@DroneDetailActivity)
                        }
                it.forEach { item ->
                    groupAdapter
                            .add(DroneInfoItem(item))
                }
            } else {
                val groupAdapter = GroupAdapter<Nothing>()
                binding.specificationList
                        .apply {
                            adapter = groupAdapter
                            layoutManager = LinearLayoutManager(this@DroneDetailActivity)
                        }
                groupAdapter
                        .add(DroneEmptyItem())
            }
        })

        viewModel.imagesLiveData.observe(this, Observer {
            // A null or empty image list leaves any earlier pager adapter in place.
            if (it != null && it.isNotEmpty()) {
                val pagerAdapter = DronePhotoPagerAdapter(supportFragmentManager, 1)
                pagerAdapter.setImages(it)
                binding.imagePager.adapter = pagerAdapter
                binding.sliderIc.setCentered(true)
                binding.sliderIc.setViewPager(binding.imagePager)
            }
        })
    }
}
