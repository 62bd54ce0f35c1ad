/*
 * Immutable Jackson model for one product record: JsonProperty maps each snake_case JSON key onto
 * a camelCase property, and every field is nullable, so missing keys stay null.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * As a data class, equals and hashCode compare all eight fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneProductItem(
    @JsonProperty("max_landsize")
    val maxLandsize: Int? = null,

    @JsonProperty("updated_at")
    val updatedAt: String? = null,

    @JsonProperty("min_landsize")
    val minLandsize: Int? = null,

    @JsonProperty("price")
    val price: Int? = null,

    @JsonProperty("name")
    val name: String? = null,

    @JsonProperty("created_at")
    val createdAt: String? = null,

    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("product_details")
    val productDetails: String? = null
) : Serializable
