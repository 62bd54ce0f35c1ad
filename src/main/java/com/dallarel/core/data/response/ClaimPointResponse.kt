/*
 * Standalone Jackson model, not a BaseResponse, holding code, status, message and a list of point
 * entries under data.
 */
package com.dallarel.core.data.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ClaimPointResponse: Serializable {
    val code: Int? = 0
    var status: String? = null
        private set
    var message: String? = null
        private set
    /**
     * Unlike status and message, data stays publicly settable; it is null when the key is absent.
     */
    var data: List<PointData>? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class PointData: Serializable {
        var id: String? = null
        var imageRes: Int? = null
        var image_url: String? = null
        var type: String? = null
        var name: String? = null
        var title: String? = null
        var url: String? = null
    }
}
