package ru.zenlalio.core.network

import io.reactivex.Single
import retrofit2.http.GET

/**
 * Unlike the other services, this call carries no Authorization header.
 */
interface FeatureService {

    /**
     * feature-toggle name corresponds value
     * (true means the feature enabled, false - disabled)
     */
    @GET("/rest/v3/android/features")
    fun getFeatureToggles(): Single<Map<String, Boolean>>
}
