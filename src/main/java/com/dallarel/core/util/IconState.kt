/*
 * Three display states for a status icon.
 */
package com.dallarel.core.util

enum class IconState {
    Failed,
    Success,
    Process
}
