/*
 * Maps a tag's id, name and slug; all default to null, so a no-argument constructor exists for
 * deserialization.
 */
package com.dallarel.android.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class Tag(var id: String? = null,
               var name: String? = null,
               var slug: String? = null) : Serializable
