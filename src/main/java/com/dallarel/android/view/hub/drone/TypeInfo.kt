/*
 * Lists two kinds of info: Product and DetailProduct.
 */
package com.dallarel.android.view.hub.drone

enum class TypeInfo { Product, DetailProduct }
