/*
 * Wraps a result together with its status and any error text for display.
 */
package com.dallarel.core.data.state

data class Resource<out T>(val status: Status, val data: T?, val message: Any?, val title: Any?, val isActionBtnVisible: Boolean) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, null, false)
        }

        /**
         * Only the error state carries a message, a title and a visible action button.
         */
        fun <T> error(msg: Any, title: Any, data: T?, isActionBtnVisible: Boolean): Resource<T> {
            return Resource(Status.ERROR, data, msg, title, isActionBtnVisible)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null, null, false)
        }
    }

}
