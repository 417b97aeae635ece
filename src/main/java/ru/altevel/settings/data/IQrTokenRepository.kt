/*
 * Declares an asynchronous source of a token string, returned as a Single.
 */
package ru.altevel.settings.data

import io.reactivex.Single

interface IQrTokenRepository {

    fun getToken(): Single<String>

}
