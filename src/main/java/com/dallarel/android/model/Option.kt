/*
 * Holds one variation option with its price, parent and attributes. Every parameter has a default,
 * so a no-argument constructor exists, and both flags start false.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Option(
    var id: Int? = null,
    var variation_id: String? = null,
    var name: String? = null,
    var price: Int? = null,
    var option_id: Int? = null,
    var parent: Int? = null,
    var isSelected: Boolean? = false,
    var isEnabled: Boolean? = false,
    var attributes: List<Attribute>? = null
) : Serializable
