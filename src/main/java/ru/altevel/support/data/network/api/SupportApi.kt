/*
 * Retrofit interface with a single GET endpoint that returns paid-support info.
 */
package ru.altevel.support.data.network.api

import io.reactivex.Single

import retrofit2.http.GET

import ru.altevel.support.data.network.model.PaidSupportInfo

/**
 * The leading slash makes Retrofit ignore any path segment in the base URL.
 */
private const val PAID_SUPPORT_PATH = "/rest/v3/android/paid-support"

interface SupportApi {

    @GET(PAID_SUPPORT_PATH)
    fun getPaidSupportRequest(): Single<PaidSupportInfo>
}
