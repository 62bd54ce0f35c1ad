/*
 * Presents one SKU as a list row, with every visual property computed on each read from
 * sku.status, the price and typeData. Assigning sku calls notifyChange, so all bound properties
 * refresh together when the row is given another item. A click goes to the SkuSelectListener only
 * for active SKUs. For claims, the price is compared with the stored points to choose the price
 * colour.
 */
package ppob.skuitem

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import app.databinding.AdapterItem
import app.util.AppUtils
import common.android.util.ActivityUtil
import com.dallarel.android.R
import com.dallarel.android.model.PpobList
import timber.log.Timber

class SkuItemViewModel(private val context: Context, data: PpobList.Data.Datappob, private val dataListener: SkuSelectListener, private val typeData: String) : BaseObservable(), AdapterItem {

    var sku: PpobList.Data.Datappob = data
        set(sku) {
            field = sku
            notifyChange()
        }

    // Claims are paid with points; other types are always affordable.
    private val isAffordable: Boolean
        get() {
            // Read only for claims, where stored points and price must parse as whole numbers. For
            // example, "15000.00" becomes 15000, and a null price counts as 0. Non-numeric text
            // throws NumberFormatException.
            val point by lazy { ActivityUtil.getStringPreference(context, "Points").toInt() }
            val price by lazy { (sku.price ?: "0").replace(".00","").toInt() }
            return if (typeData == "type_claim") {

                point >= price
            } else {

                true
            }
        }

    val descriptionVisibility: Int
        get() {
            return if (!TextUtils.isEmpty(sku.description)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val description: String?
        get() {
            return if (!TextUtils.isEmpty(sku.description)) {
                sku.description
            } else {
                ""
            }
        }

    val name: String?
        get() {
            return sku.name
        }

    /**
     * A non-null price is required here. ".00" is removed before formatting with the grouping
     * pattern, so "15000.00" is formatted from "15000". Claims get a " Poin" suffix and other
     * types an "Rp " prefix.
     */
    val priceText: String
        get() {
            return if (typeData == "type_claim") {
                AppUtils.formatNumber(sku.price!!.replace(".00",""), "#,###,###") + " Poin"
            } else {
                "Rp " + AppUtils.formatNumber(sku.price!!.replace(".00",""), "#,###,###")
            }
        }

    /**
     * Active SKUs use the green fill, and every other status, null included, gets the muted
     * colour. The border and title colours below follow the same split.
     */
    val backgroundColor: Int
        @ColorInt
        get() {
            return if (sku.status == "active") {
                ContextCompat.getColor(context, R.color.tree_green)
            } else {
                ContextCompat.getColor(context, R.color.cloudy_blue)
            }
        }

    val borderColor: Int
        @ColorInt
        get() {
            return if (sku.status == "active") {
                ContextCompat.getColor(context, R.color.tree_green)
            } else {
                ContextCompat.getColor(context, R.color.battleship_grey)
            }
        }

    val titleColor: Int
        @ColorInt
        get() {
            return if (sku.status == "active") {
                ContextCompat.getColor(context, R.color.charcoal_grey_two)
            } else {
                ContextCompat.getColor(context, R.color.cloudy_blue)
            }
        }

    val statusLabel: String
        get() {
            // The label is empty for "active", shows the out-of-stock text for "out_of_stock", and
            // shows the interference text for any other status, including null.
            return if (sku.status == "active") {
                ""
            } else if (sku.status == "out_of_stock") {
                "(" + context.getString(R.string.oos) + ")"
            } else {
                "(" + context.getString(R.string.interference) + ")"
            }
        }

    val priceColor: Int
        get() {
            // An active claim that the user's points cannot cover falls through to the red branch,
            // the same as a disrupted SKU. An out-of-stock SKU is orange.
            return if (sku.status == "active" && isAffordable) {
                ContextCompat.getColor(context, R.color.white)
            } else if (sku.status == "out_of_stock") {
                ContextCompat.getColor(context, R.color.dot_orange)
            } else {
                ContextCompat.getColor(context, R.color.red_hard)
            }
        }

    val overlayVisibility: Int
        get() {
            // The overlay covers every non-active row, which matches the click guard in
            // onItemClick.
            return if (sku.status == "active") {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * Clicks on rows that are not active are ignored. Affordability is not checked here, so an
     * active claim is still selected even when the points fall short.
     */
    fun onItemClick(view: View) {
        Timber.d(sku.status.toString() + "")
        if (sku.status == "active") {
            dataListener.onSkuSelected(sku)
        }
    }

    /**
     * Receives the SKU of a clicked active row.
     */
    interface SkuSelectListener {

        fun onSkuSelected(sku: PpobList.Data.Datappob)

    }
}
