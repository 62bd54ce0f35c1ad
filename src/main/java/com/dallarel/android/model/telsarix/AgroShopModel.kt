/*
 * Wraps a paged list of agro shops under the base response's fields. Jackson fills data, then its
 * rows, then each shop, skipping unknown keys at every level.
 */
package com.dallarel.android.model.telsarix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.core.data.response.BaseResponse

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AgroShopModel: BaseResponse() {
    var data: AgroShopData? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class AgroShopData {
        var rows: List<AgroShop>? = null
        /**
         * A JSON null overrides the 0 default.
         */
        var total: Int? = 0

        @JsonIgnoreProperties(ignoreUnknown = true)
        class AgroShop: Serializable {
            var address: String? = null
            var latitude: String? = null
            var longitude: String? = null
            var id: String? = null
            var name: String? = null
            var distance: Int? = 0
            var spk_id: String? = null
            /**
             * Must be Serializable itself for a shop to serialize.
             */
            var spk: TransactionAgroUserModel? = null
        }
    }
}
