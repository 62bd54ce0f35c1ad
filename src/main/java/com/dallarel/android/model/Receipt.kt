/*
 * Holds receipt values as strings, plus a list of string maps, which json() renders as JSON.
 */
package com.dallarel.android.model

import com.google.gson.Gson

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable
import java.util.HashMap

@JsonIgnoreProperties(ignoreUnknown = true)
class Receipt : Serializable {
    var name: String? = null
    var detail: String? = null
    var dateTime: String? = null
    var id: String? = null
    var total: String? = null
    var service: String? = null
    var subtotal: String? = null
    var admin: String? = null
    var promoCode: String? = null
    var discount: String? = null
    var penalty: String? = null
    var listProduct: List<HashMap<String, String>>? = null

    /**
     * Uses Gson, which ignores the Jackson annotation, names keys after the fields, such as
     * promoCode, and omits null fields by default.
     */
    fun json(): String {
        return Gson().toJson(this)
    }
}
