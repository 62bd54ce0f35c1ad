/*
 * A UiState carrying an error message given either as literal text or as a string resource id;
 * resolveMessage turns it into text, and equality and hashing follow that stored value.
 */
package app.state2

import android.content.Context

class ErrorState(
  private val message: Any // String or Int
) : UiState() {
  fun resolveMessage(context: Context): String {
    return when (message) {
      is String -> message
      is Int -> context.getString(message)
      else -> ""
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorState) return false
    return message == other.message
  }

  override fun hashCode(): Int {
    return message.hashCode()
  }

  override fun toString(): String {
    return "ErrorState(message=$message)"
  }

}
