/*
 * Holds a sales achievement response read from JSON with Jackson. A top-level code, message and
 * status wrap a Data object, which carries per-product ItemAchievement rows, an Average summary
 * and text for the bonus totals and month label. Every class ignores unknown keys and is
 * Serializable, so the whole tree can be passed through java.io serialization. Only message and
 * data have public setters at the top level.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Achievement: Serializable {

    var code: Int = 0
        private set
    var data: Data? = null
    var message: String? = null
    var status: String? = null
        private set

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Data: Serializable {
        var achievements: List<ItemAchievement>? = null
            private set
        var average: Average? = null
            private set
        var bonus_total: String? = null
            private set
        var bonus_plus: String? = null
            private set
        var month_label: String? = null
            private set

        @JsonIgnoreProperties(ignoreUnknown = true)
        class Average: Serializable{
            var percentage: Double = 0.0
                private set
            var total_sales: Int = 0
                private set
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class ItemAchievement: Serializable {
        var product: String? = null
            private set
        /**
         * The row total is a nullable Double, while Average.total_sales is a plain Int that
         * defaults to 0.
         */
        var total_sales: Double? = null
            private set
        var bonus_product: Int = 0
            private set
        /**
         * Unlike its neighbours this is a val starting at 0.0, so no outside code can assign it.
         */
        val percentage: Double? = 0.0
        var target:String? = null
            private set
    }
}
