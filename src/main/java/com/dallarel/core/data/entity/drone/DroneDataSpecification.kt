/*
 * Links one product to one specification id with its value, nesting the label as a DroneDataLabel.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The spesification_id key feeds specificationId; missing keys give null and extra ones are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DroneDataSpecification(
        @field:JsonProperty("id")
        val id: String? = null,
        @field:JsonProperty("product_id")
        val productId: String? = null,
        @field:JsonProperty("spesification_id")
        val specificationId: String? = null,
        @field:JsonProperty("value")
        val value: String? = null,
        @field:JsonProperty("label")
        val label: DroneDataLabel? = null,
)
