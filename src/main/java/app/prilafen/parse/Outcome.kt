/*
 * Defines the base sealed set of parse results; data-free cases are singletons, and Text alone has
 * mutable state, its text set after construction and throwing if read before.
 */
package app.prilafen.parse

sealed class Outcome {
    object Idle : Outcome()
    class Text : Outcome() {
        lateinit var text: String
    }
    object Empty : Outcome()
    object Unknown : Outcome()
    class Detailed(val message: String, val status: String, val type: String) : Outcome()
    class ResourceError(val errorText: String) : Outcome()
    class Failure(val error: String) : Outcome()
    class StatusError(val status: Int) : Outcome()
    class CodeError(val code: Int) : Outcome()
    object Cancelled : Outcome()
    object Skipped : Outcome()
}
