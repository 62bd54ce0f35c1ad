/*
 * Mutable image record of name, slug, src and position, each optional and defaulting to null.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Images(var name: String? = null, var slug: String? = null, var src: String? = null, var position: Int? = null) : Serializable
