/*
 * Image categories, each paired with an uppercase type code.
 */
package com.dallarel.core.util

enum class ImageType(val type: String) {
    Drone("DRONE"),
    Certificate("CERT"),
    Project("PROJ")
}
