/*
 * Null-free presence wrapper: Some carries an item, and None is the shared empty case.
 */
package ru.altevel.base.utils

sealed class Optional<out T> {
    class Some<out T>(val item: T) : Optional<T>()
    object None : Optional<Nothing>()
}
