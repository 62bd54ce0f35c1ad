/*
 * Maps a shop's id, slug, name and products; every parameter has a default, so a no-argument
 * constructor exists.
 */
package com.dallarel.android.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Shop(var id: String? = null,
           var slug: String? = null,
           var name: String? = null,
           var products: List<Product>? = null) : Serializable
