/*
 * Lists three steps in declared order: Product, Area, Location.
 */
package com.dallarel.android.view.hub.drone

enum class Step { Product, Area, Location }
