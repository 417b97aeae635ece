/*
 * Maps a Throwable to a nullable pair of text and optional number.
 */
package ru.altevel.base.domain.wrapper

interface IErrorMapper {

    fun map(error: Throwable): Pair<String, Int?>?
}
