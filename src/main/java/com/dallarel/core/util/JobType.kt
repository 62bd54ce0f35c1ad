/*
 * Job categories, each paired with a lowercase type string.
 */
package com.dallarel.core.util

enum class JobType(val type: String) {
    Premium("premium"),
    Regular("regular"),
    Reguler("reguler"),
    All("all")
}
