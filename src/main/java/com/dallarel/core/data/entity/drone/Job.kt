/*
 * Holds one drone job record as read from JSON by Jackson, with each snake_case key bound to a
 * camelCase property through its JsonProperty name. Every property is nullable and defaults to
 * null, so a payload missing any key still builds a Job, with that property left null. Fields
 * typed Any? take whatever JSON shape arrives: Jackson fills them with maps, lists, strings,
 * numbers or booleans rather than a fixed type. Nested Image and Location values are mapped the
 * same way.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

/**
 * Ignoring unknown properties lets new server fields pass without a deserialization error. Being a
 * data class, equality and hashCode cover all these fields, Date and Any? values included.
 * Serializable only succeeds at runtime if every non-null value it holds is serializable too,
 * including the Image list entries and the Location objects.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Job(
        @JsonProperty("starting_date")
        val startingDate: Date? = null,
        @JsonProperty("notes")
        val notes: String? = null,
        @JsonProperty("address")
        val address: String? = null,
        @JsonProperty("pilot_needed")
        val pilotNeeded: Int? = null,
        @JsonProperty("pilot_accepted")
        val pilotAccepted: Int? = null,
        @JsonProperty("land_size")
        val landSize: Int? = null,
        @JsonProperty("created_at")
        val createdAt: Date? = null,
        @JsonProperty("deleted_by")
        val deletedBy: Any? = null,
        @JsonProperty("type")
        val type: String? = null,
        @JsonProperty("deleted_at")
        val deletedAt: Date ? = null,
        @JsonProperty("created_by")
        val createdBy: String? = null,
        @JsonProperty("subdistrict_id")
        val subdistrictId: String ? = null,
        @JsonProperty("qualification")
        val qualification: String? = null,
        @JsonProperty("deadline_date")
        val deadlineDate: Date? = null,
        @JsonProperty("updated_at")
        val updatedAt: Any? = null,
        @JsonProperty("land_type_id")
        val landTypeId: String? = null,
        @JsonProperty("province_id")
        val provinceId: String? = null,
        @JsonProperty("pilot_land_size")
        val pilotLandSize: Int? = null,
        @JsonProperty("name")
        val name: String? = null,
        @JsonProperty("updated_by")
        val updatedBy: Any? = null,
        @JsonProperty("pilot_fee")
        val pilotFee: Int? = null,
        @JsonProperty("id")
        val id: String? = null,
        @JsonProperty("expiry_hire_date")
        val expiryHireDate: Date? = null,
        @JsonProperty("status")
        val status: String? = null,
        @JsonProperty("reason")
        val reason: String? = null,
        @JsonProperty("city_id")
        val cityId: String? = null,
        @JsonProperty("images")
        val images: List<Image>? = null,
        @JsonProperty("land")
        val land: Location? = null,
        @JsonProperty("province")
        val province: Location? = null,
        @JsonProperty("city")
        val city: Location? = null,
        @JsonProperty("subdistrict")
        val subdistrict: Location? = null,
        @JsonProperty("rating")
        val rating: Any? = null,
        @JsonProperty("detail")
        val detail: Any? = null,
        @JsonProperty("is_pilot")
        val isPilot: Boolean? = null,
        @JsonProperty("pilot_fee_hide")
        val pilotFeeHide: Int? = null,
        @JsonProperty("pilot_needed_hide")
        val pilotNeededHide: Int? = null,
        @JsonProperty("pilot_land_size_hide")
        val pilotLandSizeHide: Int? = null
) : Serializable
