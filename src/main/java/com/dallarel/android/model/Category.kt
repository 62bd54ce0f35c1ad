/*
 * Holds a category's id, name, slug and image text from JSON. Every field is nullable and defaults
 * to null.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Category(
        var id: String? = null,
        var name: String? = null,
        var slug: String? = null,
        var image: String? = null
): Serializable
