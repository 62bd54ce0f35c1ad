/*
 * Models an attribute with a string id, slug, position, visibility and variation flags, and plain
 * string options. When omitted, the nullable numbers and flags start at 0 or false and the text
 * fields start at null.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Attributes(
        var id: String? = null,
        var name: String? = null,
        var slug: String? = null,
        var chooseOptions: Int? = 0,
        var position: Int? = 0,
        var visible: Boolean? = false,
        var variation: Boolean? = false,
        var option: String? = null,
        var options: List<String>? = null): Serializable
