/*
 * The three phases a Resource can be in.
 */
package com.dallarel.core.data.state

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
