/*
 * Maps a variation's id, parent_id, name, price and options; every parameter defaults to null, so
 * a no-argument constructor exists. The options must be Serializable too for Java serialization to
 * succeed.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class Variation(var id: Int? = null,
                     var parent_id: Int? = null,
                     var name: String? = null,
                     var price: Int? = null,
                     var options: List<Option>? = null) : Serializable
