package ru.altevel.base.utils.extensions

import ru.altevel.base.utils.Optional

/**
 * Property form of getItem(): null for None, and for Some holding null.
 */
val <T> Optional<T>.item: T?
    get() = (this as? Optional.Some)?.item
