/*
 * Pairs an option's display name with its slug, both nullable and Serializable.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class AttributesOptions(
        var name: String? = null,
        var slug: String? = null):Serializable
