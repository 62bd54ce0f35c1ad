package app.util

import io.reactivex.ObservableTransformer

object RxTransformers {
    /**
     * One shared instance serves every T. The unchecked cast holds because elements pass through
     * unread and unchanged.
     */
    fun <T> ioToMainTransformer(): ObservableTransformer<T, T> =
            IoMainTransformer as ObservableTransformer<T, T>
}
