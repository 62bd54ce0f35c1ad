package app.util

import com.fasterxml.jackson.databind.ObjectMapper
import timber.log.Timber

/**
 * Writes a server response to the log as JSON, to follow what the server answered.
 */
class ResponseDumper {

    fun dump(response: Any?) {
        try {
            Timber.d("response: %s", ObjectMapper().writeValueAsString(response))
        } catch (e: Exception) {
            Timber.d("response: %s", response)
        }
    }
}
