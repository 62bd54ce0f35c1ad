/*
 * Holds a shop's name and slug; both default to null, giving a no-argument constructor.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ShopData(var name: String? = null,
                    var slug: String? = null) : Serializable
