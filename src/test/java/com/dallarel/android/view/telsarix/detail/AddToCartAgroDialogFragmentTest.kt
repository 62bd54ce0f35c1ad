package com.dallarel.android.view.telsarix.detail

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.android.view.telsarix.detail.dialog.AddToCartAgroDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The quantity sheet of the agro product detail: it shows the product, never goes below one, and
 * hands the chosen quantity to its host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToCartAgroDialogFragmentTest {

    /** The host the sheet requires (the product detail screen implements the same listener). */
    class Host : AppCompatActivity(), AddToCartAgroDialogFragment.AddToCartListener {
        val added = CountDownLatch(1)
        var qty = 0
        override suspend fun onAddToCart(qty: Int) {
            this.qty = qty
            added.countDown()
        }
    }

    @Test
    fun quantityStaysAtLeastOneAndIsHandedToTheHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val product = TelsaRixModel().apply {
            name = "Pupuk Urea 5 kg"
            sellPrice = 75000
        }
        val sheet = AddToCartAgroDialogFragment.newInstance(product)
        sheet.show(host.supportFragmentManager, "AddToCartAgro")
        ShadowLooper.idleMainLooper()
        val view = sheet.requireView()
        val qty = view.findViewById<TextView>(R.id.qty_et)

        assertEquals("Pupuk Urea 5 kg", view.findViewById<TextView>(R.id.product_name_tv).text.toString())
        assertEquals("Rp75.000", view.findViewById<TextView>(R.id.product_price_tv).text.toString())
        view.findViewById<android.view.View>(R.id.minus_btn).performClick()
        assertEquals("1", qty.text.toString())
        view.findViewById<android.view.View>(R.id.plus_btn).performClick()
        view.findViewById<android.view.View>(R.id.plus_btn).performClick()
        view.findViewById<android.view.View>(R.id.minus_btn).performClick()
        assertEquals("2", qty.text.toString())

        view.findViewById<android.view.View>(R.id.add_to_cart_btn).performClick()
        host.added.await(5, TimeUnit.SECONDS)
        assertEquals(2, host.qty)
    }
}
