// Plain stand-in for Fotoapparat's selectors (io.fotoapparat, not served here).
package io.fotoapparat.selector

/** The first selector's answer that is not null. */
fun <Input, Output> firstAvailable(vararg functions: (Input) -> Output?): (Input) -> Output? = { input ->
    functions.asSequence().mapNotNull { it(input) }.firstOrNull()
}
