/*
 * Describes one attribute by id, parent id, name, chosen option and a list of Option values. Every
 * constructor parameter is nullable and optional.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Attribute(
        var id: Int? = null,
        var parent_id: Int? = null,
        var name: String? = null,
        var option: String? = null,
        var options: List<Option>? = null): Serializable
