/*
 * Holds identity and address fields, all non-null strings that default to empty.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.Gson

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class UpgradeAccountInfo : Serializable {
    var nik: String = ""
    var name: String = ""
    var pob: String = ""
    var dob: String = ""
    var gender: String = ""
    var address: String = ""
    var rt: String = ""
    var rw: String = ""
    var province: String = ""
    var city: String = ""
    var subDistrict: String = ""
    var village: String = ""

    /**
     * Builds a new Gson on each call and writes the fields under their Kotlin names, so
     * subDistrict stays in camel case.
     */
    fun json(): String {
        return Gson().toJson(this)
    }
}
