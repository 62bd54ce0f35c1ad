/*
 * Maps a shop-list response: data wraps a list of shop rows and a total count, and each row
 * carries a shop's name, address, coordinates, distance and linked spk record.
 */
package com.dallarel.core.data.entity.agro

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.dallarel.core.data.response.BaseResponse
import java.io.Serializable

/**
 * Unknown JSON keys are skipped at all three levels.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AgroShopModel : BaseResponse() {
    var data: AgroShopData? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class AgroShopData {
        var rows: List<AgroShop>? = null
        var total: Int? = 0

        @JsonIgnoreProperties(ignoreUnknown = true)
        class AgroShop : Serializable {
            var spk: TransactionAgroUserModel? = null
                /**
                 * Only AgroShop can reassign spk.
                 */
                private set
            var spk_id: String? = null
            var id: String? = null
            var distance: Int? = 0
            var name: String? = null
            var address: String? = null
            var latitude: String? = null
            var longitude: String? = null
        }
    }
}
