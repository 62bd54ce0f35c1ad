/*
 * Holds one drone pilot application record read from JSON by Jackson: applicant details, drone
 * brand and type, experience, reason, status and audit fields.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored and absent keys stay null. The deleted, created, updated and confirmed
 * actor fields, deleted_at and confirmed_at are typed Any?. Jackson fills each with whatever JSON
 * shape arrives, such as a string, number, map or null, so callers must check the runtime type.
 * Unlike the cs classes, this one is not Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApplyPilotData(

    @JsonProperty("reason")
    val reason: String? = null,

    @JsonProperty("address")
    val address: String? = null,

    @JsonProperty("drone_brand")
    val droneBrand: String? = null,

    @JsonProperty("drone_type")
    val droneType: String? = null,

    @JsonProperty("created_at")
    val createdAt: String? = null,

    @JsonProperty("deleted_by")
    val deletedBy: Any? = null,

    @JsonProperty("experience")
    val experience: String? = null,

    @JsonProperty("deleted_at")
    val deletedAt: Any? = null,

    @JsonProperty("created_by")
    val createdBy: Any? = null,

    @JsonProperty("updated_at")
    val updatedAt: String? = null,

    @JsonProperty("user_id")
    val userId: String? = null,

    @JsonProperty("confirmed_by")
    val confirmedBy: Any? = null,

    @JsonProperty("updated_by")
    val updatedBy: Any? = null,

    @JsonProperty("phone_number")
    val phoneNumber: String? = null,

    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("fullname")
    val fullname: String? = null,

    @JsonProperty("confirmed_at")
    val confirmedAt: Any? = null,

    @JsonProperty("status")
    val status: String? = null,

    @JsonProperty("username")
    val username: String? = null
)
