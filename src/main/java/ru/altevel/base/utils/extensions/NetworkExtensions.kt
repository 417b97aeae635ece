/*
 * Tells whether a throwable is a Retrofit HTTP error with status 401.
 */
package ru.altevel.base.utils.extensions

import retrofit2.HttpException

fun Throwable.isHttpNotAuth(): Boolean = this is HttpException && code() == 401
