/*
 * Holds a job detail record that Jackson maps from snake_case JSON keys: the fee, payment and bank
 * data, the pilot and job ids, and audit fields. Every property is nullable and defaults to null,
 * so a missing key leaves that property null instead of failing.
 */
package com.dallarel.core.data.entity.drone

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.Date

/**
 * Extra JSON keys are ignored. Because deletedBy, deletedAt and updatedBy are typed Any, Jackson
 * binds whatever JSON value arrives in those fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class JobDetail(
    @JsonProperty("fee") val fee: Int? = null,
    @JsonProperty("payment_status") val paymentStatus: String? = null,
    @JsonProperty("payment_paid_at") val paymentPaidAt: String? = null,
    @JsonProperty("created_at") val createdAt: Date? = null,
    @JsonProperty("deleted_by") val deletedBy: Any? = null,
    @JsonProperty("pilot_id") val pilotId: String? = null,
    @JsonProperty("payment_bank") val paymentBank: String? = null,
    @JsonProperty("deleted_at") val deletedAt: Any? = null,
    @JsonProperty("created_by") val createdBy: String? = null,
    @JsonProperty("handled_area") val handledArea: Int? = null,
    @JsonProperty("payment_bank_account") val paymentBankAccount: String? = null,
    @JsonProperty("updated_at") val updatedAt: Date? = null,
    @JsonProperty("job_id") val jobId: String? = null,
    @JsonProperty("updated_by") val updatedBy: Any? = null,
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("payment_bank_number") val paymentBankNumber: String? = null
) : Serializable
