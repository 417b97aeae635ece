/*
 * Wraps values in Optional.Some; getItem gives null for anything but Some.
 */
package ru.altevel.base.utils.extensions

import ru.altevel.base.utils.Optional

fun <T> T.createOptional(): Optional<T> = Optional.Some(this)

fun <T> Optional<out T>.getItem(): T? = (this as? Optional.Some)?.item
