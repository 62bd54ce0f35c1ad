/*
 * Bundles bill, info, phone and a fixed url, and json() turns them into a JSON string.
 */
package com.dallarel.android.model.response

import com.google.gson.Gson

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class BillPay: Serializable {

    var bill: String? = null
    var info: String? = null
    var phone: String? = null
    val url = "https://app.example"

    fun json(): String {

        // By default Gson leaves out null fields, so an unset bill, info or phone is absent from
        // the output.
        return Gson().toJson(this)
    }
}
