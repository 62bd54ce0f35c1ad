package app.util

import d.c.k_2

object RxTransformers {
    /**
     * One shared instance serves every T. The unchecked cast holds because elements pass through
     * unread and unchanged.
     */
    fun <T> ioToMainTransformer(): k_2<T, T> =
            IoMainTransformer as k_2<T, T>
}
