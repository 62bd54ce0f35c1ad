package app.util

import d.c.a0.b_2
import d.c.g_2
import d.c.k_2
import d.c.s.c.a

/**
 * Holds no state, so the single instance can serve any number of streams.
 */
object IoMainTransformer : k_2<Any, Any> {

    // Moves subscription and observation of the upstream onto their schedulers.
    override fun a(observable: g_2<Any>): g_2<Any> =
            observable.b(b_2.b()).a(a.a())
}
